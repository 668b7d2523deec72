/*
 * Error handler of the chunked bill query: it ends loading, puts back the bill info held in the
 * shared box, sets an error state, completes the waiting collector and then reports the throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;

public final class QueryChunkErrorConsumer<T> implements ValueConsumer {
    public final OrderSubmitAssemViewModel viewModel;
    public final ValueBox<BillInfoData> billInfoRef;
    public final ValueErrorCollector<Unit> completion;

    public QueryChunkErrorConsumer(OrderSubmitAssemViewModel orderSubmitAssemViewModel, ValueBox<BillInfoData> valueBox, ValueErrorCollector<Unit> valueErrorCollector) {
        this.viewModel = orderSubmitAssemViewModel;
        this.billInfoRef = valueBox;
        this.completion = valueErrorCollector;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryRequestByChunk$1$2");
        // The consumed value must be a Throwable; anything else fails this cast.
        Throwable th = (Throwable) obj;
        this.viewModel.hideLoading();
        this.viewModel.restoreBillInfo(this.billInfoRef.element);
        this.viewModel.setState(ConstantHolder.get(217));
        // Completion is signalled before the error is reported, so the waiter is released first.
        this.completion.acceptValue(Unit.INSTANCE);
        ErrorReporter.report(th);
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk$1$2");
    }
}
