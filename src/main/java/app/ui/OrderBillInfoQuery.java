/*
 * Wraps OrderSubmitAssemViewModel.queryBillInfoSuspendForPaymentPage as a two-argument function.
 * The receiver is taken as Object and only cast when invoke runs; invoke passes the ChangeInfo and
 * the continuation through and returns the suspend call's result, a value or a suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.jvm.functions.Function2;

public final class OrderBillInfoQuery extends FunctionReferenceBase implements Function2, FunctionMarker {
    public OrderBillInfoQuery(Object viewModel) {
        super(2, viewModel, OrderSubmitAssemViewModel.class, "queryBillInfoSuspendForPaymentPage", "queryBillInfoSuspendForPaymentPage(Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/ChangeInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderSubmitAssemViewModel) this.receiver).queryBillInfoSuspendForPaymentPage((ChangeInfo) obj, (CoroutineContinuation) obj2);
    }
}
