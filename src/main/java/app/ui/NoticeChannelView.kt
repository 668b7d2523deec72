/*
 * Renders the header row of a channel notification: a logo for the current light or dark theme, a
 * title made of the channel name optionally followed by " · " and the category title, an unread
 * badge and a "more" icon. bind fills these from the item and ends with bindMoreOperation, which
 * shows the icon only when there are actions. Two flags shape the result:
 * ExperimentGate.isNoticeChannelImprovement keeps the badge hidden, and
 * FeatureFlags.isNoticeChannelBehaviorRevision allows two title lines, resizes both icons and
 * skips the category font span. reset clears the title, badge, icon, icon listener and a touch
 * delegate on one ancestor before the view is rebound.
 */
package app.ui

import app.lambda.MoreOperationClickListener
import app.lambda.MoreOperationPostRunnable
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * 通知频道头部视图
 *
 * 布局特征：
 * - 标题格式：`频道名` 或 `频道名 · 分类标题`
 * - 更多按钮根据 actions 决定显隐
 */
class NoticeChannelView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // ── 懒加载视图引用 ────────────────────────────────────
    private val channelIconLazy = lazy { findViewById<AvatarView>(R.id.rot) }
    /**
     * Each lookup resolves on first access, after init has inflated the layout, and the getter
     * yields null if the id is not found.
     */
    private val channelNameLazy = lazy { findViewById<TuxTextView>(R.id.j0r) }
    private val unreadRotLazy = lazy { findViewById<BadgeView>(R.id.zt0) }
    private val moreOperationLazy = lazy { findViewById<TuxIconView>(R.id.kvm) }

    private val channelIcon: AvatarView? get() = channelIconLazy.value
    private val channelName: TuxTextView? get() = channelNameLazy.value
    private val unreadRot: BadgeView? get() = unreadRotLazy.value
    val moreOperation: TuxIconView? get() = moreOperationLazy.value

    val iconSpacingPx = DimensionUtils.dpToPx(DpConverter.dpToPx(12))

    val clearAction = AwS579S0100000_17(this, 7)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.a9q, this)
    }

    /** 隐藏未读红点 */
    fun hideUnreadRot() {
        unreadRot?.let { ViewUtils.setBadgeVisibility(it, View.GONE) }
    }

    /** 重置视图状态 */
    fun reset() {
        // This climbs the parents to the first View ancestor whose id is w9j and clears only that
        // ancestor's touch delegate. If no ancestor matches, the loop ends at the first parent
        // that is not a View and nothing is cleared.
        var parent = parent as? View
        while (parent != null) {
            if (parent.id == R.id.w9j) {
                parent.touchDelegate = null
                break
            }
            parent = parent.parent as? View
        }

        channelName?.setText("")
        unreadRot?.let { ViewUtils.setBadgeVisibility(it, View.GONE) }
        moreOperation?.let { ViewUtils.setIconVisibility(it, View.GONE) }
        moreOperation?.let { ViewUtils.setIconClickListener(it, null) }
    }

    /**
     * 绑定数据
     * @param item 通知数据
     * @param actions 该频道的“更多”操作菜单
     */
    fun bind(item: SystemNotificationItem, actions: List<MenuAction>) {
        // 未读小点
        unreadRot?.let {
            // show is true when the badge should be hidden, so the badge is visible only for an
            // unread notice while the improvement gate is off. fillTrackParams reports is_read
            // under the same condition.
            val show = item.notice.hasRead || ExperimentGate.isNoticeChannelImprovement()
            ViewUtils.setBadgeVisibility(it, if (show) View.GONE else View.VISIBLE)
        }

        // 频道信息
        item.notice.channelInfo?.let { channelInfo ->
            val categoryTitle = item.notice.categoryTitle

            // Logo 加载（跟随深色/浅色模式）
            if (ThemeUtils.isDarkMode(context)) {
                // Neither logo stands in for the other: in dark mode only logoDark is loaded, so a
                // missing one leaves the icon as it was, and the reports below flag that case.
                channelInfo.logoDark?.let { ImageLoader.loadImage(channelIcon, it) }
            } else {
                channelInfo.logo?.let { ImageLoader.loadImage(channelIcon, it) }
            }

            // 构建标题文本：频道名 · 分类标题
            val titleTextSpan = SpannableStringBuilder().apply {
                // 频道名
                val headline = TextBuilder()
                headline.spannable.append(channelInfo.name)
                append(headline.spannable)

                // 分类标题（前缀 ·）
                if (StringParser.isNotEmpty(categoryTitle)) {
                    val owner = TextBuilder()
                    owner.spannable.append(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(" \u00B7 ")   // ·
                                .append(categoryTitle)
                        )
                    )
                    val ownerSpan = owner.spannable
                    append(ownerSpan)

                    // 非实验组：分类标题附加字体样式
                    if (!FeatureFlags.isNoticeChannelBehaviorRevision()) {
                        // The category part was just appended, so its range is the tail of the
                        // builder; for example, channel name "News" plus " · Tips" gives length
                        // 11, so start is 4 and end is 11.
                        val start = length - ownerSpan.length
                        val end = length
                        try {
                            setSpan(
                                FontAttrSpan(41, false),
                                start,
                                end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                            // 设置失败时忽略
                        }
                    }
                }
            }

            channelName?.text = titleTextSpan

            // 实验组调整频道名样式和图标大小
            if (FeatureFlags.isNoticeChannelBehaviorRevision()) {
                channelName?.apply {
                    maxLines = 2
                    setTuxFont(0x3e)
                    setTextColorRes(R.attr.a0r)
                }
                channelIcon?.apply {
                    // Resizing is skipped when the icon has no layout params yet. Otherwise both
                    // sides become 20 dp, and reassigning layoutParams makes the view lay out
                    // again at the new size.
                    val lp = layoutParams ?: return@apply
                    lp.width = DimensionUtils.dpToPx(DpConverter.dpToPx(20))
                    lp.height = DimensionUtils.dpToPx(DpConverter.dpToPx(20))
                    ViewLayoutHelper.beforeLayoutParamsChange(this)
                    layoutParams = lp
                }
            }

            // 监控上报逻辑
            if (item.notice.channelInfo.name.isEmpty()) {
                // These reports run after the title is set and never stop binding, so a missing
                // field is reported again on every bind.
                NoticeErrorReporter.reportItemError(
                    item.notice,
                    "channel_name_error",
                    null
                )
            }
            if (ThemeUtils.isDarkMode(context) && item.notice.channelInfo.logoDark == null) {
                NoticeErrorReporter.reportItemError(
                    item.notice,
                    "channel_image_error",
                    "is_dark_mode"
                )
            }
            if (!ThemeUtils.isDarkMode(context) && item.notice.channelInfo.logo == null) {
                NoticeErrorReporter.reportItemError(
                    item.notice,
                    "channel_image_error",
                    "not_dark_mode"
                )
            }
        }

        // "更多"按钮
        bindMoreOperation(item, actions)
    }

    fun bindMoreOperation(item: SystemNotificationItem, actions: List<MenuAction>) {
        // With no actions the icon is only hidden; a click listener from an earlier bind is not
        // removed here, and only reset removes it.
        if (actions.isEmpty()) {
            moreOperation?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            return
        }

        // 实验组调整更多按钮大小（16dp）
        if (FeatureFlags.isNoticeChannelBehaviorRevision()) {
            moreOperation?.apply {
                val lp = layoutParams ?: return@apply
                lp.width = DimensionUtils.dpToPx(DpConverter.dpToPx(16))
                lp.height = DimensionUtils.dpToPx(DpConverter.dpToPx(16))
                ViewUtils.setIconLayoutParams(this, lp)
            }
        }

        // The icon is sized and made visible before its listener is set and before the runnable is
        // posted, so both act on the icon in its final state.
        moreOperation?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
        moreOperation?.let { ViewUtils.setIconClickListener(it, MoreOperationClickListener(actions, item, this, 3)) }

        moreOperation?.let { moreIcon ->
            HandlerHook.viewPost(moreIcon, MoreOperationPostRunnable(moreIcon, this, 13))
        }
    }
}
