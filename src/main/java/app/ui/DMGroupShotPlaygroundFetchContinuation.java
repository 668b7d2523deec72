/*
 * Coroutine body for the playground variant: it hands captured group-shot templates to whichever
 * GroupShotTemplateListCallback the scene's controller currently holds. invoke creates a fresh
 * copy via create and runs it with Unit as the resumed result; invokeSuspend never suspends, so it
 * returns Unit directly, wrapped by a trace section named after the source lambda.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.DMGroupShotPlaygroundTemplateComponent$fetchTemplates$1$1", f = "DMGroupShotPlaygroundTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class DMGroupShotPlaygroundFetchContinuation extends SuspendLambda implements Function2 {
    public final GroupShotPlaygroundScene scene;
    public final List<GroupShotTemplateInfo> templates;

    public DMGroupShotPlaygroundFetchContinuation(GroupShotPlaygroundScene groupShotPlaygroundScene, List<GroupShotTemplateInfo> list, Continuation<? super DMGroupShotPlaygroundFetchContinuation> continuation) {
        this.scene = groupShotPlaygroundScene;
        this.templates = list;
        // Arity 2 corresponds to the two arguments of invoke.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DMGroupShotPlaygroundFetchContinuation(this.scene, this.templates, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DMGroupShotPlaygroundFetchContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DMGroupShotPlaygroundTemplateComponent@2cc1.fetchTemplates$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Resuming with a failure throws here, so no templates reach the callback.
        ResultKt.throwOnFailure(obj);
        GroupShotPlaygroundController controller = this.scene.getGroupShotScene();
        List<GroupShotTemplateInfo> list = this.templates;
        GroupShotTemplateListCallback value = (GroupShotTemplateListCallback) controller.templateCallback.getValue();
        // The callback is read when the body runs, not at construction, so one set after
        // construction still receives the list; with none set nothing is delivered.
        if (value != null) {
            value.submitTemplates(list);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DMGroupShotPlaygroundTemplateComponent@2cc1.fetchTemplates$1$1");
        return unit;
    }
}
