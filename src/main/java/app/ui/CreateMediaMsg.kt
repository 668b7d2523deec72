package app.ui

import android.util.SparseArray
import com.bytedance.im.core.proto.ReferenceInfo
import okio.ByteString

/**
 * 媒体消息参数
 */
data class CreateMediaMsg(
    val contentPb: ByteString,
    override val conversationId: String,
    val messageType: Int,
    val attachmentList: MutableList<Attachment>,
    val scene: String,
    val source: String = "",
    val ext: Map<String, String>? = null,
    val localExt: MutableMap<String, String>? = null,
    val localCache: SparseArray<Any>? = null,
    val referenceInfo: ReferenceInfo? = null,
    val persistentExt: ByteString? = null
) : CreateMsgParams
