package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class MixSparkCardUpdater extends KitAbsNode {

    public MixSparkCardUpdater(final MixSparkCard mixSparkLynxCard) {
        this.card = mixSparkLynxCard;
    }

    public final MixSparkCard card;

    @Override
    public void applyParams(final HybridParamsHolder commonContext) {
        // Params holders that are not LynxTemplateContext are ignored.
        if (commonContext instanceof LynxTemplateContext) {
            final LynxTemplateContext context = (LynxTemplateContext) commonContext;
            context.autoLoad = true;
            context.debugEnabled = false;
            context.setLoadState(LynxParamsFactory.create(card.buildInitialData()));
        }
    }
}
