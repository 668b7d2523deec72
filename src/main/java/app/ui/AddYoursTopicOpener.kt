package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import kotlin.jvm.internal.AwS617S0100000_21
import org.json.JSONObject

/**
 * Add Yours 话题打开器
 *
 * 功能: 解析 JSON 参数，提取 ay_topic_id 和 ay_topic_text，
 *       有话题 ID 时交给 IUnKnownOwnershipBusinessOuterService 按 ID 查询，
 *       否则根据话题文本构建 AddYourRecordParam 回调。
 */
object AddYoursTopicOpener {

    /**
     * 从 JSON 参数中解析 Add Yours 话题信息，构造录制参数
     *
     * JSON 中的字段:
     * - ay_topic_id: 话题 ID（字符串）
     * - ay_topic_text: 话题文本
     *
     * 流程:
     * 1. 解析 ay_topic_id 和 ay_topic_text
     * 2. 如果有 ay_topic_id → 通过服务按 ID 查询，结果由服务回调（服务不可用时不回调）
     * 3. 如果无 ay_topic_id 但有 text → 直接构建基础 Struct → 回调
     * 4. 如果都没有 → 回调 null
     * 5. 异常 → 回调 null
     *
     * @param jsonObject 从 URL 解析出的 JSON 参数
     * @param callback 构建完成后的回调，传入 AddYourRecordParam 或 null
     */
    fun openAddYoursRecord(
        jsonObject: JSONObject?,
        callback: (AddYourRecordParam?) -> Unit
    ) {
        // Any exception thrown while parsing, building or starting the query is caught below and
        // reported as a null callback.
        try {
            // 1. 解析 JSON 字段
            var topicId: String? = null
            var topicText: String? = null

            // A null jsonObject leaves both fields null, so the call ends with callback(null).
            if (jsonObject != null) {
                // The "" default turns a missing key into an empty string, which the isNotEmpty
                // checks treat the same as absent.
                topicId = jsonObject.optString("ay_topic_id", "")
                topicText = jsonObject.optString("ay_topic_text", "")
            }

            // 2. 有 topicId，交给服务按 ID 查询
            if (StringParser.isNotEmpty(topicId)) {
                // The ID path takes priority. When it is taken, the topic text is never used, even
                // if the lookup cannot run.
                val service = pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java)
                service?.queryAddYoursTopic(
                    CastLongProtector.parseLong(topicId),
                    AwS617S0100000_21(callback, 6)
                )
                // This returns even when the service is null, so in that case the callback is
                // never invoked.
                return
            }

            // 3. 无 topicId 但有 text → 直接构建基础记录参数
            if (StringParser.isNotEmpty(topicText)) {
                // Only the topic text and the current time come from this call; every other field
                // is fixed.
                val stickerStruct = AddYoursStickerStruct(
                    null, null, topicText, 0,
                    null, null, null, null, null, System.currentTimeMillis(), 14.0f, false, null, 0
                )
                val recordParam = AddYourRecordParam(
                    stickerStruct,
                    false, false, null, null, null, null, true, false, null, null, null, 0,
                    null, null, null, null, null, false, false, null, null, null, null, null, true, false
                )
                callback(recordParam)
                return
            }

            // 4. 都没有 → 回调 null
            callback(null)
        } catch (e: Exception) {
            // 5. 任何异常 → 回调 null（捕获所有错误）
            callback(null)
        }
    }
}
