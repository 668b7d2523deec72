/*
 * Coroutine body that asks ManagePageViewModel to refresh once. It follows the same create, invoke
 * and invokeSuspend pattern as ManagePageEffect. There are no suspension points, so the refresh
 * call runs directly inside the trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManagePageKt$ManagePage$1$1", f = "ManagePage.kt", l = {}, m = "invokeSuspend")
public final class ManagePageRefresh extends SuspendLambda implements Function2 {
    public final ManagePageViewModel model;

    public ManagePageRefresh(ManagePageViewModel model, Continuation<? super ManagePageRefresh> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per launch, holding the same model and the new continuation.
        return (Continuation<Unit>) (Continuation) new ManagePageRefresh(model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation, or the cast throws.
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ManagePageKt@44d7.ManagePage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Any exception from refresh propagates before TraceLogger.end runs.
        model.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ManagePageKt@44d7.ManagePage$1$1");
        return unit;
    }
}
