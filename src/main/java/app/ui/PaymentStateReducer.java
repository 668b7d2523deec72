/*
 * Rebuilds the payment section of the order-submit state using the view model's own payment info
 * for both the item list and the summary. invoke reads the independent-price setting, builds the
 * items with the current payment method, and builds the summary with the payment info's extra
 * params and paymentSubType. It derives the divider text and returns a copy of the incoming state
 * with those fields replaced. The format is not recomputed here.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** State reducer for payment info page update */
public final class PaymentStateReducer extends LambdaBase implements Function1 {
  public final OrderSubmitAssemViewModel viewModel;
  public final String paymentType;
  public final boolean showDetails;
  public final List<String> excludedIds;
  /**
   * Passed as the session argument to both the summary and the divider builders.
   */
  public final String paymentSubType;

  public PaymentStateReducer(
      OrderSubmitAssemViewModel viewModel,
      String paymentType,
      boolean showDetails,
      List<String> excludedIds,
      String paymentSubType) {
    super(1);
    this.viewModel = viewModel;
    this.paymentType = paymentType;
    this.showDetails = showDetails;
    this.excludedIds = excludedIds;
    this.paymentSubType = paymentSubType;
  }

  @Override
  public final Object invoke(Object p1) {
    OrderSubmitState current = (OrderSubmitState) p1;
    BillInfoData billInfo = viewModel.billInfo;
    // The setting is read on every invoke and passed to buildItemList, so a change takes effect on
    // the next update.
    boolean enabled = EcPaymentIndependentPriceConfigSettings.isEnabled();
    PaymentInfo paymentInfo = viewModel.paymentInfo;

    // The refresh flag comes from the incoming state, and the method from the view model's payment
    // info, or null when there is none.
    List itemList = OrderSubmitAssemViewModel.buildItemList(viewModel, billInfo, current.shouldRefresh,
        paymentInfo != null ? paymentInfo.paymentMethod : null,
        viewModel.paymentExtra, true, false, enabled, 32);

    OrderSummary summaryUI = null;
    if (viewModel.billInfo != null) {
      BillInfoData b2 = viewModel.billInfo;
      PaymentInfo pi = viewModel.paymentInfo;
      // The extra params map is passed as it stands; it is null when there is no payment info.
      Map extra = pi != null ? pi.extraParams : null;
      // Only built when the view model has a bill; otherwise summaryUI is null.
      summaryUI = BillSummaryHelper.buildSummary(
          b2, paymentType, showDetails, 0, excludedIds, extra, paymentSubType, 4);
    }

    // The last argument is fixed at false, so showDetails affects the summary but not this text;
    // the text is empty with no bill.
    String divider = viewModel.billInfo != null
        ? viewModel.billInfo.buildSecondaryText(paymentType, paymentSubType, excludedIds, false) : "";

    // Trailing ints mark which fields keep their current value
    return OrderSubmitState.copy(current, 0, itemList, summaryUI, false,
        null, null, null, null, null, divider, null, null, null, 0,
        null, null, 0, null, null, false, false, false, null, null,
        false, null, null, null, null, false, null, false, null, null,
        null, false, null, null, null, null, false, false, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, false, null, null, false, null, false, null, 0,
        false, null, null, false, null, null, null, false, null, false,
        null, null, false, null, null, null, null, null, null, null,
        null, false, 0, null, null, null, null, null, null, null,
        null, null, null, null, false, null, null, null, null, false,
        null, null, false, null, -519, -1, -32769, 262143);
  }
}
