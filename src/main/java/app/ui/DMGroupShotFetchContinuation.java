/*
 * Coroutine body that passes a list of group-shot templates to the callback exposed by the scene's
 * controller. Each invocation builds a new instance through create carrying the same scene and
 * list, then runs invokeSuspend, which does its work without suspending and brackets it with begin
 * and end trace calls.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.DMGroupShotTemplateComponent$fetchTemplates$1$1", f = "DMGroupShotTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class DMGroupShotFetchContinuation extends SuspendLambda implements Function2 {
    public final DmGroupShotScene scene;
    public final List<GroupShotTemplateInfo> templates;

    public DMGroupShotFetchContinuation(DmGroupShotScene dmGroupShotScene, List<GroupShotTemplateInfo> list, Continuation<? super DMGroupShotFetchContinuation> continuation) {
        this.scene = dmGroupShotScene;
        this.templates = list;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The completion continuation is the only thing that changes between copies.
        return (Continuation<Unit>) (Continuation) new DMGroupShotFetchContinuation(this.scene, this.templates, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DMGroupShotFetchContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DMGroupShotTemplateComponent@7f9.fetchTemplates$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Stops with the stored exception if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(obj);
        GroupShotController controller = this.scene.getGroupShotScene();
        List<GroupShotTemplateInfo> list = this.templates;
        GroupShotTemplateListCallback value = (GroupShotTemplateListCallback) controller.templateCallback.getValue();
        // A null callback value means the templates are skipped for this run.
        if (value != null) {
            value.submitTemplates(list);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DMGroupShotTemplateComponent@7f9.fetchTemplates$1$1");
        return unit;
    }
}
