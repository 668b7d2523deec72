/*
 * Holds per-live-room state in two insertion-ordered maps: hot-room routing data used to rewrite
 * request paths, and dispersion entries keyed by dispersion path. Replacing or popping an entry
 * also cancels the job that NetworkHelper2 tracks for that path.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.hotroom.HotRoomInfo

object DispersionInfoFactory {

    val hotRoomInfos by lazy { LinkedHashMap<String, HotRoomInfo>() }

    val dispersionInfos by lazy { LinkedHashMap<String, MutableMap<Int, DispersionInfo>>() }

    fun popDispersionInfo(dispersionPath: Int, liveId: String): DispersionInfo? {
        // Returns null when the live id or path is absent, but the cancel runs either way.
        return dispersionInfos[liveId]?.remove(dispersionPath).also {
            NetworkHelper2.cancelRequest(dispersionPath, liveId)
        }
    }

    fun hotRoomInfo(liveId: String?): HotRoomInfo? {
        return if (liveId != null) {
            hotRoomInfos[liveId]
        } else {
            null
        }
    }

    fun updateDispersionInfos(liveId: String, infos: List<DispersionInfo>?) {
        if (infos.isNullOrEmpty()) {
            return
        }
        if (!dispersionInfos.containsKey(liveId)) {
            dispersionInfos[liveId] = LinkedHashMap()
        }
        dispersionInfos[liveId]?.also { dispersionInfoMap ->
            val paths = ArrayList<Int>()
            dispersionInfoMap.keys.forEach { key ->
                if (infos.isNotEmpty()) {
                    // Only stored paths that the incoming list replaces are cancelled, and absent
                    // ones stay. For example, stored {1, 2} with incoming {2, 3} cancels 2 and
                    // ends as {1, 2 (new), 3}.
                    if (infos.any { it.dispersionPath == key }) {
                        paths.add(key)
                    }
                }
            }
            paths.forEach { key ->
                NetworkHelper2.cancelRequest(key, liveId)
            }
            infos.forEach { info ->
                dispersionInfoMap[info.dispersionPath] = info
            }
        }
    }

    /**
     * Always yields a string. expireAt is compared with the elapsed time: receiveTime 1000,
     * expireAt 500 and now 1600 give 600 > 500, so the mapping is expired and path is returned.
     */
    fun resolvePath(liveId: String, path: String) = if (hotRoomInfos.containsKey(liveId)) {
        hotRoomInfos[liveId]?.run {
            if (pathMap?.containsKey(path) == true) {
                (if (System.currentTimeMillis() - receiveTime > expireAt) path else pathMap?.get(path)) ?: path
            } else null
        } ?: path
    } else {
        path
    }

    fun resolvePopPath(liveId: String) = "/" + resolvePath(liveId, "/aweme/v1/oec/live/product/pop").removePrefix("/")

    fun resolvePinCardPath(liveId: String) = "/" + resolvePath(liveId, "aweme/v1/oec/content/creator/live/pin_card")
}
