/*
 * Loads non-fan user data for a bound fetch parameter, then queries subscription products for the
 * packages in that data. bind must come first: it stores the parameter and marks it as a
 * subscription fetch. Both load and onDataLoaded do nothing while no parameter is bound. load
 * sends the user data request. When data reaches onDataLoaded, it logs a fetch-start event,
 * collects each package's iapid and hands the query result to a NonFanPurchaseCallback.
 */
package app.ui;

import Y.FansTaskConsumer;
import Y.InteractionResponseConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrelin.api.fans.GetNonFansUserDataResponse;

import webcast.data.SuperFanPackage;

public final class NonFanUserDataFetchTask extends TemplateLoader3 {

    /**
     * Null until bind receives a FansProductFetchParam; any other listener type leaves it null.
     */
    public FansProductFetchParam<GetNonFansUserDataResponse.Data> fetchParam;

    @Override // app.ui.TemplateLoader3
    public final void onDataLoaded(Object obj) {
        GetNonFansUserDataResponse.Data data = (GetNonFansUserDataResponse.Data) obj;
        FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam = this.fetchParam;
        if (fansProductFetchParam != null) {
            IapServiceHolder iapServiceHolder = new IapServiceHolder();
            Map<String, String> trackingParams = SuperFanTracker.buildTrackingParams(fansProductFetchParam);
            EventBuilder13 eventBuilder = EventFactory.create("livesdk_pcs_payment_fetch_product_start");
            eventBuilder.params.putAll(trackingParams);
            eventBuilder.report(EventType7.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
            // Taken after the start event is reported, and passed to the purchase callback to time
            // the product query.
            long currentTimeMillis = System.currentTimeMillis();
            List<SuperFanPackage> list2 = data.allPkgInfos;
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
            for (SuperFanPackage superFanPackage : list2) {
                arrayList.add(superFanPackage.iapid);
            }
            List<String> productIds = ListUtils17.toList(arrayList);
            NonFanPurchaseCallback purchaseCallback = new NonFanPurchaseCallback(data, fansProductFetchParam, currentTimeMillis);
            // Queries with product type "subs" using the iapid collected from each package.
            iapServiceHolder.service.querySubscriptions(new ProductQuery2("YOUR_MERCHANT_ID", productIds, "subs"), purchaseCallback);
        }
    }

    @Override // app.ui.TemplateLoader3
    public final void bind(GiftSubListener giftSubListener) {
        FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam = null;
        if (giftSubListener instanceof FansProductFetchParam) {
            fansProductFetchParam = (FansProductFetchParam) giftSubListener;
        }
        this.fetchParam = fansProductFetchParam;
        if (fansProductFetchParam != null) {
            // Set before super.bind so the flag is already on when the base class receives the
            // listener.
            fansProductFetchParam.isSubscription = true;
        }
        super.bind(giftSubListener);
    }

    @Override // app.ui.TemplateLoader3
    public final void load() {
        FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam = this.fetchParam;
        if (fansProductFetchParam != null) {
            NonFanUserDataHelper nonFanUserDataHelper = new NonFanUserDataHelper(fansProductFetchParam);
            LoaderCallback loaderCallback = this.loaderCallback;
            long currentTimeMillis = System.currentTimeMillis();
            // Both consumers get the same start time and helper; the response is handled inside
            // them, not here.
            nonFanUserDataHelper.request.createRequest().subscribe(new InteractionResponseConsumer(currentTimeMillis, nonFanUserDataHelper, loaderCallback, 2), new FansTaskConsumer(currentTimeMillis, nonFanUserDataHelper, 1));
        }
    }

    @Override // app.ui.TemplateLoader3
    public final void onDestroy() {
    }
}
