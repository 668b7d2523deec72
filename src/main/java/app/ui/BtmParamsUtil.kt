/*
 * Builds tracking parameters for page jumps and reports: stringified map copies, a jump-source
 * token added to a target page URI, and report parameters for the page key held in BtmPageHolder.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector

object BtmParamsUtil {
    /**
     * Writes every source entry into target, overwriting equal keys; each value is stored as its
     * toString, and a null value is stored as an empty string.
     */
    fun copyNonNullValues(target: MutableMap<*, *>, source: Map<*, *>?) {
        if (source == null) return
        @Suppress("UNCHECKED_CAST")
        val values = target as MutableMap<Any?, Any?>
        for ((key, value) in source) {
            values[key] = value?.toString() ?: ""
        }
    }

    /**
     * Returns the target unchanged when it is null or empty, or when no token with text is
     * created; otherwise the token is added as the source_btm_token query parameter.
     */
    fun appendSourceBtmToken(source: String?, sourceLastPage: String?, targetPageName: String?): String? {
        if (targetPageName == null || targetPageName.isEmpty()) {
            return targetPageName
        }
        val btmModel = BtmModel()
        btmModel.pageName = source
        btmModel.pageFinder = PageFinder.via(sourceLastPage)
        btmModel.extra = null
        val token = BtmSDK.createJumpSourceBtmToken(btmModel)
        return if (!StringUtils2.hasText(token)) {
            targetPageName
        } else {
            val uri = UriProtector.parse(targetPageName)
                .buildUpon()
                .appendQueryParameter("source_btm_token", token)
                .build()
            uri.toString()
        }
    }

    fun createReportParams(event: String?): Map<*, *> {
        // An empty map is returned when no last page key is set.
        return if (BtmPageHolder.lastPageKey != null) {
            BtmSDK.createReportParams(event, PageFinder.via(BtmPageHolder.lastPageKey))
        } else {
            MapUtils5.emptyMap()
        }
    }
}
