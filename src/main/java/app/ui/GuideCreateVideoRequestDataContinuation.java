/*
 * Continuation state for requestData on a DraftCountSource; each resumption stores the result,
 * sets label's sign bit and calls requestData with a null first argument and this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.profile.business.ur.creative.GuideCreateVideoWithEffectRepo",
        f = "GuideCreateVideoWithEffectRepo.kt",
        l = {156, 167},
        m = "requestData"
)
public final class GuideCreateVideoRequestDataContinuation extends _03Yr {
    // Not assigned in this class; it stays null unless other code sets it.
    public GuideEffectData data;
    public final DraftCountSource source;
    public int label;
    public Object result;

    public GuideCreateVideoRequestDataContinuation(final DraftCountSource source, final _03KS<? super GuideCreateVideoRequestDataContinuation> continuation) {
        super((_03KS) continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("GuideCreateVideoWithEffectRepo@1a2.requestData$1");
        this.result = result;
        // After this step label is negative; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object requestData = this.source.requestData(null, this);
        TraceLogger.end("GuideCreateVideoWithEffectRepo@1a2.requestData$1");
        return requestData;
    }
}
