/*
 * Dismiss callback for a guide bubble. When the reason is 6, it logs a click against tab 17 using
 * the bubble type's key. It then passes the stored bubble info to the action listener's
 * onBubbleShow, whatever the reason.
 */
package app.ui;

public final class BubbleDismissTabCallback implements DismissListener10 {
    public final GuideType4 bubbleType;
    public final GuideBubbleActionListener listener;
    public final GuideBubbleInfo event;

    /**
     * The GuideListenerAdapter is kept under the generic action listener interface.
     */
    public BubbleDismissTabCallback(GuideType4 bubbleType, GuideBubbleInfo event, GuideListenerAdapter dismiss) {
        this.bubbleType = bubbleType;
        this.listener = dismiss;
        this.event = event;
    }

    @Override
    public final void onDismiss(int i) {
        // Dismiss reason 6 is logged as a click on the bubble.
        if (i == 6) {
            GuideBubbleReporter.reportBubbleClick(17, this.bubbleType.getKey());
        }
        // A null listener is tolerated; the click, if any, has already been logged.
        GuideBubbleActionListener guideBubbleActionListener = this.listener;
        if (guideBubbleActionListener != null) {
            guideBubbleActionListener.onBubbleShow(this.event);
        }
    }
}
