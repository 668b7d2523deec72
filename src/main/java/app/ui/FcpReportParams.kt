/*
 * Builds the parameter map reported when a feed component is hit. It combines the video item, the
 * component key and type, and the values an ExposureListener supplies. Missing inputs fall back to
 * defaults such as genre "video" and position -1. A "btm" extra is expanded into report parameters
 * for the page that holds the given view.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getAwemePosition
import com.ss.android.ugc.aweme.feed.model.getGenreType

object FcpReportParams {

    const val DEFAULT_VERSION: Int = 0

    @JvmStatic
    fun buildHitParams(scene: String?, componentKey: String?, componentType: String?, item: Aweme?, callback: ExposureListener?, view: View?): Map<*, *> {
        // Both stay null without a callback; they feed hit_fcp, scene and enter_from.
        var eventType: String? = null
        var scene2: String? = null

        if (callback != null) {
            eventType = callback.getEventType()
            scene2 = callback.getScene()
        }

        // An empty or missing genre type, including a null item, falls back to "video".
        val genres: String? = if (!TextUtils.isEmpty(if (item != null) getGenreType(item) else null)) {
            if (item != null) getGenreType(item) else null
        } else {
            "video"
        }
        val builder = ParamsBuilder()
        // Writes 1 when the callback's scene is a known feed type in AliasTable, otherwise 0; no
        // callback means 0.
        builder.putInt(if (AliasTable.isKnownFeedType(scene2)) 1 else 0, "hit_fcp")
        builder.putSanitized("scene", scene2)
        builder.putSanitized("enter_from", eventType)
        builder.putSanitized("group_id", item?.getAid())
        builder.putSanitized("author_id", if (item != null) getAuthorUid(item) else null)
        builder.putSanitized("component_key", componentKey)
        builder.putSanitized("component_type", componentTypeOf(componentType))
        builder.putObject(item?.getAwemeType(), "aweme_type")
        builder.putSanitized("aweme_genres", genres)
        builder.putSanitized("enter_method", "video")
        builder.putInt(if (item != null) getAwemePosition(item) else -1, "position")

        // With no callback, or no avoid type for this key, an empty string is stored.
        builder.putSanitized("component_avoid_type", callback?.getAvoidType(componentKey) ?: "")
        // Extras are fetched only when there is a key. In both branches, a null callback means no
        // extras and no preload keys, so should_preload is fixed at "0" and the map returns early.
        if (componentKey != null) {
            if (callback == null) {
                builder.putSanitized("should_preload", "0")
                bindAweme(builder, item)
                return builder.getParams()
            }
            callback.getExtras(componentKey, scene).let {
                if (it != null) {
                    for (entry in it.entries) {
                        if (entry.key == "btm") {
                            // The value is turned into a string, so a non-string or missing value
                            // becomes "null". BtmSDK then expands it, and every resulting entry is
                            // stored as a string.
                            BtmSDK.createReportParams((entry.value as? String).toString(), PageFinder.via(view)).entries.forEach { entry2 ->
                                builder.putString(entry2.key, entry2.value.toString())
                            }
                        } else {
                            builder.putString(entry.key, entry.value)
                        }
                    }
                }
            }
        }
        else {
            if (callback == null) {
                builder.putSanitized("should_preload", "0")
                bindAweme(builder, item)
                return builder.getParams()
            }
        }
        val preloadKeys = callback?.getPreloadKeys()
        // Writes "1" only when preload keys exist and FcpListUtils.contains finds componentKey in
        // them, otherwise "0".
        builder.putSanitized("should_preload", if (preloadKeys != null && FcpListUtils.contains(preloadKeys, componentKey)) "1" else "0")
        // Every return path ends with bindAweme on the same builder before the map is read.
        bindAweme(builder, item)
        return builder.getParams()
    }
}
