/*
 * Rewrites a notice's digglist link so the target page receives the ids of the users who liked.
 * This happens when the notice lists at least two from-users and the URL's host is digglist with
 * diggType 31. Their secUids are then added as sec_user_ids, and the business_extra value from the
 * notice's messageExtra JSON is added when non-empty. Any other URL, or any error while parsing,
 * comes back unchanged.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice
import org.json.JSONObject

/**
 * 点赞用户不少于两个时，给 digglist?diggType=31 URL 补充 sec_user_ids / business_extra 参数
 */
object NoticeUrlHelper {
    fun appendSecUserIds(
        notice: GeneralTemplateNotice,
        originUrl: String?,
    ): String? {
        if (originUrl == null) return null
        val fromUsers = notice.uiTemplate?.titleTemplate?.fromUsers
        // A null from-user list counts as size 0, so the URL is returned as is. A null URL has
        // already returned null above.
        if ((fromUsers?.size ?: 0) < 2) return originUrl
        return try {
            val uri = UriProtector.parse(originUrl)
            if (uri.host == "digglist" &&
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "diggType",
                ) == "31"
            ) {
                val uriBuilder = uri.buildUpon()
                val secUserIds = notice.uiTemplate?.titleTemplate?.let { titleTemplate ->
                    buildString {
                        titleTemplate.fromUsers?.forEach { user ->
                            append(user.secUid).append(",")
                        }
                    }.removeSuffix(",")
                }
                uriBuilder.appendQueryParameter("sec_user_ids", secUserIds)
                val businessExtra = notice.messageExtra?.let {
                    // optString returns an empty string when the key is missing, and the check
                    // below filters that out.
                    JSONObject(it).optString("business_extra")
                }
                if (StringParser.isNotEmpty(businessExtra)) {
                    uriBuilder.appendQueryParameter("business_extra", businessExtra)
                }
                uriBuilder.build().toString()
            } else {
                originUrl
            }
        } catch (e: Throwable) {
            originUrl
        }
    }
}
