/*
 * Supplies the in-app-purchase hooks for WalletPackageFetcher's package-list flow. requestPage
 * fetches the list for the input and a string, and isEmptyResult tests its data. handleResult
 * gathers every iapId from the list and its full list into one DiamondQuery for package details.
 * buildResult merges the list data, a given list and the extra into one input. Each hook hands the
 * fetcher's continuation to a use case and returns that use case's result directly.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import webcast.api.profit.IapListResult;

public final class RechargePackageRepository extends WalletPackageFetcher {
    public final ListV3Api fetchPackagesUseCase;

    public final WalletPackageApi fetchIapPackageUseCase;

    public final DiamondMergeApi fetchV3PackagesUseCase;

    @Override
    public final Object requestPage(FullPackageInput fullPackageInput, String str, GetPackageListContinuation continuation) {
        return this.fetchIapPackageUseCase.execute(new WalletPackageInput(fullPackageInput, str), continuation);
    }

    @Override
    public final boolean isEmptyResult(Object obj) {
        // obj must be a non-null IapListResult with non-null data, or the cast or the call throws.
        return ((IapListResult) obj).data.isEmpty();
    }

    @Override
    public final Object buildResult(List list, Object obj, GetPackageListContinuation continuation) {
        IapListResult iapListResult = (IapListResult) obj;
        return this.fetchV3PackagesUseCase.execute(new DiamondMergedInput(iapListResult.data, list, iapListResult.extra), continuation);
    }

    @Override
    public final Object handleResult(FullPackageInput fullPackageInput, Object obj, GetPackageListContinuation continuation) {
        IapListResult iapListResult = (IapListResult) obj;
        List<Diamond> list;
        // The set removes ids found in both lists. For example, data ids a and b with full-list
        // ids b and c give a, b and c, in the set's iteration order rather than the server's
        // order.
        HashSet hashSet = new HashSet();
        // A null result or null data skips this step, so the query can carry fewer ids or none.
        if (!(iapListResult == null || (list = iapListResult.data) == null)) {
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
            for (Diamond diamond : list) {
                arrayList.add(diamond.iapId);
            }
            hashSet.addAll(arrayList);
        }
        IapListResult.ListResultExtra listResultExtra = iapListResult != null ? iapListResult.extra : null;
        if (!(listResultExtra == null || listResultExtra.fullList == null)) {
            List<Diamond> list2 = listResultExtra.fullList;
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(list2, 10));
            for (Diamond diamond2 : list2) {
                arrayList2.add(diamond2.iapId);
            }
            hashSet.addAll(arrayList2);
        }
        DiamondQuery diamondQuery = new DiamondQuery(ListUtils17.toList(hashSet), fullPackageInput.entrance, fullPackageInput.strategyTaskType);
        return this.fetchPackagesUseCase.execute(diamondQuery, continuation);
    }

    /**
     * Each use case is stored under the interface it is called through; the remaining dependencies
     * go to the base fetcher.
     */
    public RechargePackageRepository(FetchPackagesTask listV3Api, QueryWalletProduct queryWalletProduct, ExchangeListMapperLite exchangeListMapperLite, CurrencyQueryTask currencyQueryTask, RechargePackageLoader rechargePackageLoader, StoreCacheHandler storeCacheHandler, PaymentFlowTracker2 paymentFlowTracker, PackageAnalyticsWriter packageAnalyticsWriter) {
        super(currencyQueryTask, rechargePackageLoader, storeCacheHandler, paymentFlowTracker, packageAnalyticsWriter);
        this.fetchPackagesUseCase = listV3Api;
        this.fetchIapPackageUseCase = queryWalletProduct;
        this.fetchV3PackagesUseCase = exchangeListMapperLite;
    }
}
