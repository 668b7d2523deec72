/*
 * Pinned comment holder for text messages: it binds the sender's name, the avatar and an
 * expandable comment body, and rebuilds the badge row for a pin session. Construction wires clicks
 * and long presses, sizes a verified drawable and a tinted badge background, and takes the item
 * background from the subclass. bind runs the base bind, lets handlePayload cut the work short,
 * then calls updateBadges and fills the text in one of three modes. updateBadges picks report, pin
 * or super badges from the fold state, whether badges were already shown, and the pin's remaining
 * time.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS130S0110000_17
import kotlin.jvm.internal.AwS544S0100000_17

import listeners.PinnedClickListener
import models.TextMessageModel
import app.ui.PinnedModel

abstract class PinnedMessageViewHolder<TEXT_MODEL : TextMessageModel<out BaseMessage2>, PINNED_MODEL : PinnedModel<TEXT_MODEL>>(
    view: View,
    holderContext: MessageContext3?,
    @JvmField val anchorMode: Boolean
) : PinnedMessageBaseHolder<TEXT_MODEL, PINNED_MODEL>(view, holderContext) {
    @JvmField
    val contentView: TextView = view.findViewById(R.id.oes)

    @JvmField
    val avatarView: AvatarView6 = view.findViewById(R.id.no3)

    @JvmField
    val expandableText: ExpandableTextView7 = view.findViewById(R.id.eir)

    @JvmField
    val rootView: View = view.findViewById(R.id.lmu)

    @JvmField
    var autoExpandEnabled = true

    /**
     * Sized to 14 by 10 dp, with expandableText as its callback so that an animatable drawable can
     * make the text view redraw. It stays null when the resource does not load.
     */
    @JvmField
    val verifiedDrawable: Drawable?

    @JvmField
    val verifiedSpan: DrawableSpan3

    /**
     * Null when the themed drawable is missing. Otherwise its drawable is tinted from a theme
     * color and sized 24 dp square in anchor mode, 10 dp otherwise.
     */
    @JvmField
    val badgeSpan: RoundedBackgroundSpan?

    init {
        avatarView.hierarchy.setFadeDuration(0)
        ClickHelper.setOnClickListener(PinnedClickListener(this, 140), avatarView)
        avatarView.setOnLongClickListener(LongPressListener4(this, 8))
        contentView.setOnLongClickListener(LongPressListener4(this, 6))
        ClickHelper.setOnClickListener(PinnedClickListener(this, 139), contentView)
        // A single ClickableMovementMethod instance is created on first use and shared by every
        // holder.
        if (ClickableMovementMethod.instance == null) {
            ClickableMovementMethod.instance = ClickableMovementMethod()
        }
        expandableText.setMovementMethod(ClickableMovementMethod.instance)
        expandableText.setHighlightColor(expandableText.resources.getColor(R.color.a10))
        expandableText.setStateChangedListener(stateChangedListener)
        expandableText.setOnLongClickListener(LongPressListener4(this, 7))
        val drawable = DrawableLoader.getDrawable(view.context, R.drawable.dl0)
        if (drawable != null) {
            drawable.setBounds(0, 0, DisplayUtils3.dpToPx(14f).toInt(), DisplayUtils3.dpToPx(10f).toInt())
            drawable.callback = expandableText
        }
        verifiedDrawable = drawable
        expandableText.setVerifiedDrawable(verifiedDrawable)
        verifiedSpan = DrawableSpan3(verifiedDrawable)
        var span: RoundedBackgroundSpan? = null
        val tintDrawable = ThemeUtils.getDrawable(R.attr.cph, view.context)
        if (tintDrawable != null) {
            tintDrawable.setTint(ThemeUtils.getColor(R.attr.fmf, view.context))
            tintDrawable.setBounds(
                0,
                0,
                DisplayUtils3.dpToPx(if (anchorMode) 24f else 10f).toInt(),
                DisplayUtils3.dpToPx(if (anchorMode) 24f else 10f).toInt()
            )
            span = RoundedBackgroundSpan(tintDrawable)
            span.padding = DisplayUtils3.getDimension(R.dimen.au9)
        }
        badgeSpan = span
        getSuperBadge().addStateListener(SuperBadgeStateListener(this))
        getPinBadge().addStateListener(PinBadgeStateListener(this))
        // getItemBackground runs inside this constructor, before a subclass's own initializers.
        // Overrides can rely only on state set by then, such as anchorMode.
        view.background = getItemBackground()
    }

    /**
     * Built on first access through getBadgeView. The constructor above never reads it, so its
     * later position in the initialization order does not matter.
     */
    @JvmField
    val badgeView = LazyFactory2.createLazy(AwS544S0100000_17(view, 346))

    abstract fun getItemBackground(): Drawable?

    fun getBadgeView(): BadgeContainerView {
        return badgeView.value as BadgeContainerView
    }

    /**
     * On an anchor-flagged channel the comment field opens through the public screen service.
     * Otherwise the tap is logged as a profile click with the source "head".
     */
    open fun openCommentField() {
        if (ViewUtils.isAnchorWithFlag(context?.channel)) {
            val service = ServiceLocator26.getService(IPublicScreenService::class.java)
            service.openPublicScreenField(context?.channel)
            return
        }
        trackProfileClick("comment_field", "head", null)
    }

    /**
     * Nothing is reported when the holder has no context. The report type comes from
     * getReportType, which subclasses may override.
     */
    open fun onLongPressReport(type: String?) {
        val ctx = context
        if (ctx != null) {
            val item = model
            val meta = MessageMeta()
            meta.actionType = type
            meta.reportType = getReportType()
            meta.enterMethod = "long_press"
            ctx.reportMessage(item, meta)
        }
    }

    open fun onNameClick() {
        trackProfileClick("comment_field", "name", null)
        val item = model
        ElectionNoticeTracker.trackNameClick(item?.message)
    }

    /**
     * Returning true tells bind that the payloads were handled, so it skips updateBadges and the
     * full text rebind. This default never does.
     */
    open fun handlePayload(item: PINNED_MODEL, payloads: List<Any?>): Boolean {
        return false
    }

    /**
     * An event is posted only when a model with a user is bound. The message and pin IDs default
     * to 0 when there is no base message or no pin message, and content and enigma info are added
     * only for a ChatMessage.
     */
    open fun trackProfileClick(eventType: String?, mSource: String?, mClickUserPosition: String?) {
        val item = model
        if (item != null) {
            val user = item.user
            if (user != null) {
                val bus = UserEventBus.getInstance()
                val event = UserProfileEvent(user.id, eventType)
                event.msgId = baseMessage?.messageId ?: 0L
                event.clickMethod = "pin"
                event.mSource = mSource
                val message = baseMessage
                if (message is ChatMessage) {
                    event.content = message.content
                    event.setEnigmaOutside(message.userInfo.enigmaInfo)
                }
                event.mReportType = getReportType()
                val current = pinnedModel
                event.pinId = if (current is PinSession) current.commentInfo?.pinMessage?.pinId ?: 0L else 0L
                event.pinMsgId = if (current is PinSession) current.commentInfo?.pinMessage?.messageId ?: 0L else 0L
                event.mShowEntrance = "comment_area"
                event.mClickUserPosition = mClickUserPosition
                bus.post(event)
            }
        }
    }

    final override fun getExpandableText(): ExpandableTextView7 {
        return expandableText
    }

    override fun bind(item: PublicScreenItem, payloads: List<Any?>) {
        super.bind(item, payloads)
        // handlePayload runs after the base bind, so the bind count and the countdown suffix are
        // already updated even on payload-only rebinds.
        if (handlePayload(item as PINNED_MODEL, payloads)) {
            return
        }
        updateBadges(item as PINNED_MODEL)
        // Everything below needs the model as BaseCommentMessageWidget5. A null model leaves the
        // earlier text and avatar in place.
        val message = model as BaseCommentMessageWidget5?
        if (message != null) {
            context?.bindView(contentView)
            context?.bindView(expandableText)
            contentView.text = message.resolveDisplayName()
            val avatar = model?.avatarImage()
            if (avatar != null) {
                ImageLoader13.load(avatar, avatarView)
            } else {
                // Without an avatar image, the local placeholder drawable is loaded instead.
                LocalImageLoader.load(R.drawable.etu, avatarView)
            }
            var collapsedExpanded = false
            var text: CharSequence = ""
            if (message is ExpandableMessage) {
                val expandable: ExpandableMessage = message
                // Foldable content shows the full text plus a one-space suffix that carries the
                // verified drawable span. For example, "Hello" displays as "Hello" with the
                // drawable in place of the trailing space. The drawable's animation is started
                // only in this branch.
                if (expandable.hasFoldableContent()) {
                    expandableText.originText = message.content ?: text
                    val suffix = SpannableString(" ")
                    val span = verifiedSpan
                    // Any exception from setSpan is dropped, and the suffix then shows as a plain
                    // space.
                    try {
                        suffix.setSpan(span, 0, 1, 33)
                    } catch (e: Throwable) {
                    }
                    expandableText.suffix = suffix
                    expandableText.setAutoExpand(!item.expanded)
                    expandableText.text = SpannableStringBuilder(expandableText.originText).append(expandableText.suffix)
                    val drawable = verifiedDrawable
                    if (drawable is Animatable) {
                        drawable.start()
                    }
                } else {
                    val drawable = verifiedDrawable
                    if (drawable is Animatable) {
                        drawable.stop()
                    }
                    // Collapsible content shows the collapsed text, or an empty string when there
                    // is none. It is followed by a space that carries both the badge background
                    // span and a click span bound to this message.
                    if (expandable.isCollapsible()) {
                        val clickSpan = PinnedSpanClickListener(message, this)
                        if (!TextUtils.isEmpty(expandable.collapsedText())) {
                            val collapsed = expandable.collapsedText()
                            if (collapsed != null) {
                                text = collapsed
                            }
                        }
                        // collapsedExpanded stays false in the other branches and is handed to the
                        // measure listener below.
                        collapsedExpanded = item.expanded
                        expandableText.originText = text
                        // This branch only ever switches auto expand on. The other branches set it
                        // to the opposite of item.expanded.
                        if (!item.expanded) {
                            expandableText.setAutoExpand(true)
                        }
                        val suffix = SpannableString(" ")
                        val span = badgeSpan
                        try {
                            suffix.setSpan(span, 0, 1, 33)
                        } catch (e: Throwable) {
                        }
                        try {
                            suffix.setSpan(clickSpan, 0, 1, 33)
                        } catch (e: Throwable) {
                        }
                        expandableText.suffix = suffix
                        expandableText.text = SpannableStringBuilder(expandableText.originText).append(expandableText.suffix)
                    } else {
                        // Plain text: no suffix, and the content is shown as it is, or as empty
                        // text when the message has none.
                        expandableText.suffix = ""
                        expandableText.originText = message.content ?: text
                        expandableText.text = expandableText.originText
                        expandableText.setAutoExpand(!item.expanded)
                    }
                }
            } else {
                expandableText.suffix = ""
                expandableText.originText = message.content ?: text
                expandableText.text = expandableText.originText
                expandableText.setAutoExpand(!item.expanded)
                val drawable = verifiedDrawable
                if (drawable is Animatable) {
                    drawable.stop()
                }
            }
            // Setting autoExpanded on the item means auto expand is forced only on the first bind
            // that reaches here while autoExpandEnabled is true. That call overrides the earlier
            // setting for this bind.
            if (autoExpandEnabled && !item.autoExpanded) {
                item.autoExpanded = true
                expandableText.setAutoExpand(true)
            }
            show()
            // The measure listener is replaced on each bind and captures this bind's
            // collapsedExpanded value.
            getExpandableText().setMeasureListener(AwS130S0110000_17(this, collapsedExpanded, 3))
        }
    }

    final override fun getRootView(): View {
        return rootView
    }

    /**
     * Only a PinSession gets badges; any other item gets only the base verified icon update. The
     * live badge state is cleared before every rebuild.
     */
    final override fun updateBadges(item: PINNED_MODEL) {
        super.updateBadges(item)
        if (item !is PinSession) {
            return
        }
        getLiveBadge().state().clear()
        val session: PinSession = item
        // bindCount was raised by the base bind, so 1 marks the item's first counted bind. For
        // example, an unfolded comment that has a badge and 30 seconds left gets [report, pin]. A
        // folded one gets only the super badge, and the live badge is hidden.
        if (session.bindCount == 1) {
            val badgeContainer = getBadgeView()
            val badges = ArrayList<BaseBadge>()
            if (!session.commentInfo.folded) {
                // badgeShown is set here, so later binds skip the enter animation path. The base
                // bind also checks it before dropping the pending callback.
                session.badgeShown = true
                getReportBadge().resetState()
                badges.add(getReportBadge())
                val info = session.commentInfo
                if (info.hasBadge && info.remainingSeconds() > 0L) {
                    badges.add(getPinBadge())
                    getPinBadge().resetState()
                }
            } else {
                badges.add(getSuperBadge())
                getSuperBadge().resetState()
                getLiveBadge().hide()
            }
            badgeContainer.setBadges(badges)
            return
        }
        val badgeContainer = getBadgeView()
        val badges = ArrayList<BaseBadge>()
        val info = session.commentInfo
        if (!info.folded) {
            // This is a later bind whose badges have not been shown yet. With a badge, the pin
            // badge is set to mode 0 and count 0, and the super badge plays its enter animation
            // with a callback that holds the item. Without a badge, the report badge is shown.
            if (!session.badgeShown) {
                session.badgeShown = true
                if (info.hasBadge) {
                    (getPinBadge().state() as BadgeState).mode = 0
                    getPinBadge().state().count = 0
                    badges.add(getSuperBadge())
                    getSuperBadge().startEnterAnimation(BadgeLoadCallback(item, this))
                } else {
                    getPinBadge().resetState()
                    getReportBadge().resetState()
                    badges.add(getReportBadge())
                }
            } else {
                getPinBadge().resetState()
                getReportBadge().resetState()
                badges.add(getReportBadge())
            }
            val currentInfo = session.commentInfo
            // The pin badge is appended after the chosen badge only while time remains, so 0 or -1
            // seconds leaves it out.
            if (currentInfo.hasBadge && currentInfo.remainingSeconds() > 0L) {
                badges.add(getPinBadge())
            }
        } else {
            // Folded rows show only the super badge, and its state is not reset on this path.
            badges.add(getSuperBadge())
            getLiveBadge().hide()
        }
        badgeContainer.setBadges(badges)
    }
}
