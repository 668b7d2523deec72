/*
 * Base view holder for a pinned comment row. It keeps the bound model, its message and the pin
 * session's comment info, and shares the folded flag and the lazily built badge views with its
 * subclasses. Construction wires the arrow click, the row's long press and, outside the compact
 * layout, a barrier over two views. bind records the item and refreshes the pin badge's countdown
 * suffix. Subclasses call it first and then rebuild the badge row, reading the bindCount it
 * increments. show and onHide toggle the row, and trackPlatformClick logs a click event carrying
 * pin context.
 */
package app.ui

import android.os.Handler
import android.view.View
import android.widget.ImageView

import com.bytedance.android.livesdk.livesetting.other.LivePublicScreenSpaceExploreNameMaxLengthSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS411S0200000_17

import listeners.PinnedClickListener
import models.MessageModel
import app.ui.PinnedModel

abstract class PinnedMessageBaseHolder<MODEL : MessageModel<out BaseMessage2>, PINNED_MODEL : PinnedModel<MODEL>>(
    view: View,
    holderContext: MessageContext3?
) : BaseMessageHolder(view, holderContext) {
    @JvmField
    var model: MODEL? = null

    @JvmField
    var baseMessage: BaseMessage2? = null

    @JvmField
    var pinInfo: CommentSettings2? = null

    /**
     * Mirrors the folded flag of the bound PinSession's comment info and is false for any other
     * item. Both bind and updateBadges rewrite it.
     */
    @JvmField
    var pinned = false

    @JvmField
    val iconSize = DisplayUtils3.dpToPx(16f).toInt()

    init {
        LivePublicScreenSpaceExploreNameMaxLengthSetting.nameMaxLength
    }

    /**
     * Each badge view is created by its lazy wrapper on the first read of value, so a row that
     * never shows a badge never builds it. The typed getters below cast that value.
     */
    @JvmField
    val pinBadge = LazyFactory2.createLazy(AwS411S0200000_17(view, this, 73))

    @JvmField
    val reportBadge = LazyFactory2.createLazy(AwS411S0200000_17(view, this, 76))

    @JvmField
    val liveBadge = LazyFactory2.createLazy(AwS411S0200000_17(view, this, 75))

    @JvmField
    val superBadge = LazyFactory2.createLazy(AwS411S0200000_17(view, this, 74))

    @JvmField
    val verifiedIcon = LazyKt2.lazy(AwS411S0200000_17(view, this, 72))

    @JvmField
    val arrowView: ImageView

    init {
        val imageView = view.findViewById<ImageView>(R.id.pvr)
        ViewUtils5.setOnClick(imageView, PinnedClickListener(this, 142))
        arrowView = imageView
        // Only layouts other than PinnedCompactHolder look up the barrier and point it at the two
        // referenced views.
        if (this !is PinnedCompactHolder) {
            (view.findViewById<View>(R.id.swt) as Barrier4).setReferencedIds(intArrayOf(R.id.dqg, R.id.pvr))
        }
        view.setOnLongClickListener(LongPressListener4(this, 9))
    }

    final override fun getArrowView(): ImageView {
        return arrowView
    }

    override fun bind(item: PublicScreenItem, payloads: List<Any?>) {
        // A different item that has not shown its badges yet drops the pending callback.
        if (pinnedModel != item && !item.badgeShown) {
            (handler.value as Handler).removeCallbacks(runnable.value as Runnable)
        }
        // bindCount is raised here, before subclasses run updateBadges, so on an item's first
        // counted bind they see 1 and take their first-bind path.
        item.bindCount++
        model = item.data() as MODEL
        baseMessage = (item.data() as PublicAreaMessageItem).message
        val isPinSession = item is PinSession
        // pinned follows the folded flag and pinInfo the comment info only for a PinSession. Other
        // items clear both, so no pin data from an earlier item survives the rebind.
        pinned = if (isPinSession) (item as PinSession).commentInfo?.folded ?: false else false
        pinInfo = if (isPinSession) (item as PinSession).commentInfo else null
        if (isPinSession) {
            val info = (item as PinSession).commentInfo
            if (info != null) {
                val seconds = info.remainingSeconds()
                // A remaining time of -1 skips the whole countdown update, including the relayout
                // below.
                if (seconds != -1L) {
                    val secondsText = seconds.toString()
                    val badge: BaseBadge = getPinBadge()
                    // The suffix is the seconds followed by 's', built in a pooled StringBuilder,
                    // so 45 remaining seconds gives "45s".
                    val suffixText = StringBuilderPool.release(StringBuilderPool.acquire().append(secondsText).append('s'))
                    // While the badge state's mode is 0, as the subclass sets it before the super
                    // badge's enter animation, the suffix and the count of -1 are not written. The
                    // relayout and invalidate below still run.
                    if ((badge.state() as BadgeState).mode != 0) {
                        (badge.state() as BadgeState).suffixText = suffixText
                        badge.state().count = -1
                    }
                    getRootView().requestLayout()
                    getRootView().invalidate()
                }
            }
        }
    }

    fun trackPlatformClick(clickType: String) {
        val event = LiveLog.event("livesdk_pin_comment_platform_click")
        event.withChannel(context?.channel)
        val ctx = context
        val room: Room?
        val channel: DataChannel?
        if (ctx != null) {
            room = ctx.room
            channel = ctx.channel
        } else {
            room = null
            channel = null
        }
        // admin_type is resolved from the room and the channel, and both are null when the holder
        // has no context.
        event.addParam(BroadcastUtils.resolveUserRole(room, channel), "admin_type")
        event.addParam(if (ViewUtils.isTrue(context?.isExtended)) "1" else "0", "is_extended_comment_filed")
        val pinRoom = context?.room
        // pin_user is resolved from the user in pinInfo, which is null unless a PinSession was
        // bound last.
        event.addParam(BroadcastUtils.resolveUser(pinInfo?.user, pinRoom), "pin_user")
        event.addParam(clickType, "click_type")
        event.send()
    }

    fun getPinBadge(): BadgeView4 {
        return pinBadge.value as BadgeView4
    }

    fun getSuperBadge(): DualBubbleView {
        return superBadge.value as DualBubbleView
    }

    fun getLiveBadge(): BadgeView4 {
        return liveBadge.value as BadgeView4
    }

    open fun emptyText(): String? {
        return DisplayUtils3.getString(R.string.pdq)
    }

    /**
     * Besides hiding the row, this clears the live badge's state.
     */
    fun onHide() {
        ViewUtils.setVisibleOrGone(itemView, false)
        getLiveBadge().state().clear()
    }

    abstract fun getRootView(): View

    /**
     * Marking the session shown is what later lets payload-only rebinds be handled without a full
     * bind. The arrow is hidden each time the row is shown.
     */
    fun show() {
        val item = pinnedModel
        val session: PinSession? = if (item is PinSession) item else null
        if (session != null) {
            session.shown = true
        }
        ViewUtils.setVisibleOrGone(itemView, true)
        ViewUtils.setVisibleOrGone(arrowView, false)
    }

    fun getReportBadge(): BadgeView4 {
        return reportBadge.value as BadgeView4
    }

    open fun getReportType(): String {
        return "report_message"
    }

    /**
     * The verified icon is made visible when the comment has a badge and is not folded, gone when
     * it has no badge and is not folded, and given visibility 4 whenever the comment is folded.
     * pinned is also reset from the folded flag.
     */
    open fun updateBadges(item: PINNED_MODEL) {
        val isPinSession = item is PinSession
        var session: PinSession? = null
        if (isPinSession) {
            session = item as PinSession
        }
        val hasBadge = session?.commentInfo?.hasBadge ?: false
        val folded = if (isPinSession) (item as PinSession).commentInfo?.folded ?: false else false
        pinned = folded
        if (hasBadge) {
            if (!folded) {
                ViewUtils.setVisibleOrGone(verifiedIcon.value as View?, true)
            } else {
                val icon = verifiedIcon.value as View?
                if (icon != null) {
                    ViewUtils5.setVisibility(4, icon)
                    return
                }
            }
        } else {
            if (!folded) {
                ViewUtils.setVisibleOrGone(verifiedIcon.value as View?, false)
                return
            }
            val icon = verifiedIcon.value as View?
            if (icon != null) {
                ViewUtils5.setVisibility(4, icon)
                return
            }
        }
    }
}
