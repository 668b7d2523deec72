/*
 * Continuation for PoiMapModePageVM.loadPoiListData. Besides the view model, label and result, it
 * holds typed slots for a list-params object, a map-mode state, two list load handles and a long.
 * invokeSuspend records the resumed value, flags the label and calls loadPoiListData again with
 * itself, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM", f = "PoiMapModePageVM.kt", l = {390}, m = "loadPoiListData")
public final class PoiMapModeLoadContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final PoiMapModePageVM this$0;
    public PoiMapModeListParams L$0;
    public MapModeState L$1;
    public ListLoadHandle L$2;
    public ListLoadHandle L$3;
    public long J$0;

    public PoiMapModeLoadContinuation(PoiMapModePageVM vm, Continuation<? super PoiMapModeLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiMapModePageVM@49e4.loadPoiListData$1");
        this.result = obj;
        // The sign bit of label tells loadPoiListData, by the Kotlin coroutine convention, that it
        // is resuming this continuation rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The result is returned unchanged, whether it is the final value or a signal that the
        // call suspended again.
        Object invokeSuspend = this.this$0.loadPoiListData(null, false, this);
        TraceLogger.end("PoiMapModePageVM@49e4.loadPoiListData$1");
        return invokeSuspend;
    }
}
