/*
 * Runs one step that caches a font result for an effect, keyed by its effect id, and then applies
 * the effect through TextTemplateComponent.applyEffect. The lambda captures the component, the
 * effect and its fallback, a path, a tag, a label, a position and three flags. create rebuilds the
 * lambda with a new completion, and invoke runs invokeSuspend on that copy. Unlike
 * ApplyEffectFallbackContinuation, it also carries a label and turns a null path into "".
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Body of the suspend lambda TextTemplateComponent.applyEffectToPlayer$2$1.
@DebugInfo(c = "com.ss.android.ugc.aweme.textemplate.TextTemplateComponent$applyEffectToPlayer$2$1", f = "TextTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class ApplyEffectToPlayerContinuation extends SuspendLambdaBase implements Function2 {
    public ApplyEffectToPlayerContinuation(TextTemplateComponent component, Effect effect, Effect fallbackEffect, String extraPath, String tag, String label, Pair<Integer, Integer> position, boolean flagOne, boolean flagTwo, boolean flagThree, CoroutineContinuation<? super ApplyEffectToPlayerContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.component = component;
        this.effect = effect;
        this.fallbackEffect = fallbackEffect;
        this.extraPath = extraPath;
        this.tag = tag;
        this.label = label;
        this.position = position;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // All ten captured values are copied into the new instance, so each invocation has its own
        // copy.
        return new ApplyEffectToPlayerContinuation(component, effect, fallbackEffect, extraPath, tag, label, position, flagOne, flagTwo, flagThree, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyEffectToPlayerContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TextTemplateComponent@b18.applyEffectToPlayer$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // A null extraPath is replaced by "" both in the stored record and in the applyEffect
        // call. For example, null becomes "", while "fonts/a" passes through unchanged.
        String path = extraPath;
        // The five-argument record stores tag and label as its last two strings. The entry is
        // written before applying, so it remains even if applyEffect throws.
        component.effectCache.put(effect.getEffectId(), new TemplateFontResult(effect, fallbackEffect, path == null ? "" : path, tag, label));
        TextTemplateComponent panel = component;
        Effect effect2 = effect;
        Pair<Integer, Integer> pair = position;
        Effect effect3 = fallbackEffect;
        String path2 = extraPath;
        // Tag and label fill the two string slots and the trailing string is "", which is the
        // opposite of the fallback variant, where the tag goes last.
        TextTemplateComponent.applyEffect(panel, effect2, pair, effect3, path2 == null ? "" : path2, tag, label, flagOne, flagTwo, flagThree, "", false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TextTemplateComponent@b18.applyEffectToPlayer$2$1");
        return unit;
    }

    public final TextTemplateComponent component;

    public final Effect effect;

    public final Effect fallbackEffect;

    public final String label;

    public final boolean flagOne;

    public final boolean flagThree;

    public final boolean flagTwo;

    public final String extraPath;

    public final Pair<Integer, Integer> position;

    public final String tag;

}
