/*
 * Coroutine body that ends a generation attempt by hiding the loading HUD and then showing a toast
 * with the R.string.zv message. The toast is built on the title bar's activity. It captures only
 * the HUD and the title bar and does not use its coroutine scope.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "TextToImageTitleBarComponent.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.texttoimage.toolbar.TextToImageTitleBarComponent$clickNext$2$genImageJob$1$2$1$1")
public final class GenImageFailureCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final LoadingProgressHUD progressHud;
    public final TextToImageEditScene3 titleBar;

    public GenImageFailureCoroutine(LoadingProgressHUD loadingProgressHUD, TextToImageEditScene3 textToImageEditScene3, Continuation<? super GenImageFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.progressHud = loadingProgressHUD;
        this.titleBar = textToImageEditScene3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept, since the body needs only the captured HUD and title
        // bar.
        return (Continuation<Unit>) (Continuation) new GenImageFailureCoroutine(this.progressHud, this.titleBar, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // invoke creates a fresh instance and runs it once with Unit, so each call starts from the
        // constructor state.
        return ((GenImageFailureCoroutine) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TextToImageTitleBarComponent@ec65.clickNext$2$genImageJob$1$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The HUD is hidden first, so the toast appears after the loading indicator is gone.
        ViewUtils5.hideLoading(this.progressHud);
        // The toast needs a context, which is taken from the title bar's activity at the moment
        // this body runs.
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.titleBar.getActivity());
        toastBuilder.setMessage(R.string.zv);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TextToImageTitleBarComponent@ec65.clickNext$2$genImageJob$1$2$1$1");
        return unit;
    }
}
