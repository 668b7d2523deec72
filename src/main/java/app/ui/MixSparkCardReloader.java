package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class MixSparkCardReloader extends KitAbsNode {
    public MixSparkCardReloader(final MixSparkCard card) {
        super();
        this.card = card;
    }

    public final MixSparkCard card;

    @Override
    public void applyParams(final HybridParamsHolder commonContext) {
        // Any other params holder type is left unchanged.
        if (commonContext instanceof LynxTemplateContext) {
            final LynxTemplateContext context = (LynxTemplateContext) commonContext;
            context.autoLoad = true;
            context.debugEnabled = false;
            context.setLoadState(LynxParamsFactory.create(card.buildInitialData()));
        }
    }
}
