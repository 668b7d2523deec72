/*
 * Wraps MiniOspViewModel.queryBillInfoSuspendForPaymentPage as a two-argument function bound to
 * one view model. invoke casts the first argument to ChangeInfo and the second to the
 * continuation, then returns the suspend call's result unchanged, which under Kotlin's suspend
 * convention may be a value or a suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import kotlin.jvm.functions.Function2;

public final class MiniOspBillInfoQuery extends FunctionReferenceBase implements Function2, FunctionMarker {
    public MiniOspBillInfoQuery(MiniOspViewModel miniOspViewModel) {
        super(2, miniOspViewModel, MiniOspViewModel.class, "queryBillInfoSuspendForPaymentPage", "queryBillInfoSuspendForPaymentPage(Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/ChangeInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MiniOspViewModel) this.receiver).queryBillInfoSuspendForPaymentPage((ChangeInfo) obj, (CoroutineContinuation) obj2);
    }
}
