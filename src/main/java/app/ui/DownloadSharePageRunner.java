/*
 * Coroutine body that, when resumed, dismisses a loading dialog and then shows a toast with a
 * fixed string resource in the given activity, between matching trace begin and end markers. It
 * finishes in a single step without suspending. create() builds a fresh instance over the same
 * dialog and activity, and invoke() runs that instance straight away with Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$enterDownloadSharePage$1$1$2", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DownloadSharePageRunner extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {

    public final LoadingDialog3 dialogBuilder;

    public final HostActivity activity;

    public DownloadSharePageRunner(LoadingDialog3 dialogBuilder, HostActivity hostActivity, CoroutineContinuation<? super DownloadSharePageRunner> continuation) {
        // 2 is the lambda arity, matching the two Function2 parameters.
        super(2, (CoroutineContinuation) continuation);
        this.dialogBuilder = dialogBuilder;
        this.activity = hostActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.enterDownloadSharePage$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value holds a failure, so on error neither the dismiss nor the
        // toast happens.
        ResultUtils.throwOnFailure(obj);
        // The dialog is dismissed before the toast appears.
        ViewUtils5.dismissLoading(dialogBuilder);
        ToastBuilder6 toastBuilder = new ToastBuilder6(activity);
        toastBuilder.setText(R.string.dma);
        toastBuilder.show();

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarServiceImpl@45de.enterDownloadSharePage$1$1$2");
        return unit;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored; only the captured dialog, the activity and the new
        // continuation carry over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DownloadSharePageRunner(dialogBuilder, activity, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, CoroutineContinuation<? super Unit> continuation) {
        // Each invoke builds a new instance, so the same captured dialog and activity can be used
        // for more than one run.
        return ((DownloadSharePageRunner) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
