/*
 * Shows or hides the assem's status view, notifying the view before changing its visibility. hide
 * calls onHidden and then sets View.GONE (8); show calls onShown and then sets View.VISIBLE (0).
 */
package app.ui;

import com.ss.android.ugc.aweme.music.assem.MusicStatusAssem;

public final class MusicStatusVisibility implements StepToggle {
    public final MusicStatusAssem assem;

    public MusicStatusVisibility(MusicStatusAssem musicStatusAssem) {
        this.assem = musicStatusAssem;
    }

    @Override
    public final void hide() {
        this.assem.getStatusView().onHidden();
        ViewUtils5.setVisibility(this.assem.getStatusView(), 8);
    }

    @Override
    public final void show() {
        this.assem.getStatusView().onShown();
        ViewUtils5.setVisibility(this.assem.getStatusView(), 0);
    }
}
