/*
 * Progress listener that clears the wrapped music-square holder's loading flag on every progress
 * report, whatever the position value.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder;

public final class MusicSquareCallback implements CellTrackerHelper {

    public final MusicSquareViewHolder viewHolder;

    public MusicSquareCallback(MusicSquareViewHolder holder) {
        viewHolder = holder;
    }

    @Override
    public final void onProgress(long position) {
        viewHolder.loading = false;
    }
}
