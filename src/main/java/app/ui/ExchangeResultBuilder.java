/*
 * Builds the V3 query result from the fields given at construction, running directly on the
 * caller's thread inside build. The IAP list is indexed by iap id, and its details are copied onto
 * the data entries and the extra's full list. The data is then split by blank base IAP, and the
 * full list is trimmed to entries with a base IAP. A pay channel name is chosen from the recharge
 * V3 flag. Under V3, the extra diamonds are copied into a new list, and switchable ones get
 * toolbarTheme 7.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.profit.IapListResult;
import webcast.api.profit.ListV3Result;

public final class ExchangeResultBuilder extends ExchangeResultBase {

    /**
     * Entries to enrich and split; the same list is also passed to the base class as its diamonds.
     */
    public final List<? extends Diamond> data;
    /**
     * Only read under recharge V3; otherwise the result carries null in their place.
     */
    public final List<? extends Diamond> extraDiamonds;
    public final ListV3Result.Extra v3Extra;
    /**
     * Hides the base class's iapList field; both hold the same list after construction.
     */
    public final List<? extends Diamond> iapList;

    /**
     * 执行构建逻辑
     */
    public final DiamondPackageList build() {
        ArrayList validDiamonds = new ArrayList();
        ArrayList reversedDiamonds = new ArrayList();

        List<? extends Diamond> iapDiamonds = iapList;
        // Stays null unless V3 is on and extraDiamonds is non-null.
        ArrayList processedExtraDiamonds = null;
        if (iapDiamonds != null) {
            // Capacity comes from the IAP list size (default 10) and is floored at 16.
            int mapCapacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iapDiamonds, 10));
            if (mapCapacity < 16) mapCapacity = 16;
            // A later IAP entry with a repeated iap id replaces the earlier one.
            HashMap diamondMap = new LinkedHashMap(mapCapacity);
            for (Diamond diamond : iapDiamonds) {
                diamondMap.put(diamond.iapId, diamond);
            }

            // Resolves to this class's static helper, which mutates the Diamond objects in data in
            // place.
            mergeDiamondDetails(data, diamondMap);

            IapListResult.ListResultExtra extra = listExtra;
            // An extra without a full list gets an empty one, so both later steps see a list.
            if (extra != null && extra.fullList == null && extra != null) {
                extra.fullList = new ArrayList();
            }

            List fullList;
            extra = listExtra;
            if (extra == null || (fullList = extra.fullList) == null) {
                fullList = EmptyList2.INSTANCE;
            }
            mergeDiamondDetails(fullList, diamondMap);

            for (Diamond diamond : data) {
                // A blank base IAP sends an entry to reversedDiamonds. For example, base IAPs "x"
                // and "" give one valid and one reversed entry.
                if (StringUtils7.isBlank(diamond.mBaseIap)) {
                    reversedDiamonds.add(diamond);
                } else {
                    validDiamonds.add(diamond);
                }
            }
        }

        // Runs even without an IAP list. The full list becomes a new list holding only entries
        // with a non-blank base IAP, or an empty list if it was missing.
        IapListResult.ListResultExtra extra = listExtra;
        if (extra != null) {
            List fullList = extra.fullList;
            Collection filteredDiamonds;
            if (fullList != null) {
                filteredDiamonds = new ArrayList();
                for (Object item : fullList) {
                    if (!StringUtils7.isBlank(((Diamond) item).mBaseIap)) {
                        filteredDiamonds.add(item);
                    }
                }
            } else {
                filteredDiamonds = EmptyList2.INSTANCE;
            }

            extra.fullList = new ArrayList(filteredDiamonds);
        }

        boolean isV3 = ServiceLocator26.getService(IWalletService.class)
                .isValidForRechargeV3();
        String payChannelResult;
        // Under V3, lastTab 1 selects the Google Play channel name, while any other tab or a null
        // v3Extra selects the other name. Outside V3 it is always the Google Play name.
        if (isV3) {
            if (v3Extra != null && v3Extra.lastTab == 1) {
                payChannelResult = "google_play";
            } else {
                payChannelResult = "tiktok";
            }
        } else {
            payChannelResult = "google_play";
        }

        List extraList;
        if (isV3) {
            extraList = extraDiamonds;
            if (extraList != null) {
                // The new list is presized to the extra list's size, with a default of 10.
                ArrayList extraTestDiamonds = new ArrayList(CollectionUtils2.collectionSizeOrDefault(extraList, 10));
                for (Object next : extraList) {
                    Diamond diamond = (Diamond) next;
                    // Mutates the shared Diamond: switchable entries get toolbarTheme 7, and every
                    // entry is kept in its original order.
                    if (diamond.isSwitchable()) {
                        diamond.toolbarTheme = 7;
                    }
                    extraTestDiamonds.add(diamond);
                }
                processedExtraDiamonds = extraTestDiamonds;
            }
        }

        // The split lists are empty when iapList was null; listExtra and v3Extra pass through
        // unchanged.
        return new DiamondQueryDataV3(
                validDiamonds,
                listExtra,
                reversedDiamonds,
                processedExtraDiamonds,
                v3Extra,
                payChannelResult
        );
    }

    /**
     * Copies display info, price, extra description, name and base IAP (into both iapKeyName and
     * mBaseIap) from the entry with the same iapId. Unmatched entries stay as they are.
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


    public ExchangeResultBuilder(List<? extends Diamond> data, List<? extends Diamond> extraDiamonds,
                                 ListV3Result.Extra v3Extra, List<? extends Diamond> iapList) {
        // Hands data and iapList to the base class with a null list extra.
        super(data, iapList, null);
        this.data = data;
        this.extraDiamonds = extraDiamonds;
        this.v3Extra = v3Extra;
        this.iapList = iapList;
    }
}
