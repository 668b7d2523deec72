package app.ui;

/**
 * When a tooltip is dismissed, clears the owner's pending tooltip whatever the event.
 */
public final class ClearOnEventListener implements TooltipDismissCallback2 {
    public final MagicAnchorGuide owner;

    public ClearOnEventListener(MagicAnchorGuide owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(BubbleEvent event) {
        this.owner.pendingTooltip = null;
    }
}
