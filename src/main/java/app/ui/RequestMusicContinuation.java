/*
 * Continuation for the suspending music request. On resume it saves the value, sets the label's
 * resume bit and re-enters the stripper's music builder with itself. The aweme field holds state
 * across suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper", f = "ReplaceDownloadHelper.kt", l = {390, 394}, m = "requestMusic")
public final class RequestMusicContinuation extends SuspendContinuationImpl {
    public Aweme aweme;
    public Object result;
    public int label;
    public final MusicStripper stripper;

    public RequestMusicContinuation(MusicStripper musicStripper, _03KS<? super RequestMusicContinuation> completion) {
        super((_03KS) completion);
        this.stripper = musicStripper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("ReplaceDownloadHelper@3470.requestMusic$1");
        result = value;
        // Under the Kotlin state-machine convention, the sign bit marks the call as a resumption
        // rather than a fresh entry.
        label |= Integer.MIN_VALUE;
        Object result = stripper.buildStrippedMusic(null, null, null, this);
        TraceSection.end("ReplaceDownloadHelper@3470.requestMusic$1");
        return result;
    }
}
