package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Start branch of a download listener, run as a coroutine with no suspension points. It reports
 * true and then shows a short notice on the captured view.
 */
@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.DescDownloadManager$startDownload$downloadListener$1$onStart$1", f = "DescDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DescDownloadStartToast extends CoroutineLambda implements Function2 {
    public final Function1<Boolean, Unit> $callback;
    public final View $view;

    public DescDownloadStartToast(Function1<? super Boolean, Unit> function1, View view, CoroutineContinuation<? super DescDownloadStartToast> continuation) {
        super(2, continuation);
        this.$callback = (Function1<Boolean, Unit>) function1;
        this.$view = view;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DescDownloadStartToast(this.$callback, this.$view, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DescDownloadStartToast) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DescDownloadManager@279c.startDownload$downloadListener$1$onStart$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.$callback;
        if (function1 != null) {
            // true marks the start of the download; the failure toast passes false. The callback
            // is optional and runs before the toast is built.
            function1.invoke(true);
        }
        ToastBuilder toastBuilder = new ToastBuilder(this.$view);
        // Uses the same icon and tint as the failure toast. Only the text resource and the
        // duration differ.
        toastBuilder.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
        toastBuilder.setIconTintAttr(R.attr.e5);
        toastBuilder.setTextRes(R.string.mbb);
        // 500 ms, half the failure toast's 1000 ms.
        toastBuilder.setDuration(500L);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DescDownloadManager@279c.startDownload$downloadListener$1$onStart$1");
        return unit;
    }
}
