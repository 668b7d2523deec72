/*
 * On bind, registers ecMixMallSwitchFeedTab on the host event center, handled by
 * FeedTabSwitchHandler.
 */
package app.ui;

public final class MixMallSwitchFeedTabHandler extends MixMallBaseModule {
    @Override
    public final void onBind() {
        getHost().getEventCenter().registerMethod("ecMixMallSwitchFeedTab", new FeedTabSwitchHandler(this));
    }
}
