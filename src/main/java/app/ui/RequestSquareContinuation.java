/*
 * Continuation object for the view model's requestSquareDataAndRecommend call. It holds two
 * booleans in Z$0 and Z$1, the last resume value in result and the resume point in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel", f = "SeriesPanelSquareViewModel.kt", l = {114, 164, 201}, m = "requestSquareDataAndRecommend")
public final class RequestSquareContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final SeriesPanelSquareViewModel this$0;

    public RequestSquareContinuation(SeriesPanelSquareViewModel seriesPanelSquareViewModel, Continuation<? super RequestSquareContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesPanelSquareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesPanelSquareViewModel@be88.requestSquareDataAndRecommend$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as resuming, by Kotlin convention, so
        // the re-entered call can use it as its continuation. Whatever
        // requestSquareDataAndRecommend returns is handed straight back to the resumer.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.requestSquareDataAndRecommend(false, 0, false, this);
        TraceLogger.end("SeriesPanelSquareViewModel@be88.requestSquareDataAndRecommend$1");
        return value;
    }
}
