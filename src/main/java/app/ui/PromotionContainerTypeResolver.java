/*
 * Picks the promotion container type string from the promotion data that matches the highlight's
 * promotionType: 0 reads the voucher, 1 reads the activity, and 2 reads the expansion voucher's
 * final voucher info. An empty string is returned whenever the type is null or any other value,
 * any object on the path is null, or the stored type string is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.ActivityDisplay;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.ExpansionVoucher;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.HighlightData;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PromotionDaInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.VoucherInfo;

public final class PromotionContainerTypeResolver {
    /**
     * Only the branch named by promotionType is tried, so type 1 with a null activity gives ""
     * even if a voucher is present. highlightData itself must not be null.
     */
    public static final String resolvePromotionContainerType(HighlightData highlightData) {
        String str;
        VoucherInfo voucherInfo;
        PromotionDaInfo daInfo;
        ActivityDisplay activityDisplay;
        PromotionDaInfo daInfo2;
        ExpansionVoucher expansionVoucher;
        VoucherInfo voucherInfo2;
        PromotionDaInfo daInfo3;
        Integer num = highlightData.promotionType;
        if (num != null) {
            if (num.intValue() == 0 && (voucherInfo2 = highlightData.voucher) != null && (daInfo3 = (PromotionDaInfo) voucherInfo2.daInfo$delegate.getValue()) != null) {
                String str2 = daInfo3.promotionContainerType;
                return str2 != null ? str2 : "";
            } else if (num.intValue() == 1 && (activityDisplay = highlightData.activity) != null && (daInfo2 = (PromotionDaInfo) activityDisplay.daInfo$delegate.getValue()) != null) {
                String str3 = daInfo2.promotionContainerType;
                return str3 != null ? str3 : "";
            } else if (num.intValue() == 2 && (expansionVoucher = highlightData.expansionVoucher) != null && (voucherInfo = expansionVoucher.finalVoucherInfo) != null && (daInfo = (PromotionDaInfo) voucherInfo.daInfo$delegate.getValue()) != null) {
                return (str = daInfo.promotionContainerType) == null ? "" : str;
            }
        }
        return "";
    }
}
