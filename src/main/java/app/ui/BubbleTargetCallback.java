/*
 * On dismiss, passes the stored GuideBubbleInfo and the dismissed index to the presenter's
 * showGuide, with no parameter map.
 */
package app.ui;

public final class BubbleTargetCallback implements DismissListener10 {
    public final GiftGuideWidget2 presenter;
    public final GuideBubbleInfo guideInfo;

    public BubbleTargetCallback(GiftGuideWidget2 presenter, GuideBubbleInfo guideInfo) {
        this.presenter = presenter;
        this.guideInfo = guideInfo;
    }

    @Override
    public final void onDismiss(int index) {
        presenter.showGuide(guideInfo, index, null);
    }
}
