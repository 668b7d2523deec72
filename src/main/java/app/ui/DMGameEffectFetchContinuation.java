/*
 * Coroutine body that delivers a fetched list of game effect templates to the callback held by the
 * component's controller. The component and list are captured at construction; create copies them
 * into a fresh instance for each run, and invokeSuspend completes in one pass with no suspension,
 * inside a named trace section.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.DMGameEffectTemplateComponent$fetchTemplates$1$1", f = "DMGameEffectTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class DMGameEffectFetchContinuation extends SuspendLambda implements Function2 {
    public final DMGameEffectTemplateComponent component;
    public final List<GameTemplateInfo> templates;

    public DMGameEffectFetchContinuation(DMGameEffectTemplateComponent dMGameEffectTemplateComponent, List<GameTemplateInfo> list, Continuation<? super DMGameEffectFetchContinuation> continuation) {
        this.component = dMGameEffectTemplateComponent;
        this.templates = list;
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DMGameEffectFetchContinuation(this.component, this.templates, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DMGameEffectTemplateComponent@3448.fetchTemplates$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any delivery.
        ResultKt.throwOnFailure(obj);
        GameEffectTemplateController controller = this.component.getGameEffectTemplateComponent();
        List<GameTemplateInfo> list = this.templates;
        TemplateListCallback value = (TemplateListCallback) controller.templateCallback.getValue();
        // When no callback is set, the list is simply not delivered.
        if (value != null) {
            value.submitTemplates(list);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DMGameEffectTemplateComponent@3448.fetchTemplates$1$1");
        return unit;
    }
}
