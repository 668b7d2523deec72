/*
 * Dismiss callback that forwards the reason code and the fixed bubble info, with null extras, to a
 * guide bubble listener.
 */
package app.ui;

public final class GuideBubbleTabCallback implements DismissListener10 {
    public final GuideBubbleListener listener;
    public final GuideBubbleInfo info;

    public GuideBubbleTabCallback(GiftGuideWidget2 dismiss, GuideBubbleInfo info) {
        this.listener = dismiss;
        this.info = info;
    }

    @Override
    public final void onDismiss(int i) {
        GuideBubbleListener guideBubbleListener = this.listener;
        // With a null listener the dismissal does nothing.
        if (guideBubbleListener != null) {
            guideBubbleListener.onBubbleDismiss(this.info, i, null);
        }
    }
}
