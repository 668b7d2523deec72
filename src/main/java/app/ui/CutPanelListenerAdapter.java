/*
 * Forwards start and stop events to the panel's CutMusicCallback, passing the panel's startTime on
 * stop; with no callback set, both do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;

public final class CutPanelListenerAdapter implements StartStopListener {
    public final CutMusicPanel panel;

    public CutPanelListenerAdapter(CutMusicPanel cutMusicPanel) {
        this.panel = cutMusicPanel;
    }

    @Override
    public final void onStart() {
        CutMusicCallback cutMusicCallback = this.panel.cutMusicCallback;
        if (cutMusicCallback != null) {
            cutMusicCallback.onCutStart();
        }
    }

    @Override
    public final void onStop() {
        CutMusicPanel cutMusicPanel = this.panel;
        CutMusicCallback cutMusicCallback = cutMusicPanel.cutMusicCallback;
        if (cutMusicCallback != null) {
            // startTime is read when stop fires, so any change made during the cut is what gets
            // reported.
            cutMusicCallback.onCutStop(cutMusicPanel.startTime);
        }
    }
}
