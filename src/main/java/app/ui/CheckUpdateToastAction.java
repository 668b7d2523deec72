/*
 * Suspend lambda, typed over a CoroutineScope2 receiver, that shows a short system toast for a
 * captured string resource. invoke passes the scope and continuation to create, which builds a
 * fresh instance with the same context and resource id. It then runs that body at once; nothing
 * suspends and Unit is returned.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.CheckUpdateSettingsCellKt$CheckUpdateCell$2$1$1", f = "CheckUpdateSettingsCell.kt", l = {}, m = "invokeSuspend")
public final class CheckUpdateToastAction extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final int $messageResId;

    public CheckUpdateToastAction(Context context, int i, Continuation<? super CheckUpdateToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$messageResId = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not stored; only the continuation is bound to the new instance.
        CheckUpdateToastAction checkUpdateToastAction = new CheckUpdateToastAction(this.$context, this.$messageResId, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) checkUpdateToastAction;
    }

    @Override
    public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CheckUpdateSettingsCellKt@673.CheckUpdateCell$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Duration 0 is Toast.LENGTH_SHORT, and this makeText overload reads $messageResId as a
        // string resource id.
        ViewUtils2.show(Toast.makeText(this.$context, this.$messageResId, 0));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CheckUpdateSettingsCellKt@673.CheckUpdateCell$2$1$1");
        return unit;
    }
}
