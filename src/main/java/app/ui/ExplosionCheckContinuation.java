/*
 * Holds the resumable state of IMEffectNoticeViewModel.checkAndTriggerExplosion, which the
 * annotation links to two source points, and re-enters that method on resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel", f = "IMEffectNoticeViewModel.kt", l = {277, 292}, m = "checkAndTriggerExplosion")
public final class ExplosionCheckContinuation extends SuspendContinuationImpl {
    // lastNotice and savedValue are not read or written in this class.
    public AwemeEffect lastNotice;
    public Object savedValue;
    public Object result;
    public int label;
    public final IMEffectNoticeViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMEffectNoticeViewModel@2d.checkAndTriggerExplosion$1");
        result = object;
        // Sets the top bit of label, keeps the lower bits, and calls checkAndTriggerExplosion
        // again with nulls, zero times and this continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj = viewModel.checkAndTriggerExplosion(null, null, 0L, 0L, null, this);
        TraceLogger.end("IMEffectNoticeViewModel@2d.checkAndTriggerExplosion$1");
        return obj;
    }

    public ExplosionCheckContinuation(IMEffectNoticeViewModel viewVar, Continuation<? super ExplosionCheckContinuation> continuation) {
        viewModel = viewVar;
        super((Continuation) continuation);
    }
}
