/*
 * A coroutine body for a failed download: it reports false to the optional callback and then shows
 * an error toast with an exclamation icon on the captured view for one second. Its steps, icon,
 * tint, text and duration match DescDownloadFailedToast in this package; only the trace label
 * differs. create copies the callback and view into each new instance and invoke runs it with
 * Unit, so nothing suspends.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaDescDownloadManager$startDownload$downloadListener$1$onFailed$1", f = "SeaDescDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class SeaDescDownloadFailedToast extends SuspendLambda implements Function2 {
    // Optional listener told false on failure; null just skips that step.
    public final Function1<Boolean, Unit> $callback;
    public final View $view;

    public SeaDescDownloadFailedToast(Function1<? super Boolean, Unit> callback, View view, Continuation<? super SeaDescDownloadFailedToast> continuation) {
        super(2, continuation);
        this.$callback = (Function1<Boolean, Unit>) callback;
        this.$view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeaDescDownloadFailedToast(this.$callback, this.$view, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Routes through create so the captures carry over; the first argument is not used.
        return ((SeaDescDownloadFailedToast) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onFailed$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function1<Boolean, Unit> callback = this.$callback;
        // Called before the toast is built, so the listener hears of the failure whatever the
        // toast does.
        if (callback != null) {
            callback.invoke(false);
        }
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.$view);
        toastBuilder.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
        toastBuilder.setIconTintAttr(R.attr.e5);
        toastBuilder.setTextRes(R.string.mba);
        toastBuilder.setDuration(1000L);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaDescDownloadManager@9e06.startDownload$downloadListener$1$onFailed$1");
        return unit;
    }
}
