/*
 * Action handled by GiftPanelLeafConsumer; its callback, tag and possibly null panel state are
 * forwarded in a LeafPagesUpdate.
 */
package app.ui;

public final class LeafCallbackEvent extends LeafAction {
    public final Runnable callback;
    public final String tag;
    public final GiftPanelState panelState;

    public LeafCallbackEvent(Runnable callback, String tag, GiftPanelState panelState) {
        this.callback = callback;
        this.tag = tag;
        this.panelState = panelState;
    }
}
