/*
 * A one-argument function that, given a view callback, hands it the view model's payment info
 * together with the captured bill info and refresh flag. It returns Unit so it can be used as a
 * Kotlin Function1.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes bill info and the current payment info to a view callback */
public final class BillInfoApplier extends LambdaBase implements Function1 {
  public final BillInfoData billInfo;
  public final OrderSubmitAssemViewModel viewModel;
  public final boolean shouldRefresh;

  public BillInfoApplier(
      BillInfoData billInfo, OrderSubmitAssemViewModel viewModel, boolean shouldRefresh) {
    super(1);
    this.billInfo = billInfo;
    this.viewModel = viewModel;
    this.shouldRefresh = shouldRefresh;
  }

  @Override
  public final Object invoke(Object p1) {
    OspViewCallback callback = (OspViewCallback) p1;
    // viewModel.paymentInfo is read when invoke runs, not when the applier is built, so the
    // callback sees the payment info current at dispatch time.
    callback.onPaymentInfoUpdated(viewModel.paymentInfo, billInfo, shouldRefresh);
    return Unit.INSTANCE;
  }
}
