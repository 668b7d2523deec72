/*
 * Collects ResponseWrapper values from a flow and decides, for each one, whether to cancel the
 * captured job and whether to refresh the UI. A null response or any non-optimistic response
 * cancels the job. An error-free optimistic response runs FavoriteOptimisticUiTask on the main
 * dispatcher with the captured view model, item params and item id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;

public final class FavoriteStateCollector<T> implements FlowCollector {
    public final CoroutineContextHolder $operationScope;
    public final Job2 $job;
    public final VideoFavoriteVM $viewModel;
    public final VideoItemParams $itemParams;
    public final String $itemId;

    public FavoriteStateCollector(CoroutineContextHolder coroutineScope, Job2 job2, VideoFavoriteVM $tmp2vm$delegate, VideoItemParams $params, String str) {
        this.$operationScope = coroutineScope;
        this.$job = job2;
        this.$viewModel = $tmp2vm$delegate;
        this.$itemParams = $params;
        this.$itemId = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ResponseWrapper response = (ResponseWrapper) obj;
        Object result;
        // A null emission cancels the job with no cause and returns Unit, so no UI work is
        // started.
        if (response == null) {
            this.$job.cancel(null);
            result = Unit.INSTANCE;
        } else {
            // Optimistic responses leave the job running, so a later response can still arrive.
            // Any other type cancels the job, and then the UI step below is skipped as well.
            if (response.type != sourceData2.Optimistic) {
                this.$job.cancel(null);
            }
            // Only an error-free optimistic update refreshes the UI
            if (response.error != null || response.type != sourceData2.Optimistic) {
                return Unit.INSTANCE;
            }
            DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
            result = CoroutineLauncher6.withContext(continuation, coroutineDispatchers.mainDispatcher, new FavoriteOptimisticUiTask(this.$viewModel, this.$itemParams, this.$itemId, null));
            // If withContext suspended, COROUTINE_SUSPENDED is passed back so the caller suspends
            // too. A result that completed at once is mapped to Unit.
            if (result != IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
                return Unit.INSTANCE;
            }
        }
        return result;
    }
}
