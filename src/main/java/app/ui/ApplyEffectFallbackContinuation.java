/*
 * Runs one step that records a font result for an effect and then applies that effect to the
 * player. The lambda captures a component, two effects, a path, a tag, a position and three flags.
 * create copies them into a new instance bound to a new completion, and invoke runs that copy's
 * invokeSuspend with Unit. The body never suspends. It writes a TemplateFontResult into the
 * component's effectCache under the effect id and then calls TextTemplateComponent.applyEffect
 * with the same values.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Body of the suspend lambda TextTemplateComponent.applyEffectToPlayer$1$1.
@DebugInfo(c = "com.ss.android.ugc.aweme.textemplate.TextTemplateComponent$applyEffectToPlayer$1$1", f = "TextTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class ApplyEffectFallbackContinuation extends SuspendLambdaBase implements Function2 {
    public ApplyEffectFallbackContinuation(TextTemplateComponent component, Effect effect, Effect fallbackEffect, String extraPath, String tag, Pair<Integer, Integer> position, boolean flagOne, boolean flagTwo, boolean flagThree, CoroutineContinuation<? super ApplyEffectFallbackContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.component = component;
        this.effect = effect;
        this.fallbackEffect = fallbackEffect;
        this.extraPath = extraPath;
        this.tag = tag;
        this.position = position;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // Each call gets a fresh instance carrying all nine captured values, so runs never share
        // continuation state.
        return new ApplyEffectFallbackContinuation(component, effect, fallbackEffect, extraPath, tag, position, flagOne, flagTwo, flagThree, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend is always entered with Unit.INSTANCE here, so the body sees no value from
        // a prior step.
        return ((ApplyEffectFallbackContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TextTemplateComponent@b18.applyEffectToPlayer$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The six-argument record puts "" in the two middle string slots and the tag last. It is
        // stored before applyEffect runs, so the cache entry exists even if applying throws.
        component.effectCache.put(effect.getEffectId(), new TemplateFontResult(effect, fallbackEffect, extraPath, "", "", tag));
        // The tag goes in the second-to-last slot while both string slots get "", which is the
        // reverse of ApplyEffectToPlayerContinuation; the final false is passed unchanged.
        TextTemplateComponent.applyEffect(component, effect, position, fallbackEffect, extraPath, "", "", flagOne, flagTwo, flagThree, tag, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TextTemplateComponent@b18.applyEffectToPlayer$1$1");
        return unit;
    }

    public final TextTemplateComponent component;

    public final Effect effect;

    public final Effect fallbackEffect;

    public final boolean flagOne;

    public final boolean flagThree;

    public final boolean flagTwo;

    public final String extraPath;

    public final Pair<Integer, Integer> position;

    public final String tag;

}
