/*
 * Derives whether a popup card can still be bought from its state and flash-sale data.
 * isUnavailable ORs the state's disabled flag, the card's sold-out flag and isStockExhausted, and
 * BuyButtonComponent also calls isStockExhausted directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import java.util.List;

public final class AtmosphereUtils {
    public static final boolean isUnavailable(PopupCardState popupCardState) {
        // Evaluation short-circuits in this order, so the stock lookup runs only when neither flag
        // is set.
        return popupCardState.disabled || popupCardState.popupCard.isSoldOut() || isStockExhausted(popupCardState.popupCard);
    }

    public static final boolean isStockExhausted(PopupCardVO popupCardVO) {
        List statuses = ListFactory.listOf(new Integer[]{2, 3});
        FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardVO.getFlashSaleAtmosphereInfo();
        Integer num = null;
        FlashSaleAtmosphere flashSaleAtmosphere = flashSaleAtmosphereInfo != null ? flashSaleAtmosphereInfo.flashSaleAtmosphere : null;
        if (flashSaleAtmosphere != null) {
            num = Integer.valueOf(flashSaleAtmosphere.status);
        }
        // The stock is looked at only when the flash-sale atmosphere status is 2 or 3; for any
        // other status the result is false.
        if (CollectionQueries.contains(statuses, num)) {
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo2 = popupCardVO.getFlashSaleAtmosphereInfo();
            if (flashSaleAtmosphereInfo2 == null) {
                return false;
            }
            FlashSaleAtmosphereStock flashSaleAtmosphereStock = flashSaleAtmosphereInfo2.flashSaleAtmosphereStock;
            // Only an activityStockStatus of exactly 3 counts as exhausted; a missing stock object
            // gives false.
            if (flashSaleAtmosphereStock == null || flashSaleAtmosphereStock.activityStockStatus != 3) {
                return false;
            }
            return true;
        }
        return false;
    }
}
