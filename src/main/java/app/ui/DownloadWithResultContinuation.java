/*
 * Continuation for a suspending download that returns a result. On resume it saves the value,
 * flags the label and calls back into the stripper's download with itself. The aweme field keeps
 * state across suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper", f = "ReplaceDownloadHelper.kt", l = 109, m = "downLoadWithResult$tools_detail_release")
public final class DownloadWithResultContinuation extends SuspendContinuationImpl {
    public Aweme aweme;
    public Object result;
    public int label;
    public final MusicStripper stripper;

    public DownloadWithResultContinuation(MusicStripper musicStripper, _03KS<? super DownloadWithResultContinuation> completion) {
        super((_03KS) completion);
        this.stripper = musicStripper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("ReplaceDownloadHelper@3470.downLoadWithResult$1");
        result = value;
        // Under the Kotlin state-machine convention, the sign bit marks this call as a resumption
        // so the suspended state is reused.
        label |= Integer.MIN_VALUE;
        Object result = stripper.downloadStripMusic(null, null, this);
        TraceSection.end("ReplaceDownloadHelper@3470.downLoadWithResult$1");
        return result;
    }
}
