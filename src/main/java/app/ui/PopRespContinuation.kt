/*
 * Requests pop-card data for a live room over a broadcast pin-card endpoint or a pin query
 * endpoint, chosen by fromBroadcast. Each branch resolves a path, stores it in pathRef for the
 * caller and reads it back for the call. Trace markers wrap the request, and the untyped service
 * result is returned.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi

suspend fun PopRespContinuation(
    fromBroadcast: Boolean,
    forceRefresh: Boolean,
    pathRef: ObjectRef<String?>,
    roomId: String,
    userId: String,
    ownerId: String,
    extra: String,
): Any? {
    TraceSection.begin("PopCardRefreshManager@9ff3.requestPop$resp$1")
    val responseObj = if (fromBroadcast) {
        run {
            pathRef.element = DispersionInfoFactory.resolvePinCardPath(roomId)
            val service = RetrofitFactory.getService().create(ProductListApi::class.java)
            val path = pathRef.element
            // As in the promotion request, an unparsable room id becomes 0, while userId and
            // ownerId go through as null if they fail to parse.
            val roomIdLong = LongParser.parseLongOrNull(roomId) ?: 0L
            val ownerIdLong = LongParser.parseLongOrNull(userId)
            val ownerIdTwoLong = LongParser.parseLongOrNull(ownerId)
            // userId fills the slot the promotion request gives to owner id, and ownerId the one
            // it gives to session key.
            service.getPopFromBroadcastV2(path, roomIdLong, ownerIdLong, ownerIdTwoLong, null, null, null)
        }
    } else {
        run {
            pathRef.element = DispersionInfoFactory.resolvePopPath(roomId)
            val service = RetrofitFactory.getService().create(ProductListApi::class.java)
            val path2 = pathRef.element
            // Unlike the broadcast branch, this one parses the room id with CastLongProtector, and
            // the value is passed without a fallback.
            val roomIdAsRequestId = CastLongProtector.parseLong(roomId)
            val extra2 = extra
            service.queryPinV2(path2, roomIdAsRequestId, 1, extra2, 0, 1, forceRefresh)
        }
    }
    TraceSection.end("PopCardRefreshManager@9ff3.requestPop$resp$1")
    return responseObj
}
