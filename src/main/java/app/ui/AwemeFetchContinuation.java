/*
 * Continuation for the suspending fetch in AwemeCoverManager. On resume it saves the result, marks
 * label as resumed, and re-enters fetchAweme with null, false and itself, so the method can carry
 * on from its stored state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.impl.AwemeCoverManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.AwemeCoverManager", f = "AwemeCoverManager.kt", l = {147}, m = "internalFetchAweme")
public final class AwemeFetchContinuation extends ContinuationImpl2 {
    // Slot for a local value that must survive a suspension; the code here does not touch it.
    public Object L$0;
    public int label;
    public Object result;
    public final AwemeCoverManager this$0;

    public AwemeFetchContinuation(AwemeCoverManager awemeCoverManager, Continuation<? super AwemeFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = awemeCoverManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AwemeCoverManager@c1f0.internalFetchAweme$1");
        this.result = obj;
        // Setting the high bit follows the Kotlin convention that the callee reads this as a
        // resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        Object objFetchAweme = this.this$0.fetchAweme(null, false, this);
        TraceSection.end("AwemeCoverManager@c1f0.internalFetchAweme$1");
        return objFetchAweme;
    }
}
