/*
 * Builds a pill with rounded ends and an outline, holding a bubble icon and a one-line label, and
 * binds it to a comment-entry row. The init block sets the layout, the background, both children
 * and a click listener that asks the bound comment ability to enable commenting. bind stores the
 * abilities that the click and tooltip logic read. It rewrites the label and shows a tooltip only
 * when the comment count or the has-comment flag differs from the last bound values.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility
import com.ss.android.ugc.tiktok.lite.R

internal class BulletinCommentEntryView(context: Context) : LinearLayout(context) {
    /**
     * Null and -1 match no real item, so the first bind always refreshes the label and the
     * tooltip.
     */
    private var hasComment: Boolean? = null
    private var commentCount = -1
    private val iconView: TuxIconView
    private val textView: TuxTextView

    private var tooltipAbility: BulletinTooltipAbility? = null
    private var commentAbility: BulletinCommentAbility? = null
    private var commonAbility: BulletinCommonAbility? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The pill is 28dp tall with a 14dp corner radius, so its ends are fully round; the 6dp
        // right and bottom margins space it from its neighbours.
        val rootParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DimensionUtils.roundToInt(DpConverter.toPx(28))
        ).apply {
            rightMargin = DimensionUtils.roundToInt(DpConverter.toPx(6))
            bottomMargin = DimensionUtils.roundToInt(DpConverter.toPx(6))
        }
        LayoutParamsHook.beforeSetLayoutParams(this)
        layoutParams = rootParams
        background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.toPx(14).toFloat()
            strokeWidth = DimensionUtils.roundToInt(DpConverter.toPx(1))
            // Falls back to a transparent stroke when the theme attribute does not resolve.
            strokeColor = ThemeAttrResolver.resolve(R.attr.zc, context) ?: Color.TRANSPARENT
        }.build(context)

        iconView = TuxIconView(context, null, R.attr.xb).apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            setTuxIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_bubble_ellipsis_right
                    width = DimensionUtils.roundToInt(DpConverter.toPx(16))
                    height = DimensionUtils.roundToInt(DpConverter.toPx(16))
                    colorAttr = R.attr.a0r
                }
            )
            ViewUtils.applyIconParams(
                this,
                LayoutParams(
                    DimensionUtils.roundToInt(DpConverter.toPx(16)),
                    DimensionUtils.roundToInt(DpConverter.toPx(16))
                ).apply {
                    // Together with the text margins this gives 8dp before the icon, 4dp between
                    // icon and text, and 8dp after the text.
                    marginStart = DimensionUtils.roundToInt(DpConverter.toPx(8))
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
        }
        addView(iconView)

        textView = TuxTextView(context).apply {
            setTuxFont(72)
            setMaxLines(1)
            isSingleLine = true
            setTextColorRes(R.attr.a0r)
            ViewUtils.applyTextParams(
                this,
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = DimensionUtils.roundToInt(DpConverter.toPx(4))
                    marginEnd = DimensionUtils.roundToInt(DpConverter.toPx(8))
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
        }

        addView(textView)
        // The click listener goes through the optional wrapper and then the tracking listener
        val clickListener = View.OnClickListener {
            commentAbility?.enableComment()
        }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapperSwitch.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineModeProvider.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }

    fun bind(
        item: BulletinCommentEntryItem,
        commentAbility: BulletinCommentAbility?,
        commonAbility: BulletinCommonAbility?,
        tooltipAbility: BulletinTooltipAbility?
    ) {
        // The abilities are replaced on every bind, even when the label is not refreshed, so a
        // recycled view always acts on its latest row.
        this.commentAbility = commentAbility
        this.commonAbility = commonAbility
        this.tooltipAbility = tooltipAbility

        // A new icon drawable is built only when the view has none yet.
        if (iconView.drawable != null) {
            iconView.setImageDrawable(iconView.drawable)
        } else {
            iconView.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_bubble_ellipsis_right
                    width = DimensionUtils.roundToInt(DpConverter.toPx(16))
                    height = DimensionUtils.roundToInt(DpConverter.toPx(16))
                    colorAttr = R.attr.a0r
                }
            )
        }

        // Only the count and the has-comment flag are compared; a change to enableComment alone
        // neither updates the text nor shows the tooltip again.
        if (commentCount != item.commentCount || hasComment != item.hasComment) {
            commentCount = item.commentCount
            hasComment = item.hasComment
            // An empty commentText falls back to the default string resource.
            textView.text = item.commentText.ifEmpty { context.getString(R.string.ea5) }

            tooltipAbility?.apply {
                // Only when the common ability reports a deletion and the row allows comments does
                // isCommentEnabled decide: if it is enabled the plain tooltip is shown, otherwise
                // the tooltip is shown through a controller anchored to this view. Every other
                // case shows the plain tooltip.
                if (commonAbility?.isDeleted() == true && item.enableComment) {
                    if (commonAbility?.isCommentEnabled() == true) showTooltip(TooltipType.COMMENT_ENTRY_TOOLTIP)
                    else showTooltipAt(TooltipType.COMMENT_ENTRY_TOOLTIP, CommentEntryTooltipController(this@BulletinCommentEntryView))
                } else {
                    showTooltip(TooltipType.COMMENT_ENTRY_TOOLTIP)
                }
            }
        }
    }
}
