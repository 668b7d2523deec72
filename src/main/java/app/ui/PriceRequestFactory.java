/*
 * Builds PriceInfoRequestParams in three steps. It runs the price version check on
 * PayHelper.helper, feeds the check's three results into a detailed bill summary, then copies the
 * bill items, total, pre-promotion payment and invisible params out of that summary.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PriceInfoRequestParams;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;

import java.util.List;

public final class PriceRequestFactory {
   public static PriceInfoRequestParams buildPriceRequest(
      PaymentInfo paymentInfo, BillInfoData billInfoData, String paymentFrom
   ) {
      PipoBnplHelper helper = PayHelper.helper;
      Summary summary;
      PaymentMethodsData paymentMethods;
      String invisibleParams;
      // Payment methods come from the bill data when it is present; the version check still runs
      // when billInfoData is null.
      if (billInfoData != null) {
         paymentMethods = billInfoData.paymentMethods;
      } else {
         paymentMethods = null;
      }

      // The triple's first value is unboxed as a Boolean, so it must be non-null; the second is
      // read as a String and the third as a List.
      ValueTriple checkResult = helper.getPriceVersionCheckResult(paymentInfo, false, paymentMethods, true);
      boolean checkPassed = (Boolean)checkResult.getFirst();
      String checkValue = (String)checkResult.getSecond();
      List checkItems = (List)checkResult.getThird();
      // Without bill data no summary is built, and all four values passed to the result below are
      // then null.
      if (billInfoData != null) {
         summary = BillSummaryBuilder.getBillSummaryDetailed(billInfoData, checkValue, checkPassed, checkItems, null, paymentFrom);
      } else {
         summary = null;
      }

      if (summary != null) {
         invisibleParams = summary.invisibleParams;
      } else {
         invisibleParams = null;
      }

      List<BillItem> billItems;
      if (summary != null) {
         billItems = summary.billItems;
      } else {
         billItems = null;
      }

      Price total;
      if (summary != null) {
         total = summary.total;
      } else {
         total = null;
      }

      Price paymentBeforePayPromotion;
      if (summary != null) {
         paymentBeforePayPromotion = summary.paymentBeforePayPromotion;
      } else {
         paymentBeforePayPromotion = null;
      }

      return new PriceInfoRequestParams(billItems, total, paymentBeforePayPromotion, invisibleParams);
   }
}
