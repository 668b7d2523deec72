/*
 * Turns a DiamondV3MergedInput into DiamondQueryDataV3 on the IO dispatcher that
 * ExchangeTransformBase switches to. The IAP result list is indexed by iap id. That index
 * overwrites display fields on the input's data entries and on the extra's full list, mutating
 * those Diamond objects in place. The data entries are then split by whether their base IAP is
 * blank. The full list is trimmed to entries that have a base IAP, and a pay channel name is
 * chosen from the recharge V3 flag.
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

/**
 * Merges IAP details into the list data, splits it by base IAP and picks the pay channel.
 */
public final class ExchangeListMapper extends ExchangeTransformBase<DiamondV3MergedInput, DiamondQueryDataV3> implements ExchangeListTransform {

    /**
     * Copies display info, price, extra description, name and base IAP from the detailed entry
     * with the same iapId. Entries with no match are left untouched. Several data entries sharing
     * one iapId all receive the same details.
     */
    public static final void mergeDiamondDetails(List<? extends Diamond> data, Map<String, Diamond> diamondMap) {
        for (Diamond diamond : data) {
            Diamond detailedDiamond = diamondMap.get(diamond.iapId);
            if (detailedDiamond != null) {
                diamond.displayInfo = detailedDiamond.displayInfo;
                // The chained assignment leaves iapKeyName and mBaseIap both equal to the detailed
                // entry's base IAP.
                String baseIap = diamond.iapKeyName = detailedDiamond.mBaseIap;
                diamond.price = detailedDiamond.price;
                diamond.extraDesc = detailedDiamond.extraDesc;
                diamond.mBaseIap = baseIap;
                diamond.name = detailedDiamond.name;
            }
        }
    }

    @Override
    public final Object buildResult(DiamondV3MergedInput input, CoroutineContinuation<? super DiamondQueryDataV3> continuation) {
        // Both lists stay empty when iapResult is null, so the result then has no data entries at
        // all.
        ArrayList data = new ArrayList();
        ArrayList reverseDiamondsList = new ArrayList();
        List<Diamond> iapList = input.iapResult;
        if (iapList != null) {
            // Capacity is derived from the list's size, with 10 as the given default, and is
            // raised to at least 16.
            int mapCapacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iapList, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            // LinkedHashMap keeps insertion order; when two IAP entries share an iapId, the later
            // one wins.
            HashMap diamondMap = new LinkedHashMap(mapCapacity);

            for (Diamond diamond : iapList) {
                diamondMap.put(diamond.iapId, diamond);
            }

            mergeDiamondDetails(input.data, diamondMap);

            IapListResult.ListResultExtra listExtra = input.listExtra;
            // An extra that lacks a full list gets an empty one, so the merge below and the filter
            // after it have a list to work on.
            if (listExtra != null && listExtra.fullList == null && listExtra != null) {
                listExtra.fullList = new ArrayList();
            }

            IapListResult.ListResultExtra currentExtra = input.listExtra;
            List diamonds;
            // Without an extra the shared empty list is used, so the merge does nothing.
            if (currentExtra == null || (diamonds = currentExtra.fullList) == null) {
                diamonds = EmptyList2.INSTANCE;
            }

            mergeDiamondDetails(diamonds, diamondMap);

            for (Diamond diamond : input.data) {
                // A blank base IAP sends an entry to the reverse list. For example, base IAPs "a",
                // "" and "b" give two data entries and one reverse entry.
                if (StringUtils7.isBlank(diamond.mBaseIap)) {
                    reverseDiamondsList.add(diamond);
                } else {
                    data.add(diamond);
                }
            }
        }

        // Runs whether or not iapResult was present, so the full list is filtered whenever an
        // extra exists.
        IapListResult.ListResultExtra resultExtra = input.listExtra;
        if (resultExtra != null) {
            List<Diamond> fullList = resultExtra.fullList;
            Collection result;
            if (fullList != null) {
                result = new ArrayList();
                for (Diamond item : fullList) {
                    if (!StringUtils7.isBlank(item.mBaseIap)) {
                        result.add(item);
                    }
                }
            } else {
                result = EmptyList2.INSTANCE;
            }
            // Replaces the full list with a fresh mutable copy that holds only entries with a
            // non-blank base IAP; a missing list becomes an empty one.
            resultExtra.fullList = new ArrayList(result);
        }


        boolean isV3 = ServiceLocator26.getService(IWalletService.class).isValidForRechargeV3();
        ListV3Result.Extra v3Extra = input.v3Extra;
        // Under V3, the Google Play channel name is chosen only when lastTab equals 1. Any other
        // tab, or a null v3Extra, gives the other name. Outside V3 the Google Play name is always
        // used.
        String payChannelResult =
                isV3
                        ? ((v3Extra != null && v3Extra.lastTab == 1) ? "google_play" : "tiktok")
                        : "google_play";
        // The recommended diamonds and the v3 extra pass through unchanged.
        return new DiamondQueryDataV3(
                data,
                input.listExtra,
                reverseDiamondsList,
                input.recommendedDiamonds,
                input.v3Extra,
                payChannelResult
        );
    }
}
