/*
 * Track item whose content is an AudioTrackView built in the constructor and given the passed
 * TrackConfig; getContentView returns that same view each time.
 */
package app.ui;

import android.view.View;

public final class AudioTrackItem extends TrackItemBase {
    public final AudioTrackView audioTrackView;

    public AudioTrackItem(HostActivity context,
            TrackConfig viewModel) {
        super(context);

        AudioTrackView audioTrackView = new AudioTrackView(context);
        audioTrackView.setTrackViewModelCompat(viewModel);

        this.audioTrackView = audioTrackView;
    }

    @Override
    public final View getContentView() {
        return audioTrackView;
    }
}
