/*
 * Picks one of two ProductListApi refresh calls by isBroadcast and returns that call's result.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import app.ui.HotRoomPathResolver
import app.ui.LazyServiceHolder

/**
 * 刷新弹卡：广播场景走 getPopFromBroadcastV2，否则走 refreshPinProduct
 */
internal suspend fun requestPopRefresh(
    roomId: String,
    anchorId: String,
    productId: String,
    scene: Int,
    sourceType: String?,
    isBroadcast: Boolean,
    isForced: Boolean
) = if (isBroadcast) {
        // Only the broadcast branch resolves a request path from the room id.
        val pinCardPath = HotRoomPathResolver.resolvePinCardPath(roomId)
        // A non-numeric roomId is sent as 0L, while a non-numeric anchorId or productId is sent as
        // null.
        LazyServiceHolder.getService().create(ProductListApi::class.java).getPopFromBroadcastV2(pinCardPath, roomId.toLongOrNull() ?: 0L, anchorId.toLongOrNull(), productId.toLongOrNull(), null, null, null)
    } else {
        // This branch ignores anchorId and passes isForced as the last argument.
        LazyServiceHolder.getService().create(ProductListApi::class.java).refreshPinProduct(roomId, productId, 1, sourceType, scene, null, 1, isForced)
    }
