/*
 * Builds an order-summary list item from bill info, combining a bill summary model with optional
 * platform promotion info and the given donation module.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.List;

public final class CheckoutItemFactory {
    public static final UsOrderSummaryItem createCheckoutItem(BillInfoData billInfoData, String str, boolean z, List<String> list, DonationModuleVo donationModuleVo, String str2) {
        PromotionInfo promotionInfo;
        BillSummaryModel summaryModel = BillSummaryHelper.getSummaryModel(billInfoData, str, z, 0, list, null, str2, 20);
        // Promotion info is built only when the bill has a platform promotion; otherwise the item
        // gets null. billInfoData must be non-null here and in the call above.
        if (billInfoData.platformPromotion != null) {
            promotionInfo = PromotionInfoMapper.buildPromotionInfo(billInfoData, 0);
        } else {
            promotionInfo = null;
        }
        return new UsOrderSummaryItem(summaryModel, promotionInfo, donationModuleVo, null, 24);
    }
}
