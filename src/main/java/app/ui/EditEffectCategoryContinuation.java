/*
 * Suspend lambda that hands a fetched effect list to an EditEffectPanel once it resumes. create
 * builds a fresh copy bound to the same panel and list for a new continuation. invoke creates that
 * copy and runs it at once, and invokeSuspend does the work between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendingTask;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.editeffect.ui.EditEffectPageView$onCategoryFetchSuccess$1", f = "EditEffectPageView.kt", l = {}, m = "invokeSuspend")
public final class EditEffectCategoryContinuation extends SuspendLambdaBase implements Function2 {
    public final EditEffectPanel panel;
    public final List<Effect> newEffects;

    public EditEffectCategoryContinuation(EditEffectPanel editEffectPanel, List<? extends Effect> list, TaskContinuation<? super EditEffectCategoryContinuation> continuation) {
        super(2, (TaskContinuation) continuation);
        this.panel = editEffectPanel;
        this.newEffects = (List<Effect>) list;
    }

    @Override
    public final TaskContinuation<Unit> create(Object obj, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new EditEffectCategoryContinuation(this.panel, this.newEffects, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument; only the continuation passed second is used.
        return ((SuspendingTask) (Object) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditEffectPageView@b66d.onCategoryFetchSuccess$1");
        CoroutineMarkers.suspended();
        // A failed resumption result is rethrown here, so handleFetchedEffects runs only on
        // success.
        ResultChecks.throwOnFailure(obj);
        this.panel.handleFetchedEffects(this.newEffects);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditEffectPageView@b66d.onCategoryFetchSuccess$1");
        return unit;
    }
}
