/*
 * Continuation object for the repository's network fetch. When resumed it records the result and
 * re-enters fetchFromNetwork with itself, so that call can read where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.helper.AlertToneDataFetcher", f = "AlertToneDataFetcher.kt", l = {104}, m = "fetchFromNetwork")
public final class AlertToneNetworkContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AlertToneRepository alertToneRepository;

    public AlertToneNetworkContinuation(AlertToneRepository alertToneRepository, Continuation<? super AlertToneNetworkContinuation> continuation) {
        super((Continuation) continuation);
        this.alertToneRepository = alertToneRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlertToneDataFetcher@3ccc.fetchFromNetwork$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering; the repository method receives this same
        // object and can read both label and result.
        this.label |= Integer.MIN_VALUE;
        // null goes in as the first argument, and whatever the repository call returns is handed
        // straight back.
        Object fetched = this.alertToneRepository.fetchFromNetwork(null, this);
        TraceLogger.end("AlertToneDataFetcher@3ccc.fetchFromNetwork$1");
        return fetched;
    }
}
