/*
 * Dismiss callback that reports whatever bubble info the shared box holds at dismiss time, with
 * the reason code and no extras.
 */
package app.ui;

public final class GuideItemTabCallback implements DismissListener10 {
    public final GuideBubbleListener listener;
    public final ValueBox<GuideBubbleInfo> ref;

    public GuideItemTabCallback(GiftGuideWidget2 dismiss, ValueBox<GuideBubbleInfo> showing) {
        this.listener = dismiss;
        this.ref = showing;
    }

    @Override
    public final void onDismiss(int i) {
        GuideBubbleListener guideBubbleListener = this.listener;
        if (guideBubbleListener != null) {
            // The box is read here, not in the constructor, so info stored after creation is the
            // one reported.
            guideBubbleListener.onBubbleDismiss(this.ref.element, i, null);
        }
    }
}
