/*
 * Holds the flash-sale atmosphere info and the prelaunch promotion label taken from a popup card's
 * data. The model has content when either of the two is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;

public final class FlashSaleLabelModel extends ComponentData3<PopupCardState> {
    public FlashSaleAtmosphereInfo flashSaleAtmosphereInfo;
    public PromotionLabel promotionLabel;

    public final FlashSaleAtmosphereInfo getFlashSaleAtmosphereInfo() {
        return this.flashSaleAtmosphereInfo;
    }

    public final PromotionLabel getPromotionLabel() {
        return this.promotionLabel;
    }

    @Override
    public void init(int i, PopupCardState popupCardStateOrNull) {
        this.flashSaleAtmosphereInfo = popupCardStateOrNull.data.getFlashSaleAtmosphereInfo();
        PromotionInfo promotionInfo = popupCardStateOrNull.data.getPromotionInfo();
        this.promotionLabel = promotionInfo != null ? promotionInfo.getPrelaunchPromotionLabel() : null;
    }

    @Override
    public boolean isEmpty() {
        return flashSaleAtmosphereInfo == null && promotionLabel == null;
    }

    public final void setFlashSaleAtmosphereInfo(FlashSaleAtmosphereInfo info) {
        this.flashSaleAtmosphereInfo = info;
    }

    public final void setPromotionLabel(PromotionLabel label) {
        this.promotionLabel = label;
    }
}
