/*
 * Binds a fixed list of ReplyHistoryItem to ReplyHistoryViewHolder rows. Each bind shows an
 * optional date line, loads emoji into the comment, sets the reply text, starts feedback-state
 * collection in the holder's own scope, and wires the two feedback icons. boundItem marks whether
 * a holder is currently bound. Detach and recycle clear it, unbind the binding and cancel the
 * scope. Attach binds again when boundItem was cleared. The fragment serves as the lifecycle owner
 * for every holder.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.FeedbackClickListener
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS434S0200000_6
import Y.PopupStateCollector

/**
 * LiveAIReplySettingFragment 中 AI 回复历史列表的 RecyclerView Adapter
 * onBindViewHolder 将数据注入 ViewHolder
 * onCreateViewHolder 创建 ViewHolder
 * onViewRecycled / onViewDetachedFromWindow 清除持有数据并取消协程
 */
class ReplyHistoryAdapter(
    fragment: LiveAIReplySettingFragment,         // Fragment，同时作为 LifecycleOwner
    channel: DataChannel,
    private val items: List<ReplyHistoryItem>,    // 历史列表数据
    private val countTipView: CountDownTipView
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as a LifecycleOwner and is handed to every ViewHolder created
     * here; each holder's coroutine scope and emoji loading depend on it.
     */
    private val lifecycleOwner: LifecycleOwner = fragment

    init {
        // 读取当前用户是否为主播，结果未被使用
        val isAnchor = (channel.query(UserIsAnchorChannel::class.java) as Boolean?) ?: false
    }

    /** 返回列表长度 */
    override fun getItemCount(): Int {
        return items.size
    }

    /** viewHolder 从窗口分离时，清除持有数据 + 取消协程 */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Detach and recycle run the same three cleanup steps. Clearing boundItem is what tells
        // onViewAttachedToWindow that the holder must be bound again.
        val vh = holder as ReplyHistoryViewHolder
        super.onViewDetachedFromWindow(vh)
        vh.boundItem = null
        vh.binding.onUnbind()
        // Cancelling the holder's scope stops the feedback-state collection started in
        // onBindViewHolder, so a detached row no longer reacts to updates.
        CoroutineScopeFactory.cancel(vh.scope, CancellationException("view holder unbind"))
    }

    /** viewHolder 重新挂到窗口且未被重新绑定时，重新绑定数据并启动协程 */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val vh = holder as ReplyHistoryViewHolder
        val position = vh.adapterPosition
        // Only holders cleared by detach are bound again. A holder whose boundItem is still set,
        // or whose position is NO_POSITION, is left as it is.
        if (vh.boundItem == null && position != RecyclerView.NO_POSITION) {
            onBindViewHolder(vh, position)
        }
    }

    /** onViewRecycled 视图被回收时，清除持有数据 + 取消协程 */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as ReplyHistoryViewHolder
        super.onViewRecycled(vh)
        vh.boundItem = null
        vh.binding.onUnbind()
        // This is the same cleanup as detach, so a recycled holder stops collecting for its old
        // item before it is bound to a new one.
        CoroutineScopeFactory.cancel(vh.scope, CancellationException("view holder unbind"))
    }

    /** onBindViewHolder 将数据注入 ViewHolder */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ReplyHistoryViewHolder

        // When safeGet gives null, binding stops here and the views keep whatever they showed
        // before.
        val replyHistoryItem = ListUtils.safeGet(position, items) ?: return

        // 将当前 item 数据对象赋给 ViewHolder 存储
        vh.boundItem = replyHistoryItem

        // 判断是否显示日期行
        if (replyHistoryItem.showDate) {
            // Only items with showDate get a visible date line. The else branch hides it, so a
            // reused holder does not keep a date from its previous item.
            vh.timeView.setVisible()

            // The date text comes from reply.replyTimeMs, formatted with the device's default
            // locale.
            val timeString = BDDateFormat("MMM D, YYYY")
                .format(replyHistoryItem.reply.replyTimeMs, Locale.getDefault())
            vh.timeView.setText(timeString)
        } else {
            vh.timeView.setGone()
        }

        // 获取当前用户 ID，非 User 时为 0
        val uid = UserService.getInstance().user().currentUser
            .let { if (it is User) it.id else 0L }

        // 加载评论文本中的表情到 commentView
        EmojiLoaderImpl.loadEmoji(
            SpannableStringBuilder(replyHistoryItem.reply.commentContent),
            vh.commentView.resources,
            vh.lifecycleOwner,
            AwS434S0200000_6(replyHistoryItem, vh, 11)
        )

        // 设置回复文本
        vh.replyView.setText(replyHistoryItem.reply.replyContent)

        // 在 ViewHolder 的协程作用域中监听回复反馈状态
        vh.scope.launchJob {
            TraceSection.begin("ReplyHistoryViewHolder@b306.bindView\$2")
            val flow = AiReplyService.getService().feedbackState

            // Each emitted feedback state goes to a PopupStateCollector holding this item and
            // holder. The job lives in vh.scope, so detach or recycle cancels it.
            flow.collect(PopupStateCollector(replyHistoryItem, vh, 5))
            // This end call is reached only after collect returns.
            TraceSection.end("ReplyHistoryViewHolder@b306.bindView\$2")
        }

        // 设置图标颜色
        vh.feedbackIcon.setIconTint(ThemeAttributeResolver.resolveTint(R.attr.esi, vh.context))
        // Both icons get the same tint on every bind, before updateFeedbackIcons runs. A reused
        // holder therefore starts from a known tint whatever its previous item's status was.
        vh.secondIcon.setIconTint(ThemeAttributeResolver.resolveTint(R.attr.esi, vh.context))

        // 绑定反馈点击事件
        vh.feedbackIcon?.let { feedbackIcon ->
            ViewUtils5.setOnClick(FeedbackClickListener(replyHistoryItem, uid, vh, 0), feedbackIcon)
        }

        // 更新图标样式
        vh.updateFeedbackIcons(replyHistoryItem.reply)

        // The second icon gets its own FeedbackClickListener with the same item and uid; only the
        // last argument differs from the first icon's listener.
        ViewUtils5.setOnClick(FeedbackClickListener(replyHistoryItem, uid, vh, 1), vh.secondIcon)

        // Actions are hidden when the item's showActions is false.
        if (!replyHistoryItem.showActions) {
            vh.binding.hideActions()
        }
    }

    /** onCreateViewHolder 创建 ViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the row layout without attaching it to parent, because RecyclerView adds the
        // item view itself.
        val inflater = ViewUtils5.getInflater(parent.context)
        val view = ViewUtils5.inflate(inflater, R.layout.fxl, parent, false)
        val viewHolder: RecyclerView.ViewHolder =
            ReplyHistoryViewHolder(view, countTipView, lifecycleOwner)
        try {
            // Any Throwable raised while tagging with the parent's tag is swallowed, so view
            // creation goes on.
            viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (t: Throwable) {
            // ignore
        }

        // Also tags the item view with the parent's hashCode.
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // RecyclerView throws when it adds a view that already has a parent. This guard
            // detaches such a view first.
            if (viewHolder.itemView.parent != null) {
                var shouldProceed = true
                try {
                    SettingsManager.getInstance()
                    // The setting defaults to true, and shouldProceed stays true if reading it
                    // throws, so the guard runs unless the setting is explicitly false.
                    shouldProceed = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }

                // itemView 仍挂在父布局上时，上报并将其从父布局移除
                if (shouldProceed) {
                    // The log names the holder class, the parent class and the viewType, and then
                    // the view is removed from its current parent.
                    ErrorReporter.log(
                        ("onCreateViewHolder getParent() != null crash hook, holder " +
                                ReplyHistoryViewHolder::class.java.name + " parent " +
                                parent.javaClass.name + " viewType " + viewType)
                    )
                    val p = viewHolder.itemView.parent as ViewGroup?
                    if (p != null) {
                        ViewUtils5.removeChild(viewHolder.itemView, p)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception inside the guard goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }

        // Records the name of the most recently created holder class for crash context.
        CrashContext.lastViewHolderName = ReplyHistoryViewHolder::class.java.name

        return viewHolder
    }
}
