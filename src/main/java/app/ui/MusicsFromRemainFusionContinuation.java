/*
 * Continuation for the remaining-music lookup. On resume it saves the value, flags the label and
 * re-enters the stripper's remain-list lookup with itself, wrapped in a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper", f = "ReplaceDownloadHelper.kt", l = 481, m = "musicsFromRemainFusion")
public final class MusicsFromRemainFusionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MusicStripper stripper;

    public MusicsFromRemainFusionContinuation(MusicStripper musicStripper, _03KS<? super MusicsFromRemainFusionContinuation> completion) {
        super((_03KS) completion);
        this.stripper = musicStripper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("ReplaceDownloadHelper@3470.musicsFromRemainFusion$1");
        result = value;
        // Under the Kotlin state-machine convention, the set sign bit separates a resumed call
        // from a first entry.
        label |= Integer.MIN_VALUE;
        Object result = stripper.getRemainMusicList(null, null, this);
        TraceSection.end("ReplaceDownloadHelper@3470.musicsFromRemainFusion$1");
        return result;
    }
}
