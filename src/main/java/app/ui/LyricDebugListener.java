/*
 * Forwards lyric debug text to the log and, when the drag layout has a debug view, into that view
 * as well. Clearing does nothing.
 */
package app.ui;

import android.widget.TextView;

public final class LyricDebugListener implements LyricDebugCallback {
    public final LyricDragLayout dragLayout;

    /**
     * Leaves any debug view text as it is.
     */
    @Override
    public final void onClear() {
    }

    public LyricDebugListener(LyricDragLayout lyricDragLayout) {
        this.dragLayout = lyricDragLayout;
    }

    @Override
    public final void onDebugLog(String str) {
        Logger20.debug("LyricDebug", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("DebugLog: ").append(str).append(", ").append(this.dragLayout.getDebugView())));
        TextView debugView = this.dragLayout.getDebugView();
        if (debugView != null) {
            debugView.setText(str);
        }
    }
}
