/*
 * Shows a toast with one fixed string when AuthHelper.createToast returns a non-null builder for
 * the captured context and lifecycle owner. invoke obtains a fresh instance from create, which
 * copies both captured values, then runs invokeSuspend with Unit. The body checks the resume value
 * for failure and requests the toast. It sets the text and shows it only on a non-null result, all
 * inside one trace section.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxSettingManager$checkMLBBRemoveStatus$1$1", f = "FindCtxSettingManager.kt", l = {}, m = "invokeSuspend")
public final class CheckMlbbRemoveCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkMLBBRemoveStatus$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AuthHelper authHelper = AuthHelper.INSTANCE;
        Context context = this.context;
        LifecycleOwner owner = this.owner;
        authHelper.getClass();
        ToastBuilder createToast = AuthHelper.createToast(context, owner);
        // When createToast returns null, nothing is displayed and no error is raised; the method
        // returns Unit either way.
        if (createToast != null) {
            createToast.setText(R.string.l34);
            createToast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingManager@b41b.checkMLBBRemoveStatus$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckMlbbRemoveCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Context and owner are stored as given and are later passed together to createToast.
    public CheckMlbbRemoveCoroutine(Context context, LifecycleOwner lifecycleOwner, Continuation<? super CheckMlbbRemoveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckMlbbRemoveCoroutine(context, owner, (Continuation) continuation);
    }
}
