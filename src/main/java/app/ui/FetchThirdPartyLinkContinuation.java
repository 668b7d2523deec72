/*
 * Holds the suspension state of fetchThirdPartyLink on the repository. When resumed, invokeSuspend
 * records the delivered value in result, flags label, and re-enters the method with placeholder
 * arguments and this continuation. A suspension marker from that call goes back as is. Any other
 * value is wrapped with Result2.box first.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.model.PcsThirdPartyLinkRepository", f = "PcsThirdPartyLinkRepository.kt", l = 21, m = "fetchThirdPartyLink-0E7RQCE")
public final class FetchThirdPartyLinkContinuation extends SuspendContinuationImpl {
    public final ThirdPartyLinkRepository repository;
    public Object result;
    public int label;

    public FetchThirdPartyLinkContinuation(ThirdPartyLinkRepository thirdPartyLinkRepository, Continuation<? super FetchThirdPartyLinkContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = thirdPartyLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsThirdPartyLinkRepository@e4e5.fetchThirdPartyLink$1");
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object thirdPartyLink = this.repository.fetchThirdPartyLink(0L, null, this);
        // Checking for the marker first matters, since wrapping it would hide the suspension from
        // the caller.
        if (thirdPartyLink == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("PcsThirdPartyLinkRepository@e4e5.fetchThirdPartyLink$1");
            return thirdPartyLink;
        }
        Result2 box = Result2.box(thirdPartyLink);
        TraceLogger.end("PcsThirdPartyLinkRepository@e4e5.fetchThirdPartyLink$1");
        return box;
    }
}
