/*
 * Continuation object for a suspend call to getCreatorSaleMode on the repository. Each resume
 * records the delivered value and re-enters that call with this object as its continuation. The
 * call is bracketed by begin and end tracing markers.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.BcToggleApi$Companion", f = "BcToggleApi.kt", l = 43, m = "getCreatorSaleMode")
public final class CreatorSaleModeContinuation extends SuspendContinuationImpl {
    public int label;

    public final SelfSaleModeRepository repo;
    public Object result;

    public CreatorSaleModeContinuation(SelfSaleModeRepository repo, SuspendContinuation<? super CreatorSaleModeContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityBehavior.begin("BcToggleApi$Companion@6177.getCreatorSaleMode$1");
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; in the Kotlin coroutine convention
        // this tells the re-entered function that it is resuming.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are passed as they stand, and the returned value is handed
        // straight back as the resume outcome.
        Object outcome = repo.getCreatorSaleMode(null, null, this);
        ActivityBehavior.end("BcToggleApi$Companion@6177.getCreatorSaleMode$1");
        return outcome;
    }
}
