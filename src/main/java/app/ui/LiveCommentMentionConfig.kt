package app.ui

import com.bytedance.android.livesdk.chatroom.model.InputAttrs
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.sdk.datachannel.DataChannel
import dev.drewhamilton.poko.Poko

/**
 * 评论区@人配置信息
 */
@Poko
class LiveCommentMentionConfig(
    val dataChannel: DataChannel? = null,
    val orientation: Int = 2,
    val extraParams: Map<String, String> = mapOf(),
    val inputAttrs: InputAttrs? = null,
    val autoRefresh: Boolean = false,
    var loadingFooterStyle: Int = 0,
    val statusViewType: Int = 0,
    var cells: List<Class<out PowerCell<*>>> = emptyList(),
    var mentionCallbackListener: IMentionInternalCallbackListener? = null,
    var customItemDecoration: IMentionItemDecoration? = null,
) : MarkerInterface
