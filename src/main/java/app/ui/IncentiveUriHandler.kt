/*
 * Reads incentive parameters from a deep link and reports a reward exposure through
 * IncentiveReporter, but only when the operation type is exactly "1" and both the share item id
 * and the user id are present. The user id is Base64-encoded before it is reported.
 * matchesDetailPath separately decides whether a host and path belong to the detail route.
 */
package app.ui

import android.net.Uri
import android.util.Base64
import com.bytedance.mt.protector.impl.UriProtector

/**
 * incentive_operation_type 为 1 时，读取链接参数并上报
 */
class IncentiveUriHandler : DeepLinkHandler {

    override fun matchesDetailPath(host: String, path: String): Boolean {
        // Host and path are joined with no separator, so host "aweme" with path "/detail/7" gives
        // "aweme/detail/7" and matches. Host "detail" matches whatever the path is.
        return "$host$path".contains("aweme/detail/") || host == "detail"
    }

    override fun handleUri(uri: Uri) {
        val incentiveOperationType =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "incentive_operation_type"
            )
        // Any other value, including a missing parameter, skips reporting completely.
        if (incentiveOperationType == "1") {
            val shareItemId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "share_item_id"
                ) ?: ""
            val userId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "user_id"
                ) ?: ""
            val campaignId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "campaign"
                ) ?: ""
            val gameplayId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "gameplay"
                ) ?: ""

            // Campaign and gameplay may be empty strings (a missing parameter becomes "" through
            // ?:), but the item id and user id are both required.
            if (shareItemId.isNotEmpty() && userId.isNotEmpty()) {
                // NO_WRAP keeps the encoded id on one line with no trailing newline.
                val base64UserId = Base64.encodeToString(userId.toByteArray(), Base64.NO_WRAP)
                IncentiveReporter.fetchShareFissionRewardExposure(
                    shareItemId,
                    base64UserId,
                    campaignId,
                    gameplayId
                )
            }
        }
    }
}
