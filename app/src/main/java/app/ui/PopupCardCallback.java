/*
 * Receives a popup card together with whether it is shown, a reason, a source and extra values.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

import java.util.Map;

public interface PopupCardCallback {
    void onPopupCard(UsPopupCardVO popupCard, boolean isShow, String reason, String source, Map<String, ? extends Object> extras);
}
