/*
 * Callback run with the sticker chosen for applying. It first updates GuestEffectManager's resume
 * effect. It then swaps the sticker on the source composer, replacing when a current sticker
 * exists and adding otherwise. Next it applies the new effect through EffectApplier and releases
 * the previous one, then passes the new effect to the caller's callback. The argument must be
 * non-null, because its resource id is read on every path.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectApplyAction extends LambdaBase implements Function1 {
    public final boolean replaceResume;
    public final LiveEffect currentEffect;
    public final ComposerManager2 source;
    public final String tag;
    public final Function1<LiveEffect, Unit> callback;

    public EffectApplyAction(boolean replaceResume, LiveEffect liveEffect, ComposerManager2 who, String tag, Function1<? super LiveEffect, Unit> callback) {
        super(1);
        this.replaceResume = replaceResume;
        this.currentEffect = liveEffect;
        this.source = who;
        this.tag = tag;
        this.callback = (Function1<LiveEffect, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg) {
        LiveEffect it = (LiveEffect) arg;
        // With replaceResume set, the new sticker becomes the resume target even when one is
        // already stored.
        if (replaceResume) {
            Logger26.logDebug("EffectControlMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("replaceResumeEffect is true, need resume resourceId is ").append(it.getResourceId())));
            GuestEffectManager.resumeEffect = it;
        } else if (GuestEffectManager.resumeEffect == null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("cache need resume resourceId is ");
            EffectItem effectItem = GuestEffectManager.cachedEffect;
            Logger26.logDebug("EffectControlMessage", StringBuilderUtils.build(newBuilder.append(effectItem != null ? effectItem.getResourceId() : null)));
            GuestEffectManager.resumeEffect = GuestEffectManager.cachedEffect;
        }
        LiveEffect liveEffect = this.currentEffect;
        if (liveEffect != null) {
            Logger26.logInfo("EffectControlMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("current sticker is ").append(liveEffect.getResourceId()).append(", apply sticker is ").append(it.getResourceId())));
            // Replacement and addition both use the STICKER effect type.
            this.source.replaceEffect(EffectConstants.STICKER, this.currentEffect, it);
        } else {
            Logger26.logInfo("EffectControlMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("apply sticker is ").append(it.getResourceId())));
            this.source.addEffect(it, EffectConstants.STICKER);
        }
        EffectApplier effectApplier = EffectApplier.instance;
        // The new effect is applied before the old one is released, and release receives
        // currentEffect even when it is null.
        effectApplier.apply(it, GuestEffectManager.applyContext, 0, false, this.tag);
        effectApplier.release(this.currentEffect, GuestEffectManager.applyContext);
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }
}
