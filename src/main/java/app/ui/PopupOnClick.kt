/*
 * Purchase event for a popup click, carrying its optional marketplace popup parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.behavior.popup.MarketplacePopupParams

data class PopupOnClick(val onClickParams: MarketplacePopupParams?) : PurchaseEvent()
