/*
 * Turns a map of fetched prices into a display price for one item and hands it to the Lynx overlay
 * service. On each change it picks a price string and stores it in the service's priceData as a
 * JSON object with a price key. If the service's view reference still holds a SparkView, that view
 * is also sent an onPriceFetched event with the same data.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.feed.model.PriceInfo;
import com.ss.android.ugc.aweme.xplatform.serviceimpl.PaidContentLynxOverlayServiceImpl;

import java.lang.ref.Reference;
import java.util.Map;

import org.json.JSONObject;

public final class PaidContentPriceObserver<T> implements Observer {
    public final long itemId;
    public final PriceInfo priceInfo;
    public final PriceInfo fallbackPriceInfo;
    public final PaidContentLynxOverlayServiceImpl overlayService;
    public final Aweme aweme;

    public PaidContentPriceObserver(long itemId, PriceInfo priceInfo, PriceInfo fallbackPriceInfo, PaidContentLynxOverlayServiceImpl overlayService, Aweme aweme) {
        this.itemId = itemId;
        this.priceInfo = priceInfo;
        this.fallbackPriceInfo = fallbackPriceInfo;
        this.overlayService = overlayService;
        this.aweme = aweme;
    }
    
    @Override
    public final void onChanged(Object t) {
        try {
            // The map is looked up with the item id boxed as a Long. A missing entry leaves this
            // null and goes straight to the USD fallback.
            PricesWithCurrency pricesWithCurrency = (PricesWithCurrency) ((Map) t).get(itemId);
            View view = null;
            String price;
            resolvePrice: {
                if (pricesWithCurrency != null) {
                    PaidContentInfo paidContentInfo = aweme.mPaidContentInfo;
                    // When single-video purchase is enabled, the single-video price is used.
                    // Otherwise a non-empty discounted price wins over the list price; for
                    // example, a discountedPrice of "" and a price of "$4.99" yields "$4.99".
                    if (paidContentInfo != null && paidContentInfo.getEnableSingleVideoPurchase()) {
                        price = pricesWithCurrency.singleVideoPrice;
                    } else {
                        String discountedPrice = pricesWithCurrency.discountedPrice;
                        if (discountedPrice != null && discountedPrice.length() != 0) {
                            price = pricesWithCurrency.discountedPrice;
                        } else {
                            price = pricesWithCurrency.price;
                        }
                    }
                    // A chosen price that is null does not exit here; it falls through to the USD
                    // fallback.
                    if (price != null) {
                        break resolvePrice;
                    }
                }
                // Fall back to the USD price of the given price infos
                if (priceInfo != null) {
                    // The fallback prefixes the USD amount with '$': an amount of 1.99 gives
                    // "$1.99". priceInfo is preferred over fallbackPriceInfo, and with neither the
                    // price is the empty string.
                    price = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append('$').append(priceInfo.getPriceInUsd()));
                } else if (fallbackPriceInfo != null) {
                    price = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append('$').append(fallbackPriceInfo.getPriceInUsd()));
                } else {
                    price = "";
                }
            }

            PaidContentLynxOverlayServiceImpl service = overlayService;
            JSONObject priceData = new JSONObject();
            priceData.put("price", price);
            // priceData is replaced on every change, even when no view is attached, so the service
            // always holds the latest price.
            service.priceData = priceData;

            Reference viewRef = overlayService.viewRef;
            if (viewRef != null) {
                view = (View) viewRef.get();
            }
            // Only a SparkView receives the event. A cleared reference or any other view type
            // leaves the new price only in priceData.
            if (view instanceof SparkView) {
                SparkView sparkView = (SparkView) view;
                if (sparkView != null) {
                    sparkView.sendEvent("onPriceFetched", overlayService.priceData);
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the checked JSONException that put can throw, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave onChanged, which declares no
     * exceptions. This method always throws and never returns normally.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
