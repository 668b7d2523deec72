/*
 * Coroutine continuation for the view model's suspended video-list fetch. When it is resumed, it
 * records the incoming value and flags its label as resuming. It then re-enters fetchSummaryVideos
 * with this continuation so the fetch continues. The call is wrapped in a trace section, and its
 * result is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM", f = "PoiAiSummaryListSharedVM.kt", l = 196, m = "fetchVideoList")
public final class PoiFetchVideoListContinuation extends ContinuationImpl2 {
    public final PoiAiSummaryListSharedVM viewModel;
    public Object spilled;
    public int labelBits;
    /**
     * The supplier and callback slots are not read or written in this class.
     */
    public Function0 supplier;
    public Function1 callback;

    public PoiFetchVideoListContinuation(PoiAiSummaryListSharedVM viewModel, SuspendContinuation<? super PoiFetchVideoListContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PoiAiSummaryListSharedVM@694f.fetchVideoList$1");
        this.spilled = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Only the continuation argument is meaningful here; the other three parameters are passed
        // as null.
        Object resultValue = this.viewModel.fetchSummaryVideos(null, null, null, this);
        TraceSection.end("PoiAiSummaryListSharedVM@694f.fetchVideoList$1");
        return resultValue;
    }
}
