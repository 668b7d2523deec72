/*
 * Turns an inner push URI into a message by reading five named query parameters through
 * UriProtector, in a fixed order.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 从 inner push 的 [Uri] 查询参数中解析出 [AIGCOfflineAlveVexMessage]。
 */
object AigcAlveVexMessageParser {

    /**
     * 从 [Uri] 解析为 [AIGCOfflineAlveVexMessage]；`business_type`、`server_task_id`、`enter_from`
     * 任一缺失返回 null；`is_success` 为 "1" 成功，其余失败；`results` 可空。
     */
    fun fromUri(uri: Uri): AIGCOfflineAlveVexMessage? {
        // The lookups run top to bottom, and each required one returns early, so once a required
        // key is missing the later keys are never read.
        val businessType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri, "business_type"
        ) ?: return null
        val serverTaskId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri, "server_task_id"
        ) ?: return null
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri, "enter_from"
        ) ?: return null
        // A missing is_success gives null, which is not equal to "1", so the message counts as
        // failed; values such as "true" or "yes" count as failed too.
        val isSuccess = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri, "is_success"
        ) == "1"
        // results is passed on as it is, and AigcPushTypes.getPushTypes later reads it to pick the
        // resume types.
        val results = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri, "results"
        )
        return AIGCOfflineAlveVexMessage(
            businessType = businessType,
            serverTaskId = serverTaskId,
            enterFrom = enterFrom,
            isSuccess = isSuccess,
            results = results
        )
    }
}
