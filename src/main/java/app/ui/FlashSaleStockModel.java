/*
 * Holds the flash-sale info and its stock record, both read from a popup card's data. isEmpty
 * decides whether there is stock worth showing. The stock always comes from the info, so a card
 * without flash-sale info has neither value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class FlashSaleStockModel extends ComponentData3<PopupCardState> {
    public FlashSaleAtmosphereStock atmosphereStock;
    public FlashSaleAtmosphereInfo flashSaleInfo;

    public final FlashSaleAtmosphereStock getAtmosphereStock() {
        return atmosphereStock;
    }

    public final void setAtmosphereStock(FlashSaleAtmosphereStock flashSaleAtmosphereStock) {
        this.atmosphereStock = flashSaleAtmosphereStock;
    }

    public final FlashSaleAtmosphereInfo getFlashSaleInfo() {
        return flashSaleInfo;
    }

    public final void setFlashSaleInfo(FlashSaleAtmosphereInfo flashSaleAtmosphereInfo) {
        this.flashSaleInfo = flashSaleAtmosphereInfo;
    }

    @Override
    public void init(int i, PopupCardState popupCardState) {
        this.flashSaleInfo = popupCardState.data.getFlashSaleAtmosphereInfo();
        FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardState.data.getFlashSaleAtmosphereInfo();
        this.atmosphereStock = flashSaleAtmosphereInfo != null ? flashSaleAtmosphereInfo.flashSaleAtmosphereStock : null;
    }

    @Override
    public boolean isEmpty() {
        FlashSaleAtmosphereStock flashSaleAtmosphereStock = this.atmosphereStock;
        // The stock must be in activity status 2 to count. Any other status makes the model empty,
        // even when stock remains.
        boolean statusMatches = flashSaleAtmosphereStock != null && flashSaleAtmosphereStock.activityStockStatus == 2;
        boolean soldOut = flashSaleAtmosphereStock != null && flashSaleAtmosphereStock.isSoldOut();
        // Has content only when the stock status is 2, it is not sold out and some stock is left
        return flashSaleAtmosphereStock == null || soldOut || !statusMatches || flashSaleAtmosphereStock.activityStock <= 0;
    }
}
