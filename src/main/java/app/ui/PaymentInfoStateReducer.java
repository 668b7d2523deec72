/*
 * Rebuilds the payment section of the order-submit state after a payment info change. invoke takes
 * the bill from the view model and builds the item list with the method of selectedPaymentInfo. It
 * builds the summary with the extra params of otherPaymentInfo and the session key, and the
 * divider with the payment type, session key, exclusions and detail flag. It then returns a copy
 * of the incoming state with those values. The two payment infos have separate roles: one picks
 * the method for the items, the other supplies extra params to the summary.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** State reducer for payment info item update */
public final class PaymentInfoStateReducer extends LambdaBase implements Function1 {
  public final OrderSubmitAssemViewModel viewModel;
  /**
   * Only its paymentMethod is read, and only for the item list; null gives a null method.
   */
  public final PaymentInfo selectedPaymentInfo;
  public final String paymentType;
  public final boolean showDetails;
  public final List<String> excludedIds;
  /**
   * Only its extraParams are read, for the summary; null leaves the extra map null.
   */
  public final PaymentInfo otherPaymentInfo;
  /**
   * Passed as the session value to both the summary and the divider text.
   */
  public final String sessionKey;

  public PaymentInfoStateReducer(
      OrderSubmitAssemViewModel viewModel,
      PaymentInfo selectedPaymentInfo,
      String paymentType,
      boolean showDetails,
      List<String> excludedIds,
      PaymentInfo otherPaymentInfo,
      String sessionKey) {
    super(1);
    this.viewModel = viewModel;
    this.selectedPaymentInfo = selectedPaymentInfo;
    this.paymentType = paymentType;
    this.showDetails = showDetails;
    this.excludedIds = excludedIds;
    this.otherPaymentInfo = otherPaymentInfo;
    this.sessionKey = sessionKey;
  }

  @Override
  public final Object invoke(Object p1) {
    OrderSubmitState current = (OrderSubmitState) p1;
    BillInfoData billInfo = viewModel.billInfo;
    PaymentInfo paymentInfo = selectedPaymentInfo;

    // current.shouldRefresh is passed back in, so the item list follows the refresh flag the state
    // already holds.
    List itemList = OrderSubmitAssemViewModel.buildItemList(viewModel, billInfo, current.shouldRefresh,
        paymentInfo != null ? paymentInfo.paymentMethod : null,
        viewModel.paymentExtra, true, false, false, 96);

    OrderSummary summaryUI = null;
    if (viewModel.billInfo != null) {
      BillInfoData b2 = viewModel.billInfo;
      PaymentInfo pi = otherPaymentInfo;
      // extra is null when otherPaymentInfo or its params are missing.
      Map extra = pi != null && pi.extraParams != null ? MapUtilsKt.copyMap(pi.extraParams) : null;
      // Only built when the view model has a bill; otherwise summaryUI stays null.
      summaryUI = BillSummaryHelper.buildSummary(
          b2, paymentType, showDetails, 0, excludedIds, extra, sessionKey, 4);
    }

    // An empty string stands in for the divider when there is no bill.
    String divider = viewModel.billInfo != null
        ? viewModel.billInfo.buildSecondaryText(paymentType, sessionKey, excludedIds, showDetails) : "";
    // resolveFormat gets null, so the incoming state's format info is not consulted.
    Object newFmt = viewModel.resolveFormat(null);

    // Trailing ints mark which fields keep their current value
    return OrderSubmitState.copy(current, 0, itemList, summaryUI, false,
        null, null, null, null, null, divider, null, null, null, 0,
        null, null, 0, null, null, false, false, false, null, null,
        false, null, null, null, null, false, null, false, null, null,
        null, false, null, null, null, null, false, false, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, false, null, null, false, null, false, null, 0,
        false, null, null, false, null, null, newFmt, false, null, false,
        null, null, false, null, null, null, null, null, null, null,
        null, false, 0, null, null, null, null, null, null, null,
        null, null, null, null, false, null, null, null, null, false,
        null, null, false, null, -519, -1, -4097, 262143);
  }
}
