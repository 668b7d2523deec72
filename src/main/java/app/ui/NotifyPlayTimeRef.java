/*
 * Adapts TemplateFeedUIComponent.notifyPlayTime(int, MixAsset, long) into a three-argument
 * TriFunction; invoke converts the boxed arguments and returns Unit.
 */
package app.ui;

import kotlin.Unit;

/**
 * Function reference for notifyPlayTime(int, MixAsset, long) — three-arg callback.
 */
public final class NotifyPlayTimeRef extends FunctionReferenceBase implements TriFunction {
    public NotifyPlayTimeRef(TemplateFeedUIComponent recv) {
        super(3, recv, TemplateFeedUIComponent.class, "notifyPlayTime", "notifyPlayTime(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;J)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casting through Number accepts any numeric box, so an Integer 500 for the time becomes
        // 500L.
        int idx = ((Number) p1).intValue();
        MixAsset p2asset = (MixAsset) p2;
        long time = ((Number) p3).longValue();
        ((TemplateFeedUIComponent) this.receiver).notifyPlayTime(idx, p2asset, time);
        return Unit.INSTANCE;
    }
}
