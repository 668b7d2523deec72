/*
 * Holder for a diamond list, an IAP list and a list extra, all fixed at construction. Its static
 * helper copies details from IAP entries, keyed by iap id, onto matching diamonds in place.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;
import java.util.Map;

import webcast.api.profit.IapListResult;

public class ExchangeResultBase {
    public final List<? extends Diamond> diamonds;
    public final IapListResult.ListResultExtra listExtra;
    public final List<? extends Diamond> iapList;

    /**
     * Matches entries by iapId and leaves unmatched entries as they are. Each matched entry gets
     * the base IAP in both iapKeyName and mBaseIap.
     */
    public static void mergeDiamondDetails(List<? extends Diamond> data, Map<String, Diamond> diamondMap) {
        for (Diamond diamond : data) {
            Diamond detailedDiamond = diamondMap.get(diamond.iapId);
            if (detailedDiamond != null) {
                diamond.displayInfo = detailedDiamond.displayInfo;
                String baseIap = diamond.iapKeyName = detailedDiamond.mBaseIap;
                diamond.price = detailedDiamond.price;
                diamond.extraDesc = detailedDiamond.extraDesc;
                diamond.mBaseIap = baseIap;
                diamond.name = detailedDiamond.name;
            }
        }
    }

    /**
     * The argument order differs from the field order: iapList comes second and listExtra third.
     */
    public ExchangeResultBase(List<? extends Diamond> diamonds, List<? extends Diamond> iapList, IapListResult.ListResultExtra listExtra) {
        super();

        this.diamonds = diamonds;
        this.listExtra = listExtra;
        this.iapList = iapList;
    }


}
