/*
 * Resume step for readAndAppendRemainingChunks of FeedSkylightListViewModel. It stores the
 * incoming value and flags label. It then calls viewModel.readAllChunks with null, 0, 0, null and
 * itself as the continuation, and returns that call's result, with trace markers named after
 * readAndAppendRemainingChunks around it.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel",
        f = "FeedSkylightListViewModel.kt",
        l = 571,
        m = "readAndAppendRemainingChunks"
)
public final class ReadAndAppendChunksContinuation extends SuspendContinuationImpl {
    // Suspend fields
    public PagedDataSource chunkReader;
    public Object key;
    public IntHolder indexHolder;
    public int chunkCount;
    public int chunkIndex;

    // Instance fields
    public Object result;
    public int label;
    public final FeedSkylightListViewModel viewModel;

    public ReadAndAppendChunksContinuation(FeedSkylightListViewModel viewModel, CoroutineContinuation<? super ReadAndAppendChunksContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("FeedSkylightListViewModel@458.readAndAppendRemainingChunks$1");
        result = o;
        // Setting the sign bit leaves the lower bits intact, so label 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        Object result = this.viewModel.readAllChunks(null, 0, 0, null, this);
        TraceLogger.end("FeedSkylightListViewModel@458.readAndAppendRemainingChunks$1");
        return result;
    }
}
