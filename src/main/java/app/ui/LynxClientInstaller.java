/*
 * Kit node for a LynxFeedBannerCard that, once a kit view is created, attaches a LynxErrorClient
 * bound to the same card.
 */
package app.ui;

public final class LynxClientInstaller extends KitAbsNode {
    public final LynxFeedBannerCard this$0;

    public LynxClientInstaller(LynxFeedBannerCard lynxFeedBannerCard) {
        this.this$0 = lynxFeedBannerCard;
    }

    @Override
    public final void onKitViewCreated(HybridParamsHolder hybridParamsHolder) {
        // Any other holder type gets no client.
        if (hybridParamsHolder instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParamsHolder;
            if (lynxTemplateContext != null) {
                lynxTemplateContext.addViewClient(new LynxErrorClient(this.this$0));
            }
        }
    }
}
