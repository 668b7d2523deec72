/*
 * Starts two fetches for the bot intro resource from the mt_dm_bot_resource channel: its config
 * JSON and its MP4. Both are saved under the game cache path, in a dark or light asset folder
 * chosen from the current theme. Each fetch gets an AwS24S0600000_10 built from the same lock, the
 * shared _02uD state and the caller's callback. Each one also gets its own two refs, then the
 * other fetch's ref, with codes 5 and 6.
 */
package app.ui

import X._02uD
import kotlin.jvm.internal.AwS24S0600000_10
import kotlin.jvm.internal.Ref

suspend fun geckoResourceCoroutine(callback: (GeckoResourcePaths) -> Unit) {
    TraceLogger.begin(
        "SmartReplyGeckoHelper@f0e7.getGeckoResource\$1"
    )
    val stickerCache = StickerCache
    val function = callback
    // In dark mode, for example, the JSON becomes create_bot_intro_static_dark/config.json, stored
    // at the cache path plus /mt_dm_bot_resource/create_bot_intro_static_dark/config.json.
    val assetPrefix = "create_bot_intro_static_${if (stickerCache.isDarkMode()) "dark" else "light"}"
    val videoName = "$assetPrefix/output.mp4"
    val jsonName = "$assetPrefix/config.json"
    val cachePath = PlayerSettingsHolderD.gameCachePath.value
    val jsonLocalPath = cachePath + "/mt_dm_bot_resource/" + jsonName
    val videoLocalPath = cachePath + "/mt_dm_bot_resource/" + videoName
    // Both download callbacks share the lock and these refs.
    val lock = Any()
    val jsonRef = Ref.ObjectRef<String?>()
    val videoRef = Ref.ObjectRef<String?>()
    val jsonOwnRef = Ref.ObjectRef<String?>()
    val videoOwnRef = Ref.ObjectRef<String?>()
    val sharedState = _02uD()
    stickerCache.fetchGeckoResource("mt_dm_bot_resource", jsonName, jsonLocalPath, AwS24S0600000_10(lock,
        jsonOwnRef,
        jsonRef,
        sharedState,
        videoRef, function, 5))
    stickerCache.fetchGeckoResource("mt_dm_bot_resource", videoName, videoLocalPath, AwS24S0600000_10(lock,
        videoOwnRef,
        videoRef,
        sharedState,
        jsonRef, function, 6))
    TraceLogger.end(
        "SmartReplyGeckoHelper@f0e7.getGeckoResource\$1"
    )
}
