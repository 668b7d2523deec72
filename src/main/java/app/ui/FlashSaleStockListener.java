/*
 * Callbacks for flash-sale stock updates. They cover the overall atmosphere stock, plus the stock
 * count or limit at a given position, where the limit may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public interface FlashSaleStockListener {
   void onAtmosphereStockChanged(FlashSaleAtmosphereStock stock);

   void onStockCountChanged(int position, long value);

   void onStockLimitChanged(int position, Integer limit);
}
