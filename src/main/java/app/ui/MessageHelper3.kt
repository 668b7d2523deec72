/*
 * Maps a Message's ext codes to label strings, parses its hash-tag JSON, and builds a
 * BatchUpdateMessage from its id, operation codes and a possibly edited message.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import org.json.JSONArray

fun getGenerationType(message: Message): String? {
    val m = message
    // Code 1 gives "image_generation" and 2 gives "video_generation"; any other value yields null.
    return when (m.ext.activeTemplateType) {
        1 -> "image_generation"
        2 -> "video_generation"
        else -> null
    }
}

fun getHashTags(message: Message): List<String> {
    return try {
        val m = message
        if (m.ext.hashTags.isNotEmpty()) {
            val jsonArray = JSONArray(m.ext.hashTags)
            List(jsonArray.length()) { JSONArrayProtectorUtils.getString(jsonArray, it) }
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        // Any exception, such as a string that is not a JSON array, gives an empty list.
        emptyList()
    }
}

fun getActionBarType(message: Message): String {
    val m = message
    return actionBarTypeOf(m.ext.activeActionBar)
}

/**
 * 根据 ext 中的 activeActionBar 计算 actionBarType 标签值。
 */
fun actionBarTypeOf(activeActionBar: Int?): String =
    when (activeActionBar) {
        1 -> "deep_thinking"
        2 -> "homework"
        3 -> "ai_image"
        4 -> "create_image"
        5 -> "edit_image"
        // Two codes share one label, so actionBarTypeOf(6001) returns "image_to_video"; null or an
        // unlisted code falls to "default".
        6, 6001 -> "image_to_video"
        else -> "default"
    }

/**
 * With an empty operations list the original instance is passed unchanged; otherwise a copy gets
 * applyMixFeedEditMerged once per MESSAGE_OP_CONTENT entry, and other codes are ignored.
 */
fun buildBatchUpdate(
    originMessage: Message,
    operations: List<Int>,
): BatchUpdateMessage = BatchUpdateMessage(
    originMessage.msgId,
    operations,
    originMessage.let { message ->
        if (operations.isNotEmpty()) message.copy() else message
    }.also { copied ->
        operations.forEach { op ->
            when (op) {
                MESSAGE_OP_CONTENT -> copied.applyMixFeedEditMerged { }
            }
        }
    }
)

private const val MESSAGE_OP_CONTENT = 0
