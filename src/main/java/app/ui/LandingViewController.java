/*
 * Shows or hides the landing assem's content view. The visibility is set first (0 to show, 8 to
 * hide), and only then does the view's onShow or onHide run, so the callback sees the new
 * visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem;

public final class LandingViewController implements StepToggle {
    public final BaseWalletLandingAssem assem;

    public LandingViewController(BaseWalletLandingAssem baseWalletLandingAssem) {
        this.assem = baseWalletLandingAssem;
    }

    @Override
    public final void show() {
        ViewUtils.setViewVisibility(this.assem.getContentView(), 0);
        this.assem.getContentView().onShow();
    }

    @Override
    public final void hide() {
        ViewUtils.setViewVisibility(this.assem.getContentView(), 8);
        this.assem.getContentView().onHide();
    }
}
