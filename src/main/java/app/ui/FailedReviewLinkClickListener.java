/*
 * On a link click, logs the event with EffectLogger, then calls the screen's linkClickAction with
 * its initData.
 */
package app.ui;

public final class FailedReviewLinkClickListener implements ClickHandler14 {

    public final InfoCardDescriptionProperties screen;

    public FailedReviewLinkClickListener(InfoCardDescriptionProperties screen) {
        this.screen = screen;
    }

    @Override
    public final void onLinkClick() {
        EffectLogger.log("FailedReviewScreen","onLinkClicked");
        InfoCardDescriptionProperties properties = screen;
        properties.linkClickAction.invoke(properties.initData);
    }
}
