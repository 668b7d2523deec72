/*
 * Takes the bill-info response for one chunk and wraps it in a BillInfoChunkTask together with the
 * view model and chunk index. The optApiCallback value of the lazily loaded callback model decides
 * how the task runs. Value 2 submits it through the view model's repository with the scheduling
 * arguments 1L and 0. If isApiCallbackEnabled reports true, the task is submitted with null
 * arguments. Otherwise it runs at once on the calling thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspCallbackOptModel;

public final class BillInfoChunkConsumer<T> implements ValueConsumer {
    public final OrderSubmitAssemViewModel viewModel;
    public final int chunkIndex;
    public BillInfoChunkConsumer(OrderSubmitAssemViewModel viewModel, int chunkIndex) {
        this.viewModel = viewModel;
        this.chunkIndex = chunkIndex;
    }
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync$2$1");
        BillInfoResponse it = (BillInfoResponse)obj;
        BillInfoChunkTask task = new BillInfoChunkTask(viewModel, it, chunkIndex);
        EcomOspCallbackOptModel value = (EcomOspCallbackOptModel) EcomOspCallbackOptConfig.optModelLazy.getValue();
        Integer num;
        // A null model or a null optApiCallback counts as "not 2" and falls into this first
        // branch.
        if (value == null || (num = (value).optApiCallback) == null || num.intValue() != 2) {
            // This is reached only when optApiCallback is not 2, so it is true only for 1. For
            // example, a value of 0 or a null model runs the task directly.
            if (EcomOspCallbackOptConfig.isApiCallbackEnabled()) {
                // If billInfoViewModel or its repository is null, the task is neither submitted
                // nor run.
                TaskHost host = viewModel.billInfoViewModel;
                if (host != null) {
                    Repository repository = host.repositoryDeps;
                    if (repository != null) {
                        repository.submit(new ScheduledTask(task, null, null), true);
                    }
                }
            } else {
                task.run();
            }
        } else {
            TaskHost host = viewModel.billInfoViewModel;
            if (host != null) {
                Repository repository = host.repositoryDeps;
                if (repository != null) {

                    ScheduledTask wrapper = new ScheduledTask(task, 1L, 0);
                    repository.submit(wrapper, true);
                }
            }
        }
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync$2$1");
    }
}
