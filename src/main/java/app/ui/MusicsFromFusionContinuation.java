/*
 * Continuation for the fused-music lookup. On resume it records the value, sets the label's resume
 * bit and re-enters the stripper's lookup with itself, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper", f = "ReplaceDownloadHelper.kt", l = 488, m = "musicsFromFusion")
public final class MusicsFromFusionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MusicStripper stripper;

    public MusicsFromFusionContinuation(MusicStripper musicStripper, _03KS<? super MusicsFromFusionContinuation> completion) {
        super((_03KS) completion);
        this.stripper = musicStripper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("ReplaceDownloadHelper@3470.musicsFromFusion$1");
        result = value;
        // The sign bit marks a resumed call under the Kotlin state-machine convention, not a fresh
        // entry.
        label |= Integer.MIN_VALUE;
        Object result = stripper.getFusedRemainMusics(null, null, null, this);
        TraceSection.end("ReplaceDownloadHelper@3470.musicsFromFusion$1");
        return result;
    }
}
