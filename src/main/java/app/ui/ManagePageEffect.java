/*
 * Coroutine body that keeps a loading dialog in step with the current permission state. create
 * makes a fresh copy with the same message, dialog and state holder. invoke builds that copy and
 * runs invokeSuspend with Unit. The body has no suspension points, so one call runs it to
 * completion, between matching TraceLogger begin and end calls.
 */
package app.ui;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManagePageKt$ManagePage$2$1", f = "ManagePage.kt", l = {}, m = "invokeSuspend")
public final class ManagePageEffect extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final String message;
    public final LoadingDialog3 dialog;
    public final ValueHolder2<PermissionState3> state;

    public ManagePageEffect(String message, LoadingDialog3 dialog, ValueHolder2<? extends PermissionState3> state, Continuation<? super ManagePageEffect> continuation) {
        super(2, (Continuation) continuation);
        this.message = message;
        this.dialog = dialog;
        this.state = (ValueHolder2<PermissionState3>) state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch needs its own instance carrying the same captured values and the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new ManagePageEffect(message, dialog, state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((CoroutineScope) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ManagePageKt@44d7.ManagePage$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The resumed result is passed to throwOnFailure before any state is read.
        ResultUtils.throwOnFailure(obj);
        PermissionState3 permissionState3 = (PermissionState3) state.getValue();
        // Only PermissionStateDone dismisses the dialog; every other state, including loading,
        // error and idle, shows it.
        if (permissionState3 instanceof PermissionStateDone) {
            ViewUtils5.dismiss((LoadingDialog3) dialog);
        } else {
            DialogUtils2.show((LoadingDialog3) dialog);
        }
        Unit unit = Unit.INSTANCE;
        // Reached only when no exception occurs above, so a throw leaves the trace section open.
        TraceLogger.end("ManagePageKt@44d7.ManagePage$2$1");
        return unit;
    }
}
