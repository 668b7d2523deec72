/*
 * Holds the views of one AI reply history row, found by id at construction, plus a coroutine scope
 * created from the lifecycle owner's lifecycleScope context. ReplyHistoryAdapter sets boundItem,
 * launches feedback collection in the scope, and cancels the scope on detach or recycle.
 * updateFeedbackIcons picks both feedback icons from the reply's anchorFeedbackStatus.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.model.CommentReply
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6

/**
 * AI 回复历史列表的 ViewHolder
 */
class ReplyHistoryViewHolder(
    view: View,
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(view) {
    // 由 Adapter 传入的 View
    val rootView = rootView

    // 获得 LifecycleOwner 引用
    val lifecycleOwner = lifecycleOwner

    // 当前上下文 Context（用于解析主题属性）
    val context: Context = view.context

    // 第一个反馈图标
    val feedbackIcon = view.findViewById<LiveIconView>(R.id.lg_)

    // 第二个反馈图标
    val secondIcon: LiveIconView = view.findViewById(R.id.lg9)

    // 时间 TitleTextView
    val timeView: TitleTextView = view.findViewById(R.id.ypl)

    // 评论 TitleTextView
    val commentView: TitleTextView = view.findViewById(R.id.znl)

    // 回复 TitleTextView
    val replyView: TitleTextView = view.findViewById(R.id.yne)

    // 当前 ViewHolder 的协程作用域
    val scope = CoroutineScopeFactory.create(lifecycleOwner.lifecycleScope.coroutineContext)

    // 持有当前正在绑定的数据对象
    var boundItem: ReplyHistoryItem? = null

    /**
     * The binding receives the adapter's countdown tip view as rootView, the item view, and a
     * callback built around this holder. The adapter calls its onUnbind and hideActions.
     */
    val binding: AiReplyBinding = AiReplyBinding(rootView, view, AwS533S0100000_6(this, 941))


    /** 根据 anchorFeedbackStatus 切换两个反馈图标的样式 */
    fun updateFeedbackIcons(reply: CommentReply) {
        // Status 1 is the only branch that also sets the first icon's tint. Example: status 2
        // gives the first icon ecx and the second ecw, while any other value, such as 0, gives ecx
        // and ecv.
        when (reply.anchorFeedbackStatus) {
            1 -> {
                feedbackIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecy, context))
                secondIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecv, context))
                feedbackIcon.setIconTint(ThemeAttributeResolver.resolveTint(R.attr.esi, context))
            }

            2 -> {
                feedbackIcon?.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecx, context))
                secondIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecw, context))
            }

            else -> {
                feedbackIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecx, context))
                secondIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.ecv, context))
            }
        }
    }
}
