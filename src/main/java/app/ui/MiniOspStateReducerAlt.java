/*
 * Recomputes the payment section of the order-submit state from a MiniOspViewModel. On invoke it
 * builds the item list from the view model's stored bill and payment info, the summary and divider
 * from that bill plus the captured type, flag and excluded ids, and a format from resolveFormat.
 * It then returns a copy of the incoming state with those values set. A view model without a bill
 * yields a null summary and an empty divider.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** State reducer for mini osp payment page update (alt version) */
public final class MiniOspStateReducerAlt extends LambdaBase implements Function1 {
  public final MiniOspViewModel viewModel;
  public final String paymentType;
  public final boolean showDetails;
  public final List<String> excludedIds;

  public MiniOspStateReducerAlt(
      MiniOspViewModel viewModel,
      String paymentType,
      boolean showDetails,
      List<String> excludedIds) {
    super(1);
    this.viewModel = viewModel;
    this.paymentType = paymentType;
    this.showDetails = showDetails;
    this.excludedIds = excludedIds;
  }

  @Override
  public final Object invoke(Object p1) {
    OrderSubmitState current = (OrderSubmitState) p1;
    // The list is built whether or not a bill is present; a null bill is passed through unchanged.
    List itemList = viewModel.buildItemList(viewModel.billInfo, viewModel.paymentInfo, true);
    OrderSummary summaryUI = null;
    if (viewModel.billInfo != null) {
      // Built only with a bill; the extra params and session arguments are null.
      summaryUI = BillSummaryHelper.buildSummary(viewModel.billInfo, paymentType, showDetails, 0, excludedIds, null, null, 52);
    }
    // An empty string is used in place of null when the view model has no bill.
    String divider = viewModel.billInfo != null
        ? viewModel.billInfo.buildSecondaryText(paymentType, null, excludedIds, showDetails) : "";
    // Called with null, so nothing from the incoming state's format info is used.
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
