/*
 * Reports each show of the info bar through its InfoBarPresenter as an "info_bar_show" event, and
 * ignores hide.
 */
package app.ui;

public final class InfoBarListener implements EventTracker5 {

    public final InfoBarPresenter presenter;

    public InfoBarListener(InfoBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShow() {
        presenter.sendInfoBarEvent("info_bar_show");
    }

    @Override
    public void onHide() {
    }
}
