/*
 * Continuation for a suspending audio download. When resumed, it stores the resumed value, marks
 * the label and re-enters the stripper's audio lookup with itself. A trace section wraps the
 * re-entry.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper", f = "ReplaceDownloadHelper.kt", l = {280, 281, 292}, m = "downloadVoiceAudioByConfig")
public final class DownloadVoiceAudioContinuation extends SuspendContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final MusicStripper stripper;

    public DownloadVoiceAudioContinuation(MusicStripper musicStripper, _03KS<? super DownloadVoiceAudioContinuation> completion) {
        super((_03KS) completion);
        this.stripper = musicStripper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("ReplaceDownloadHelper@3470.downloadVoiceAudioByConfig$1");
        result = value;
        // In the Kotlin state-machine convention, the set sign bit tells the re-entered method
        // that this is a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        Object result = stripper.getAudioByConfig(null, null, null, this);
        TraceSection.end("ReplaceDownloadHelper@3470.downloadVoiceAudioByConfig$1");
        return result;
    }
}
