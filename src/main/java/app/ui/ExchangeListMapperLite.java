/*
 * Converts a DiamondMergedInput into a DiamondPackageList on the IO dispatcher inherited from
 * ExchangeTransformBase. The base IAP list is indexed by iap id, and its details are copied in
 * place onto the wallet list entries and onto the extra's full list. The wallet entries are then
 * split by blank base IAP, and the full list is trimmed to entries that have one. Unlike
 * ExchangeListMapper, no pay channel or recommendations are produced.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.profit.IapListResult;

public final class ExchangeListMapperLite extends ExchangeTransformBase<DiamondMergedInput, DiamondPackageList>
        implements ExchangeListLiteTransform {

    /**
     * Overwrites display info, price, extra description, name and base IAP (also stored as
     * iapKeyName) on each entry whose iapId is found in the map. All other entries keep their
     * values.
     */
    public static final void mergeDiamondDetails(
            List<? extends Diamond> data,
            Map<String, Diamond> diamondMap) {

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

    @Override
    public final Object buildResult(DiamondMergedInput input, CoroutineContinuation<? super DiamondPackageList> continuation) {

        List<Diamond> baseIapList = input.iapList;

        ArrayList packageList = new ArrayList();
        ArrayList reversedPackages = new ArrayList();
        if (baseIapList != null) {
            // Map capacity is derived from the list size, with a default of 10, and is never below
            // 16.
            int mapCapacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(baseIapList, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }

            // On duplicate iap ids, the last entry in the base list supplies the details.
            HashMap diamondMap = new LinkedHashMap(mapCapacity);
            for (Diamond diamond : baseIapList) {
                diamondMap.put(diamond.iapId, diamond);
            }

            mergeDiamondDetails(input.walletList, diamondMap);

            IapListResult.ListResultExtra listExtra = input.listExtra;
            // An extra that is present without a full list gets an empty one before the merging
            // and filtering.
            if (listExtra != null
                    && listExtra.fullList == null
                    && listExtra != null) {
                listExtra.fullList = new ArrayList<>();
            }

            listExtra = input.listExtra;
            List fullListEntries;
            // No extra means the shared empty list, so the second merge does nothing.
            if (listExtra == null || (fullListEntries = listExtra.fullList) == null) {
                fullListEntries = EmptyList2.INSTANCE;
            }
            mergeDiamondDetails(fullListEntries, diamondMap);

            for (Diamond walletIap : input.walletList) {
                // Entries whose base IAP is still blank after merging go to reversedPackages; the
                // rest go to packageList.
                if (StringUtils7.isBlank(walletIap.mBaseIap)) {
                    reversedPackages.add(walletIap);
                } else {
                    packageList.add(walletIap);
                }
            }
        }

        // Runs even when the base IAP list is null, so the filtering does not depend on the merge
        // having run.
        IapListResult.ListResultExtra listExtra = input.listExtra;
        if (listExtra != null) {
            List fullListEntries = listExtra.fullList;
            Collection mergedList;
            if (fullListEntries != null) {
                mergedList = new ArrayList();
                for (Object diamond : fullListEntries)
                    if (!StringUtils7.isBlank(((Diamond) diamond).mBaseIap))
                        mergedList.add(diamond);
            } else {
                mergedList = EmptyList2.INSTANCE;
            }

            // Copies into a new ArrayList, so fullList ends up a fresh mutable list even when the
            // source was the shared empty list.
            listExtra.fullList = new ArrayList(mergedList);
        }
        // Both split lists are empty when the base IAP list was null.
        return new DiamondPackageList(packageList, reversedPackages, input.listExtra);

    }

}
