/*
 * Fetches alert-tone configuration and in-app tone resource URLs over the network, and reads a
 * conversation's saved alert-tone value from its encoded settings. Both fetch methods share the
 * API instance held by IMAlertToneNetApiHolder. The companion decoder needs no repository instance
 * and returns null instead of throwing.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.IMAudioResourceBody
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.IMAudioResourceBodyEntry
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.IMAudioResourceResponse

internal class AlertToneRepository {

    /**
     * 从网络获取提示音配置；接口不可用时抛出异常。
     */
    suspend fun fetchFromNetwork(p: ToneScene?): GetAlertToneResponse {
        "[AlertTone] fetchFromNetwork: scene=${p?.value}"
        // With no API, this method throws, while fetchInAppToneUrls returns null in the same case.
        val service = IMAlertToneNetApiHolder.api
            ?: throw IllegalStateException("IMAlertToneNetAPI not available")
        // The endpoint depends on whether out-of-app alerts are enabled. Only the config call
        // receives the scene value, which is null when no scene is given.
        val response = if (MessageAlertChecker.isOutAppAlertEnabled()) {
            service.getAlertToneConfig(p?.value, null)
        } else {
            service.getBusinessAlert()
        }
        val groups = response.alertToneInfo
        if (groups != null) {
            val allItems = mutableListOf<AlertToneValueItem>()
            for (group in groups) {
                allItems.addAll(group.alertToneValueItems ?: emptyList())
            }
        }
        return response
    }

    /**
     * 获取应用内提示音的资源地址；接口不可用或无结果时返回 null。
     */
    suspend fun fetchInAppToneUrls(): List<String>? {
        val body = IMAudioResourceBody(
            listOf(
                IMAudioResourceBodyEntry(
                    2,
                    AlertToneType.IN_APP_TONE.alertId,
                ),
            ),
        )
        val service = IMAlertToneNetApiHolder.api ?: return null
        val response: IMAudioResourceResponse? = service.getAudioResourceUrl(body)
        // Only the first result is used. The method returns null if the response, its results or
        // that entry's URL list is null, or if results is empty.
        return response?.results?.firstOrNull()?.resourceUrls
    }

    companion object {
        /**
         * [BizConvSettingPersistentExt.ADAPTER]：`decode`；
         * 取 `field_id == 1` 的 `SettingExtField`，`conv_ext` 为空则 null；
         * [ConvAlertToneExt.ADAPTER]：`decode(..).alert_tone_value`（小于等于 0 时 return null）；成功则返回 `alert_tone_value.toString()`；异常时 null。
         */
        fun getAlertToneValue(conversation: Conversation?): String? {
            // A null conversation, null settings or null raw bytes all give null.
            val raw = conversation?.settingInfo?.bizSettingPersistentExtraRaw ?: return null
            if (raw.size == 0) {
                return null
            }
            return try {
                val bizExt = BizConvSettingPersistentExt.ADAPTER.decode(raw.toByteArray())
                // Only the first field whose id is 1 is read.
                val ext = bizExt.fields.find { it.field_id == 1 }?.conv_ext ?: return null
                if (ext.size == 0) {
                    return null
                }
                val persistent = ConvAlertToneExt.ADAPTER.decode(ext.toByteArray())
                persistent.alert_tone_value?.takeIf { it > 0 }?.toString()
            } catch (e: Exception) {
                null
            }
        }
    }
}
