/*
 * Requests promotion data for a live room over one of two endpoints, chosen by fromBroadcast: a
 * broadcast pin-card call keyed by numeric ids, or a paged promotion call keyed by string ids.
 * Each branch resolves a request path, stores it in pathRef so the caller can see which path was
 * used, then reads it back for the call. The whole request sits between matching trace begin and
 * end markers, and the service's result is returned untyped.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi

suspend fun PopPromotionRespContinuation(
    fromBroadcast: Boolean,
    forceRefresh: Boolean,
    pathRef: ObjectRef<String?>,
    roomId: String,
    ownerId: String,
    sessionKey: String,
    extra: String,
    pageNum: Int,
): Any? {
    TraceSection.begin("PopCardRefreshManager@9ff3.requestPromotion\$resp\$1")
    val responseObj = if (fromBroadcast) {
        run {
            pathRef.element = DispersionInfoFactory.resolvePinCardPath(roomId)
            val service = RetrofitFactory.getService().create(ProductListApi::class.java)
            val path = pathRef.element
            // An unparsable room id falls back to 0, while owner id and session key are passed as
            // null when they fail to parse.
            val roomIdLong = LongParser.parseLongOrNull(roomId) ?: 0L
            val ownerIdLong = LongParser.parseLongOrNull(ownerId)
            val sessionKeyLong = LongParser.parseLongOrNull(sessionKey)
            service.getPopFromBroadcastV2(path, roomIdLong, ownerIdLong, sessionKeyLong, null, null, null)
        }
    } else {
        run {
            var path = DispersionInfoFactory.resolvePath(roomId, "/aweme/v1/oec/live/product/pop/promotion")
            // A null resolved path is passed on as null; otherwise a missing leading slash is
            // added, so "aweme/x" becomes "/aweme/x".
            if (path != null) {
                if (!path.startsWith("/")) {
                    path = "/$path"
                }
            }
            pathRef.element = path
            val service = RetrofitFactory.getService().create(ProductListApi::class.java)
            // Reading back from pathRef makes the request use exactly the path the caller will
            // see.
            val path2 = pathRef.element
            val roomId2 = roomId
            val sessionKey2 = sessionKey
            val boxInt2 = Boxing.boxInt(1)
            val extra2 = extra
            val boxInt3 = Boxing.boxInt(pageNum)
            service.getPopPromotionV2(path2, roomId2, sessionKey2, boxInt2, extra2, boxInt3, null, 1, forceRefresh)
        }
    }
    TraceSection.end("PopCardRefreshManager@9ff3.requestPromotion\$resp\$1")
    return responseObj
}
