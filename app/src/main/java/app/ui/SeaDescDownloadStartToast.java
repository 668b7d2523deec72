/*
 * A coroutine body for a started download: it reports true to the optional callback, then shows a
 * half-second toast with an exclamation icon on the captured view. It mirrors
 * DescDownloadStartToast step for step, differing only in its trace label. Each instance from
 * create carries the same callback and view, and invoke runs the body once with Unit; nothing
 * suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaDescDownloadManager$startDownload$downloadListener$1$onStart$1", f = "SeaDescDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class SeaDescDownloadStartToast extends SuspendLambda implements Function2 {
    // Optional listener told true on start; when null only the toast is shown.
    public final Function1<Boolean, Unit> $callback;
    public final View $view;

    public SeaDescDownloadStartToast(Function1<? super Boolean, Unit> callback, View view, Continuation<? super SeaDescDownloadStartToast> continuation) {
        super(2, continuation);
        this.$callback = (Function1<Boolean, Unit>) callback;
        this.$view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeaDescDownloadStartToast(this.$callback, this.$view, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SeaDescDownloadStartToast) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onStart$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the callback or the toast is reached.
        ResultKt.throwOnFailure(result);
        Function1<Boolean, Unit> callback = this.$callback;
        if (callback != null) {
            callback.invoke(true);
        }
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.$view);
        toastBuilder.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
        // Shares the icon and tint attribute with the failure toast; the text resource and the
        // shorter duration set the two apart.
        toastBuilder.setIconTintAttr(R.attr.e5);
        toastBuilder.setTextRes(R.string.mbb);
        toastBuilder.setDuration(500L);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onStart$1");
        return unit;
    }
}
