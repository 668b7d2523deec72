package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutPatchSettings
import com.bytedance.android.livesdk.sei.LiveSeiStruct
import com.bytedance.android.livesdk.sei.SeiAppData
import org.json.JSONObject

object LinkMicSeiReader {

    /**
     * 从一帧 SEI 中解析连麦布局 payload。
     *
     * 解析逻辑：
     * 1. 若 SDK 已解析出 [SeiAppData]，从其 `businessExtraInfo["lp"]["p"]` 直接取值；
     *    没有 businessExtraInfo 时回调空字符串。
     * 2. 若 SDK 侧未解析出 SeiAppData，退化到 [SeiFrameInfo.rawJson] 手动解析，
     *    字段路径为 `app_data.business_extra_info.lp.p`。
     *
     * [LinkMicLayoutPatchSettings] 关闭时不做任何处理。
     *
     * @param tx 单帧 SEI 数据，可为空（空直接忽略）
     * @param function 回调函数，参数为 SEI 载荷文本；SeiAppData 无 businessExtraInfo 时为空字符串，lp 中无 p 时为 null
     */
    @JvmStatic
    fun readLinkMicPayload(tx: SeiFrameInfo?, function: (String?) -> Unit) {
        // This check runs first, so while the setting is disabled the callback is never invoked.
        if (!LinkMicLayoutPatchSettings.isEnable()) return
        if (tx == null) return

        // 优先从 SeiAppData 拿
        val seiStruct: LiveSeiStruct? = tx.seiStruct
        val appData: SeiAppData? = seiStruct?.appData

        if (appData != null) {
            val businessExtraInfo = appData.businessExtraInfo
            if (businessExtraInfo != null) {
                function(businessExtraInfo["lp"]?.get("p"))
            } else {
                function("")
            }
            // Once appData exists, rawJson is never read, even when businessExtraInfo is missing.
            return
        }

        // 退化：SDK 未解析出 SeiAppData 时，直接读 rawJson 手动解
        val rawJson = tx.rawJson
        // A null or empty rawJson ends without any callback.
        if (rawJson == null || rawJson.isEmpty()) return

        // Unparseable JSON ends silently with no callback.
        val json = runCatching { JSONObject(rawJson) }.getOrNull() ?: return
        // A missing app_data yields an empty string from optString, which fails to parse and
        // leaves appDataJson null.
        val appDataJson = runCatching { JSONObject(json.optString("app_data")) }.getOrNull()
        val lp = appDataJson
            ?.optJSONObject("business_extra_info")
            ?.optJSONObject("lp")
        val p = lp?.optString("p")
        if (p != null) {
            function(p)
        } else {
            // 兜底回调只被创建，并未调用
            { function(null) }
        }
    }
}
