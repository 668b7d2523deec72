/*
 * Continuation object for the repository's in-app alert tone URL lookup. When resumed it stores
 * the result and re-enters getInAppAlertToneUrl with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.helper.AlertToneDataFetcher", f = "AlertToneDataFetcher.kt", l = {67}, m = "getInAppAlertToneUrl")
public final class AlertToneUrlContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AlertToneRepository alertToneRepository;

    public AlertToneUrlContinuation(AlertToneRepository alertToneRepository, Continuation<? super AlertToneUrlContinuation> continuation) {
        super((Continuation) continuation);
        this.alertToneRepository = alertToneRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlertToneDataFetcher@3ccc.getInAppAlertToneUrl$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering, so the repository method gets this same
        // object with the stored result.
        this.label |= Integer.MIN_VALUE;
        Object url = this.alertToneRepository.getInAppAlertToneUrl(this);
        TraceLogger.end("AlertToneDataFetcher@3ccc.getInAppAlertToneUrl$1");
        return url;
    }
}
