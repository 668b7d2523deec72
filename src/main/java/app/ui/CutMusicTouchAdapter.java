/*
 * Turns cut-strip touch events into CutMusicPanel actions: lifting a finger resets the cut
 * selection with true, a cancel resets it with false, and touching down resets the lyric view and,
 * if it is visible, shows it again from the panel's start time.
 */
package app.ui;

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;

public final class CutMusicTouchAdapter implements CutMusicTouchCallback {
    public final CutMusicPanel panel;

    public CutMusicTouchAdapter(CutMusicPanel cutMusicPanel) {
        this.panel = cutMusicPanel;
    }

    @Override
    public final void onTouchUp() {
        this.panel.resetCutSelection(true);
    }

    @Override
    public final void onCancel() {
        this.panel.resetCutSelection(false);
    }

    @Override
    public final void onTouchDown() {
        CutLyricView cutLyricView = this.panel.cutLyricView;
        if (cutLyricView != null) {
            cutLyricView.reset();
        }
        CutMusicPanel cutMusicPanel = this.panel;
        CutLyricView cutLyricView2 = cutMusicPanel.cutLyricView;
        if (cutLyricView2 != null) {
            int startTime = cutMusicPanel.startTime;
            // 0 is View.VISIBLE; a hidden lyric view is reset but not shown.
            if (cutLyricView2.getVisibility() == 0) {
                cutLyricView2.show(startTime, true);
            }
        }
    }
}
