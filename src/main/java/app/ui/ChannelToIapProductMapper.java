/*
 * Converts a map of SKU id to product request into a flat list of IAPProductDetail, each tagged
 * with the region code from the channel repository. An Inapp request gives one detail with its
 * price list. A Subscription4 request gives one detail per offer, each with that offer's pricing
 * phases and its offer token, offer id and base plan id. Requests of other types fall through to
 * EmptyList2.INSTANCE instead of raising an error. getName gives the action name.
 */
package app.ui;

import com.bytedance.iap.core.model.IAPProductDetail;
import com.bytedance.iap.core.model.IAPProductPrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 内购商品信息Action
 */
public final class ChannelToIapProductMapper implements Action10 {

    /**
     * Used only to read the region code, once for each Inapp request and once for each
     * subscription offer.
     */
    public final IapChannel channelRepository;

    public ChannelToIapProductMapper(IapChannel channelRepository) {
        this.channelRepository = channelRepository;
    }

    @Override
    public final Object perform(Object input, CoroutineContinuation continuation) {
        // The input must be a Map keyed by String SKU ids with ProductIdProvider2 values, because
        // both are cast without checks.
        Map productTypeMap = (Map) input;
        ArrayList productList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) productTypeMap.entrySet()) {

            ProductIdProvider2 request = (ProductIdProvider2) entry.getValue();
            List productDetails;

            if (request instanceof Inapp) {
                String skuId = (String) entry.getKey();
                Inapp inappRequest = (Inapp) request;
                String productId = inappRequest.productId;
                ProductType typeEnum = ProductType.INAPP;
                String productTitle = inappRequest.title;
                String desc = inappRequest.description;
                String region = this.channelRepository.getCurrentRegionCode();
                List pricingList = inappRequest.prices;
                ArrayList pricingDetails = new ArrayList(CollectionUtils2.sizeOrDefault(pricingList, 10));

                // Each SimplePrice2 becomes one IAPProductPrice with the same amount, currency
                // code and formatted text, in list order.
                for (Object pItem : pricingList) {
                    SimplePrice2 price = (SimplePrice2) pItem;
                    pricingDetails.add(new IAPProductPrice(price.amount, price.currencyCode, price.formattedPrice));
                }

                // An Inapp detail always gets an empty string and null offer token, offer id and
                // base plan id, and its list holds exactly one item.
                productDetails = Collections.singletonList(new IAPProductDetail(productId, skuId, typeEnum, productTitle, desc, region, "", pricingDetails, null, null, null));
            } else {
                if (request instanceof Subscription4) {
                    String skuId = (String) entry.getKey();
                    Subscription4 subsRequest = (Subscription4) request;
                    List offerList = subsRequest.offers;

                    // A subscription with no offers adds nothing; two offers give two details that
                    // share product id, SKU id, title and description but have separate prices and
                    // offer fields.
                    productDetails = new ArrayList(CollectionUtils2.sizeOrDefault(offerList, 10));

                    for (Object oItem : offerList) {
                        Offer offerItem = (Offer) oItem;
                        String productId = subsRequest.productId;
                        ProductType typeEnum = ProductType.SUBSCRIPTION;
                        String productTitle = subsRequest.title;
                        String desc = subsRequest.description;
                        String region = this.channelRepository.getCurrentRegionCode();
                        List details = offerItem.pricingPhases;
                        ArrayList pricingDetails = new ArrayList(CollectionUtils2.sizeOrDefault(details, 10));

                        for (Object dItem : details) {
                            PricingPhase phase = (PricingPhase) dItem;
                            pricingDetails.add(new IAPProductPrice(phase.amount, phase.currencyCode, phase.formattedPrice));
                        }
                        productDetails.add(new IAPProductDetail(productId, skuId, typeEnum, productTitle, desc, region, "", pricingDetails, offerItem.offerToken, offerItem.offerId, offerItem.basePlanId));
                    }
                } else productDetails = EmptyList2.INSTANCE;
            }
            // Appends this entry's details to the output, so the result follows the input map's
            // iteration order.
            ListUtils14.addAllTo(productDetails, productList);

        }

        return productList;
    }

    @Override
    public final String getName() {
        return "map_channel_to_iap_product_details";
    }
}
