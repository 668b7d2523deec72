/*
 * Rewrites a flex-panel link by appending query parameters and returns it as a string. Tracking
 * fields taken from the optional Aweme and the entry values are gathered in a ParamsBuilder, then
 * written as one JSON value under track_params, followed by biz_params and any extra pairs.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt

object FlexPanelUrlBuilder {

    fun buildFlexPanelUrl(
        aweme: Aweme?,
        flexPanelUrl: String,
        enterFrom: String?,
        componentKey: String?,
        componentType: String?,
        enterMethod: String?,
        bizParams: String?,
        extraParams: Map<String, String>?,
    ): String {
        val parsed = UriProtector.parse(flexPanelUrl)
        // A URL whose host is not flex_panel is returned unchanged.
        if (parsed.host != "flex_panel") {
            return flexPanelUrl
        }
        val trackParams = ParamsBuilder()
        // With a null aweme, none of these fields are added, including enterFrom and the component
        // values.
        if (aweme != null) {
            trackParams.putSanitized("group_id", aweme.aid)
            trackParams.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme))
            trackParams.putInt(aweme.awemeType, "aweme_type")
            trackParams.putSanitized("enter_method", enterMethod)
            trackParams.putSanitized("component_key", componentKey)
            trackParams.putSanitized("component_type", componentType)
            trackParams.putString("enter_from", enterFrom)
        }
        val builder: Uri.Builder = parsed.buildUpon()
            .appendQueryParameter("track_params", JsonUtils6.toJson(trackParams.params))
            .appendQueryParameter("biz_params", bizParams)
        if (extraParams != null && extraParams.isNotEmpty()) {
            // appendQueryParameter adds rather than replaces, so a key already in the URL appears
            // twice.
            extraParams.entries.forEach {
                builder.appendQueryParameter(it.key, it.value)
            }
        }
        return builder.build().toString()
    }
}
