/*
 * Callback contract that receives the popup card value object when a card is shown or updated.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

public interface PopupCardListener {
    void onCardShown(UsPopupCardVO usPopupCardVO);

    void onCardUpdated(UsPopupCardVO usPopupCardVO);
}
