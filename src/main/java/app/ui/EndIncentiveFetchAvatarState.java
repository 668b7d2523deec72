/*
 * Continuation state for the suspending fetchAvatarBitmap of EndIncentiveSettlementFragmentV2. The
 * L$ and I$ fields keep that method's object and int locals across suspension, and label keeps its
 * resume point. invokeSuspend stores the resume result in L$3 before re-entering the method with
 * this object.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2", f = "EndIncentiveSettlementFragmentV2.kt", l = 1281, m = "fetchAvatarBitmap")
public final class EndIncentiveFetchAvatarState extends ContinuationImpl2 {
    public Object L$4;
    public int I$1;
    public int I$0;
    public Object L$3;
    public int label;
    public final EndIncentiveSettlementFragmentV2 this$0;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("EndIncentiveSettlementFragmentV2@f702.fetchAvatarBitmap$1");
        this.L$3 = outcome;
        // The sign bit marks a resume, so the method restores its saved state instead of starting
        // fresh.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this$0.fetchAvatarBitmap(null, null, 0, 0, this);
        TraceSection.end("EndIncentiveSettlementFragmentV2@f702.fetchAvatarBitmap$1");
        return result;
    }

    public EndIncentiveFetchAvatarState(EndIncentiveSettlementFragmentV2 endIncentiveDialog, Continuation<? super EndIncentiveFetchAvatarState> continuation) {
        super((Continuation) continuation);
        this.this$0 = endIncentiveDialog;
    }
}
