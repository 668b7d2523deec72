/*
 * MuralData wrapper that narrows its payload to a PopupCardVO and adds nothing beyond the typed
 * constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class PopupCardValue extends MuralData<PopupCardVO> {
   public PopupCardValue(PopupCardVO data) {
      super(data);
   }
}
