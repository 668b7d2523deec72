/*
 * Adapts OrderSubmitAssemViewModel.getBindUrl into a two-argument Kotlin function bound to one
 * view model: invoke casts its arguments to PaymentMethod and Function1, calls getBindUrl, and
 * returns Unit because the method returns void.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BindUrlAction extends FunctionReferenceBase implements Function2 {
    public BindUrlAction(Object viewModel) {
        super(2, viewModel, OrderSubmitAssemViewModel.class, "getBindUrl", "getBindUrl(Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentMethod;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((OrderSubmitAssemViewModel) this.receiver).getBindUrl((PaymentMethod) obj, (Function1) obj2);
        return Unit.INSTANCE;
    }
}
