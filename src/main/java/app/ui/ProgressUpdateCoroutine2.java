/*
 * Coroutine body that moves the generation progress HUD to progressTo. With ProgressFeatureFlag
 * off it just sets the HUD to that value. With the flag on, it finds the GenerateState after the
 * one whose progress equals progressTo and computes 31 divided by the gap to it. It then restarts
 * the title bar's text job toward that next progress and never lets the HUD fall below the shared
 * running progress.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "TextToImageTitleBarComponent.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.texttoimage.toolbar.TextToImageTitleBarComponent$clickNext$2$genImageJob$1$2$1$2")
public final class ProgressUpdateCoroutine2 extends SuspendLambda implements Function2 {
    public final LoadingProgressHUD progressHud;
    public final int progressTo;
    // Shared by reference with other bodies; it holds the last progress accepted here and is used
    // to stop the HUD moving backward.
    public final IntRef runningProgressRef;
    public final IntRef progressRef;
    public final TextToImageEditScene3 titleBar;

    public ProgressUpdateCoroutine2(LoadingProgressHUD loadingProgressHUD, int i, IntRef intRef, IntRef intRef2, TextToImageEditScene3 textToImageEditScene3, Continuation<? super ProgressUpdateCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.progressHud = loadingProgressHUD;
        this.progressTo = i;
        this.runningProgressRef = intRef;
        this.progressRef = intRef2;
        this.titleBar = textToImageEditScene3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine2(this.progressHud, this.progressTo, this.runningProgressRef, this.progressRef, this.titleBar, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ProgressUpdateCoroutine2) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        TraceLogger.begin("TextToImageTitleBarComponent@ec65.clickNext$2$genImageJob$1$2$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (((Boolean) ProgressFeatureFlag.enabled.getValue()).booleanValue()) {
            Iterable entries = GenerateState.getEntries();
            int i7 = this.progressTo;
            Iterator it = entries.iterator();
            // Index of the first state whose progress equals progressTo, or -1
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((GenerateState) next).getProgress() != i7) {
                        continue;
                    }
                    if (next != null) {
                        i = GenerateState.getEntries().indexOf(next);
                        break;
                    }
                }
                // Reached when no entry matches, giving -1 so that the lookup below takes the
                // first entry as the next state.
                i = -1;
                break;
            }
            // Takes the entry after the match, or null past the end; with a match at the last
            // index there is no next state, so i2 falls back to progressTo.
            Object elementOrNull = ArrayUtils.getElementOrNull(i + 1, GenerateState.getEntries().toArray(new GenerateState[0]));
            GenerateState nextState = (GenerateState) elementOrNull;
            int i2 = nextState != null ? nextState.getProgress() : this.progressTo;
            // Example: progressTo 20 and next progress 50 give 31.0 / 30 ≈ 1.033; with a gap of 0
            // the double division yields Infinity instead of throwing.
            double d = 31.0 / (i2 - this.progressTo);
            // A stale update below the running progress only repaints the HUD at the running value
            // and returns, so the displayed progress never moves backward.
            if (this.progressTo < this.runningProgressRef.element) {
                this.progressHud.setProgress(this.runningProgressRef.element, false);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TextToImageTitleBarComponent@ec65.clickNext$2$genImageJob$1$2$1$2");
                return unit;
            }
            // Both counters take the new value before the text job is replaced, so the new job
            // starts from progressTo.
            this.runningProgressRef.element = this.progressTo;
            this.progressRef.element = this.progressTo;
            // Cancelling the old text job before storing the new one keeps at most one job
            // referenced by textJob.
            Job textJob = this.titleBar.textJob;
            if (textJob != null) {
                textJob.cancel(null);
            }
            TextToImageEditScene3 textToImageEditScene3 = this.titleBar;
            LoadingProgressHUD loadingProgressHUD = this.progressHud;
            textToImageEditScene3.textJob = textToImageEditScene3.launchTask((float) d, i2, loadingProgressHUD, this.runningProgressRef.element, this.progressRef.element);
        }
        else{
            // Without the flag the HUD jumps straight to progressTo, with no animation and no
            // counter update.
            this.progressHud.setProgress(this.progressTo, false);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TextToImageTitleBarComponent@ec65.clickNext$2$genImageJob$1$2$1$2");
        return unit2;
    }
}
