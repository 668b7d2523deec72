/*
 * Adapts the random-template section of a panel to the SubscribeRequestInfo hooks used when
 * querying store products. Currency comes from the first random template, and the subscribed flag
 * is always false. Fetch failures and product results are logged first and then forwarded to the
 * request listener. Product results are filtered to drop two specific one-time prices before
 * onProductsFiltered receives them.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.RandomPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.sub.GiftSubTemplateInfo;

public final class RandomPanelPurchaseInfo implements SubscribeRequestInfo {
   public final SendSubscriptionPanelData panelData;
   public final GiftSubProductRequestData requestData;

   public RandomPanelPurchaseInfo(SendSubscriptionPanelData panelData, GiftSubProductRequestData requestData) {
      this.requestData = requestData;
      this.panelData = panelData;
   }

   @Override
   public final long getStartTime() {
      // Each call returns the current time rather than the moment the panel was built.
      return System.currentTimeMillis();
   }

   @Override
   public final String getBizSource() {
      return this.requestData.bizSource;
   }

   @Override
   public final String getCurrency() {
      // Returns an empty string when the random panel, its list, its first entry or that entry's
      // currency is missing.
      RandomPanelData randomPanelData = this.panelData.randomPanelData;
      if (randomPanelData != null) {
         List<GiftSubTemplateInfo> templates = randomPanelData.templates;
         if (templates != null) {
            GiftSubTemplateInfo info = ListUtils17.firstOrNull(templates);
            if (info != null) {
               String currency = info.currency;
               if (currency != null) {
                  return currency;
               }
            }
         }
      }

      return "";
   }

   @Override
   public final boolean isSubscribed() {
      return false;
   }

   @Override
   public final void onProductAdded(LoadEvent2 event) {
      SubscribeEvents.reportFetchFailed(this, event);
      this.requestData.listener.onPurchaseRestored(event);
   }

   @Override
   public final void filterProducts(ProductsEvent event) {
      SubscribeEvents.reportProducts(this, event);
      // A null product map stays null. Otherwise a LinkedHashMap keeps the entries in their
      // original iteration order.
      Map<String, IapProductDetail> products = event.products;
      HashMap filtered = null;
      if (products != null) {
         filtered = new LinkedHashMap<>();
         for (Map.Entry entry : products.entrySet()) {
            // Products with no one-time pricing, or with no micros value, are kept.
            AbsIapPricing pricing = ((IapProductDetail) entry.getValue()).oneTimePurchaseProduct;
            if (pricing != null) {
               Long priceMicros = pricing.priceAmountMicros;
               // products with a one-time price of 111.00 or 111.11 are left out
               if (priceMicros != null && (priceMicros.longValue() == 111000000L || priceMicros.longValue() == 111110000L)) {
                  continue;
               }
            }

            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      // The event is changed in place, so the listener receives the filtered map.
      event.products = filtered;
      this.requestData.listener.onProductsFiltered(event);
   }
}
