/*
 * Shows a toast with a fixed string for a context and lifecycle owner, but only when
 * AuthHelper.createToast returns one. Both values are captured at construction and copied by
 * create into the fresh instance that invoke runs. The body reads them into locals and asks
 * AuthHelper for a toast. On a non-null result it sets the text and shows it, all between trace
 * markers.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxSettingManager$checkContactRemoveStatus$1$1", f = "FindCtxSettingManager.kt", l = {}, m = "invokeSuspend")
public final class CheckContactRemoveCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkContactRemoveStatus$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AuthHelper authHelper = AuthHelper.INSTANCE;
        Context context = this.context;
        LifecycleOwner owner = this.owner;
        authHelper.getClass();
        // A null result skips setting text and showing entirely, and the body still returns Unit.
        // So the return value does not tell a caller whether a toast appeared.
        ToastBuilder createToast = AuthHelper.createToast(context, owner);
        if (createToast != null) {
            createToast.setText(R.string.r4u);
            createToast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingManager@b41b.checkContactRemoveStatus$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckContactRemoveCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Context and owner are kept exactly as passed and later go together to createToast.
    public CheckContactRemoveCoroutine(Context context, LifecycleOwner lifecycleOwner, Continuation<? super CheckContactRemoveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckContactRemoveCoroutine(context, owner, (Continuation) continuation);
    }
}
