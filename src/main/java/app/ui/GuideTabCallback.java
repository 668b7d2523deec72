/*
 * Dismiss callback that passes the stored bubble info and the reason code, with null extras, to
 * the widget's onBubbleDismiss.
 */
package app.ui;

public final class GuideTabCallback implements DismissListener10 {
    public final GiftGuideWidget2 listener;
    public final GuideBubbleInfo info;

    public GuideTabCallback(GiftGuideWidget2 dismiss, GuideBubbleInfo info) {
        this.listener = dismiss;
        this.info = info;
    }

    @Override
    public final void onDismiss(int i) {
        this.listener.onBubbleDismiss(this.info, i, null);
    }
}
