/*
 * Popup card payload that adds flash-sale, atmosphere tag and stock data, plus pinned, selected
 * and sold-out flags, on top of the base loaded, hidden and closed flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class PopupCardState extends MuralData<PopupCardVO> {
   public Long flashSaleId;
   public AtmosphereTag atmosphereTag;
   /**
    * Boxed, so an unknown stock count stays null and is distinct from a count of zero.
    */
   public Integer stockCount;
   public boolean isPinned;
   public boolean isSelected;
   public boolean isSoldOut;

   public PopupCardState(PopupCardVO data) {
      super(data);
      data.getFlashSaleAtmosphereInfo();
   }
}
