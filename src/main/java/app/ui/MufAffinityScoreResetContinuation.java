/*
 * Holds the resume state for the repository's reset-and-populate step. When resumed, it records
 * the result, sets the sign bit of label and calls refreshAffinityScores on the captured
 * repository with itself. That call continues where it left off, and its return value goes back to
 * the caller unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository",
        fileName = "MufAffinityScoreRepository.kt",
        lineNumbers = 167,
        methodName = "resetAndPopulateCache"
)
public final class MufAffinityScoreResetContinuation extends ContinuationImpl2 {
    public final MufAffinityScoreRepository repository;
    public MufAffinityScoreRepository currentRepository;
    public Object result;
    public int label;

    public MufAffinityScoreResetContinuation(MufAffinityScoreRepository repository,
                                              Continuation<? super MufAffinityScoreResetContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MufAffinityScoreRepository@53bc.resetAndPopulateCache$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit tells the suspend function it is being resumed with this continuation.
        final MufAffinityScoreRepository receiver = this.repository;
        // Passing this object rather than a fresh continuation is what gives refreshAffinityScores
        // the label and result saved before the earlier suspension.
        Object ret = receiver.refreshAffinityScores(this);
        TraceSection.end("MufAffinityScoreRepository@53bc.resetAndPopulateCache$1");
        return ret;
    }
}
