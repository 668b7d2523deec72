/*
 * Picks one content-classification restriction reason by checking the values of a FeedItemList's
 * filterReason map, and a caller-supplied string, in a fixed priority order.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList

object FilterReasonUtils {
    const val ZERO = 0

    /**
     * 根据不同模式将对应过滤原因转为字符串
     */
    fun resolveRestrictedReason(model: ProfileAwemeModel?, s: String?): String? {
        // A null model, data or filterReason returns s unchanged; non-null data that is not a
        // FeedItemList makes the cast throw.
        val value = (model?.data as FeedItemList?)?.filterReason ?: return s
        // Order settles ties, so a map holding both the parent and self values yields the parent
        // reason; no match returns an empty string, not s.
        return when {
            value.containsValue("content_classification_restricted_mode_parent") ||
                    s == "content_classification_restricted_mode_parent" -> {
                "content_classification_restricted_mode_parent"
            }

            (value.containsValue("content_classification_restricted_mode_self") ||
                    s == "content_classification_restricted_mode_self") -> {
                "content_classification_restricted_mode_self"
            }

            (value.containsValue("content_classification_age_unknown") ||
                    s == "content_classification_age_unknown") -> {
                "content_classification_age_unknown"
            }

            value.containsValue("content_classification_logout") ||
                    s == "content_classification_logout" -> {
                "content_classification_logout"
            }

            else -> ""
        }
    }
}
