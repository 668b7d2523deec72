/*
 * Coroutine body that restarts image generation from the title bar. It zeroes both shared progress
 * counters, cancels the title bar's running text job, resets the progress HUD and launches a
 * GenImageJobSuspend job in the received scope. The counters are IntRef objects passed by
 * reference, so the launched job and this body work on the same values. Finally the HUD's dismiss
 * listener is tied to the new job through DismissCancelsJobListener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "TextToImageTitleBarComponent.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.texttoimage.toolbar.TextToImageTitleBarComponent$clickNext$2")
public final class ClickNextCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public Object scope;
    public final IntRef progressRef;
    public final IntRef lastProgressRef;
    public final TextToImageEditScene3 titleBar;
    public final LoadingProgressHUD progressHud;

    // Constructor parameter order differs from field order, so create must pass the HUD first and
    // the two IntRefs last, as it does below.
    public ClickNextCoroutine(LoadingProgressHUD loadingProgressHUD, TextToImageEditScene3 textToImageEditScene3, Continuation continuation, IntRef intRef, IntRef intRef2) {
        super(2, continuation);
        this.progressRef = intRef;
        this.lastProgressRef = intRef2;
        this.titleBar = textToImageEditScene3;
        this.progressHud = loadingProgressHUD;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IntRef intRef = this.progressRef;
        IntRef intRef2 = this.lastProgressRef;
        TextToImageEditScene3 textToImageEditScene3 = this.titleBar;
        ClickNextCoroutine clickNextCoroutine = new ClickNextCoroutine(this.progressHud, textToImageEditScene3, continuation, intRef, intRef2);
        // The scope handed to create is kept so that invokeSuspend can launch the generation job
        // in it.
        clickNextCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) clickNextCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((ClickNextCoroutine) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TextToImageTitleBarComponent@ec65.clickNext$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        // Both counters start at zero on each run, so progress from an earlier generation never
        // carries over.
        this.progressRef.element = 0;
        this.lastProgressRef.element = 0;
        Job textJob = this.titleBar.textJob;
        if (textJob != null) {
            textJob.cancel(null);
        }
        ViewUtils5.resetProgress(this.progressHud);
        Job3 genImageJob = CoroutineHooks.buildAndStartGenImageJob(coroutineContextHolder, null, null, new GenImageJobSuspend(this.progressHud, this.titleBar, null, this.progressRef, this.lastProgressRef), 3);
        LoadingProgressHUD loadingProgressHUD = this.progressHud;
        // The listener is bound after launching, so it holds the job that was just started.
        loadingProgressHUD.setOnDismissListener(new DismissCancelsJobListener(genImageJob, this.titleBar));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TextToImageTitleBarComponent@ec65.clickNext$2");
        return unit;
    }
}
