/*
 * Dismiss callback that ignores the reason code and passes the stored bubble info to the widget's
 * onBubbleShow.
 */
package app.ui;

public final class GuideShowTabCallback implements DismissListener10 {
    public final GiftGuideWidget2 listener;
    public final GuideBubbleInfo info;

    public GuideShowTabCallback(GiftGuideWidget2 dismiss, GuideBubbleInfo info) {
        this.listener = dismiss;
        this.info = info;
    }

    @Override
    public final void onDismiss(int i) {
        this.listener.onBubbleShow(this.info);
    }
}
