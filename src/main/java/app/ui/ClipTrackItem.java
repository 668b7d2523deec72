/*
 * Track item showing a TrackTextView created in the constructor with the given TrackConfig;
 * getContentView returns that same view on every call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ClipTrackItem extends TrackItemBase {
    public final TrackTextView trackView;

    public ClipTrackItem(Context context, TrackConfig viewModel) {
        super(context);

        final TrackTextView trackView = new TrackTextView(context);

        trackView.setTrackViewModelCompat(viewModel);

        this.trackView = trackView;
    }

    @Override
    public final View getContentView() {
        return trackView;
    }
}
