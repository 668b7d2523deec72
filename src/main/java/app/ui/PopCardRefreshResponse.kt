package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import app.ui.LazyServiceHolder
import app.ui.ValueBox

/**
 * 按当前弹卡的商品 id 刷新置顶商品
 */
internal suspend fun startRefresh(
    roomId: String,
    popCardVo: ValueBox<PopupCardVO?>,
    pinProductSource: String?,
    pinSceneType: Int,
    isBroadcast: Boolean
) = LazyServiceHolder.getService().create(ProductListApi::class.java).refreshPinProduct(roomId, popCardVo.element?.productId.toString(), 1, pinProductSource, pinSceneType, null, 1, isBroadcast)
