/*
 * Fills one guest row of a multi-guest show list. bindItem looks up the row's views and fills the
 * nickname, duration, order, avatar, guest score and badge from a ListUserData. It then shows an
 * icon, an action button or neither, based on the guest's status and the account's show state.
 * While a row has status 2, the holder observes LiveShowCountDownEvent on the shared DataChannel,
 * and onRecycle removes that observer. Analytics events are deduplicated through static fields on
 * AnalyticsReporter7, so all holders share that state. showActionButton, showIconView and
 * observeLayout are the helpers most branches use, and each of them attaches a layout listener to
 * the duration view.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowCountDownEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import listeners.ButtonClickListener
import listeners.ViewClickListener

/**
 * When durationProvider is null, bindItem uses 300 as the duration. dataChannel observers are
 * registered with this holder as owner, so they can be removed together.
 */
class MultiGuestShowViewHolder(
    itemView: View,
    val durationProvider: ShowDurationProvider?,
    val dataChannel: DataChannel
) : CountdownViewHolder2<ListUserData>(itemView) {

    /**
     * These view references are reassigned by findViewById on every bindItem call. They are null
     * before the first bind and for any id the layout lacks, so every use is null-safe.
     */
    var nicknameView: ScalableTextView2? = null
    var durationView: ScalableTextView2? = null
    var overlayView: View? = null
    var orderView: ScalableTextView2? = null
    var liveIconView: LiveIconView? = null
    var avatarView: MuteIconView? = null
    var actionButton: LoadingIconButton? = null
    var containerView: ViewGroup? = null
    var guestIconView: GiftIconView? = null
    var guestNameView: ScalableTextView2? = null
    var animationView: AvatarView6? = null
    var newBadgeView: ScalableTextView2? = null

    /**
     * Holds the item from the latest bindItem call; isCurrentUserOnStage and the listeners built
     * with this holder read it.
     */
    var listUser: ListUserData? = null

    /**
     * Removes every observer this holder added on dataChannel, including the countdown observer
     * that bindItem registers for status 2, so it does not outlive the row's item.
     */
    override fun onRecycle() {
        dataChannel.removeObservers(this)
    }

    fun isCurrentUserOnStage(): Boolean {
        // Uses == with a nullable id, so a row with no item or user gives null here.
        val userId = listUser?.user?.userId
        return userId == UserService.getInstance().user().getCurrentUserId()
    }

    /**
     * The button replaces the icon, and observeLayout gets true; showIconView passes false
     * instead.
     */
    fun showActionButton() {
        liveIconView?.let(ViewHider::hide)
        actionButton?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
        observeLayout(true)
    }

    fun showIconView() {
        liveIconView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
        actionButton?.let(ViewHider::hide)
        observeLayout(false)
        // Only this helper installs MultiLongClickListener3; the status 2 and 3 branches of
        // bindItem set their own listener instead.
        itemView.setOnLongClickListener(MultiLongClickListener3(this, 0))
    }

    /**
     * Stops the looping status indicator when the row leaves the window.
     */
    override fun onViewDetachedFromWindow() {
        animationView?.clearAnimation()
    }

    override fun bindItem(position: Int, item: Any?) {
        // A null item is accepted, and every later read is null-safe; an item of another type
        // throws ClassCastException here.
        listUser = item as ListUserData?
        nicknameView = itemView.findViewById(R.id.mmf)
        durationView = itemView.findViewById(R.id.mmg)
        overlayView = itemView.findViewById(R.id.mm8)
        orderView = itemView.findViewById(R.id.mmd)
        liveIconView = itemView.findViewById(R.id.mmc)
        avatarView = itemView.findViewById(R.id.mm7)
        actionButton = itemView.findViewById(R.id.mm9)
        containerView = itemView.findViewById(R.id.mme)
        guestIconView = itemView.findViewById(R.id.mm_)
        guestNameView = itemView.findViewById(R.id.mma)
        animationView = itemView.findViewById(R.id.mm1)
        newBadgeView = itemView.findViewById(R.id.mmh)
        nicknameView?.text = listUser?.user?.nickname
        // A missing provider gives 300, which is formatted as the first text. This is a var
        // because the countdown callback below overwrites it.
        var duration = durationProvider?.currentDuration() ?: 300L
        durationView?.text = TimeFormatter4.formatDuration(duration)
        // Status 2 rows get the looping indicator, the highlighted background and a countdown
        // observer. Every other status resets the indicator, order, background and color, because
        // a reused view may still carry them.
        if (listUser?.user?.status == 2) {
            animationView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            animationView?.let {
                val loader = AnimationConfig4()
                loader.view = it
                loader.channel = "tiktok_live_liveshow_resource_demand"
                loader.resourceName = "live_show_showing_indicator.webp"
                loader.autoPlay = true
                loader.animated = true
                // An Int.MAX_VALUE loop count keeps the indicator repeating for as long as the row
                // is shown.
                loader.loopCount = Int.MAX_VALUE
                ImageLoader9.load(loader)
            }
            orderView?.let(ViewHider::hide)
            itemView.setBackgroundResource(R.drawable.dzy)
            // If the theme attribute does not resolve, 0 is used as the color.
            durationView?.setTextColor(
                ThemeAttrResolver2.resolveColor(R.attr.a0r, itemView.context) ?: 0
            )

            // Each event replaces the shown text with the event's duration. The observer is owned
            // by this holder and removed in onRecycle.
            dataChannel.observeEvent(LiveShowCountDownEvent::class.java, this) {
                duration = it.duration
                durationView?.text = TimeFormatter4.formatDuration(duration)
            }
        } else {
            animationView?.let(ViewHider::hide)
            orderView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            // A null order shows an empty string instead of the text null.
            orderView?.text = (listUser?.user?.order?.toString()) ?: ""
            // Resource 0 clears the status 2 background from a reused view.
            itemView.setBackgroundResource(0)
            durationView?.setTextColor(
                ThemeAttrResolver2.resolveColor(R.attr.a0u, itemView.context) ?: 0
            )
        }
        if (listUser?.user?.status == 3) {
            // INVISIBLE keeps the space taken by the duration and overlay, so a status 3 row does
            // not shift its layout.
            durationView?.let { ViewVisibility4.setVisibility(View.INVISIBLE, it) }
            overlayView?.let { ViewVisibility4.setVisibility(View.INVISIBLE, it) }
        } else {
            durationView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            overlayView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
        }
        avatarView?.let {
            // The avatar is requested at the view's current width and height, with a fallback
            // drawable. ViewClickListener gets this holder and 18, while the replay button below
            // uses 19.
            ImageLoader13.loadAvatar(it, listUser?.user?.avatarThumb, it.width, it.height, R.drawable.el6)
            ViewUtils5.bindClick(it, ViewClickListener(this, 18))
        }
        // The show state is read here for the guest icon and name. States 0 and 3 hide them and 1
        // and 2 show them. Any other value, including null, leaves their visibility as it was.
        val multiGuestDataHolder = AccountProvider.get()?.showState()
        if (multiGuestDataHolder == 0 || multiGuestDataHolder == 3) {
            guestIconView?.let(ViewHider::hide)
            guestNameView?.let(ViewHider::hide)
        } else if (multiGuestDataHolder == 1 || multiGuestDataHolder == 2) {
            guestIconView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            (ScopedInjector.instance.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?)?.iconUrl?.let { url ->
                val loader = ImageLoader2.newRequest().setUrl(url)
                // With the setting enabled, the placeholder is drawn from a raw icon sized to the
                // guest icon view's current width and height; otherwise a drawable resource is
                // used.
                if (MultiGuestIconResourceOptSetting.isEnable()) {
                    loader.placeholder = createIconDrawable(
                        R.raw.icon_color_polygon_circle,
                        itemView.context,
                        guestIconView?.width,
                        guestIconView?.height,
                    )
                } else {
                    loader.placeholderResId = R.drawable.emh
                }
                loader.listener = AnimatableListener(0)
                loader.into(guestIconView)
            }
            guestNameView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            // The score falls back to 0 when there is no user or no provider. Uppercasing with
            // Locale.ROOT keeps the text the same under every device locale.
            guestNameView?.text = CountDisplayUtil.format(
                listUser?.user?.let {
                    AccountProvider.get()?.guestScore(it.userId) ?: 0L
                } ?: 0L
            ).uppercase(Locale.ROOT)
        }

        // Badge for list entries below the configured version
        newBadgeView?.let(ViewHider::hide)
        // The badge is hidden first so a reused row does not keep it. A null version passes the -1
        // check, but it becomes Int.MAX_VALUE and is never below newVersion. For example, version
        // 3 with newVersion 5 shows the badge, while version 5 or -1 does not.
        if (isMultiGuestEnabled()) {
            if (listUser?.version != -1) {
                if (AccountProvider.get()?.showState() == 0) {
                    if ((listUser?.version ?: Int.MAX_VALUE) < MultiGuestLiveShowConfigSetting.getSettingValue().newVersion) {
                        newBadgeView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
                    }
                }
            }
        }

        if (isMultiGuestEnabled()) {
            // Each handled case returns early. Only the unmatched status and the unmatched show
            // state reach the end, and neither calls observeLayout.
            when (AccountProvider.get()?.showState()) {
                0 -> {
                    showIconView()
                    return
                }
                1, 2 -> {
                    when (listUser?.user?.status) {
                        1 -> {
                            showIconView()
                            return
                        }
                        2 -> {
                            // This listener is set before showActionButton, which does not change
                            // it, so the row keeps it.
                            itemView.setOnLongClickListener(GuestLongClickNoop.instance)
                            showActionButton()
                            actionButton?.let {
                                it.text = DisplayUtils3.getString(R.string.p91)
                                it.isEnabled = true
                                it.applyStyle(R.style.a6k)
                                ViewUtils5.bindClickListener(it, ButtonClickListener(it, this, 8))
                            }
                            // Report the finished show once per guest
                            if (AnalyticsReporter7.lastGuestId != listUser?.user?.userId) {
                                // Only the last reported id is kept, so repeated binds of the same
                                // guest are skipped but alternating guests report again. For
                                // example, binding A, A, B, A sends three events.
                                val params = AnalyticsReporter7.buildParams()
                                val guestId = listUser?.user?.userId ?: 0L
                                params["guest_id"] = guestId.toString()
                                AnalyticsReporter7.report(
                                    "livesdk_anchor_multiguest_liveshow_guest_finish_show",
                                    params
                                )
                                AnalyticsReporter7.lastGuestId = listUser?.user?.userId
                            }
                            return
                        }
                        3 -> {
                            itemView.setOnLongClickListener(GuestReplayLongClickNoop.instance)
                            // Here both controls are hidden, yet observeLayout still gets true,
                            // just as it does for a shown button.
                            if (isFalse(listUser?.replayed)) {
                                liveIconView?.let(ViewHider::hide)
                                actionButton?.let(ViewHider::hide)
                                observeLayout(true)
                            } else {
                                showActionButton()
                                // A missing user id becomes 0, which then serves as both the
                                // reported guest_id and the key in replayedGuestIds.
                                val guestId = listUser?.user?.userId ?: 0L
                                // replayedGuestIds keeps every reported id, unlike lastGuestId, so
                                // each guest's replay event is sent at most once while the set
                                // holds it.
                                if (!AnalyticsReporter7.replayedGuestIds.contains(guestId)) {
                                    val params = AnalyticsReporter7.buildParams()
                                    params["guest_id"] = guestId.toString()
                                    AnalyticsReporter7.report(
                                        "livesdk_anchor_multiguest_liveshow_guest_replay_show",
                                        params
                                    )
                                    AnalyticsReporter7.replayedGuestIds.add(guestId)
                                }
                                actionButton?.let {
                                    it.text = DisplayUtils3.getString(R.string.p8v)
                                    it.isEnabled = true
                                    it.applyStyle(R.style.a65)
                                    // ReplayClickListener captures guestId, so a click acts on the
                                    // guest that was bound at this time.
                                    ViewUtils5.bindClickListener(
                                        it,
                                        ReplayClickListener(guestId, it, this)
                                    )
                                }
                            }
                            return
                        }
                        else -> {
                            // Clearing the listener keeps a reused row from holding a long-click
                            // action that was set for another status.
                            itemView.setOnLongClickListener(null)
                            liveIconView?.let(ViewHider::hide)
                            actionButton?.let(ViewHider::hide)
                        }
                    }
                }
                else -> {
                    // An unknown or null show state hides both controls and adds no layout
                    // listener.
                    liveIconView?.let(ViewHider::hide)
                    actionButton?.let(ViewHider::hide)
                }
            }
        } else {
            // Without the host or anchor role, only the current user's own row at status 2 gets
            // the finish button.
            if (isCurrentUserOnStage() && listUser?.user?.status == 2) {
                 showActionButton()
                 actionButton?.let {
                     it.text = DisplayUtils3.getString(R.string.p91)
                     it.isEnabled = true
                     it.applyStyle(R.style.a6k)
                     // iconReported is one static flag shared by all guests, so the event is sent
                     // only once while the flag stays true.
                     if (!AnalyticsReporter7.iconReported) {
                         val params = AnalyticsReporter7.buildIconParams()
                         params["icon_action_type"] = "show"
                         AnalyticsReporter7.report("livesdk_guest_liveshow_finished_icon", params)
                         AnalyticsReporter7.iconReported = true
                     }
                     ViewUtils5.bindClickListener(it, ButtonClickListener(it, this, 9))
                 }
            } else {
                // At any other status, the current user's own row shows neither control.
                if (isCurrentUserOnStage()) {
                    actionButton?.let(ViewHider::hide)
                    liveIconView?.let(ViewHider::hide)
                    observeLayout(false)
                } else {
                    // On other users' rows, an entry that is not replayed gets its button
                    // relabelled and disabled, and its visibility is not changed here. A replayed
                    // entry gets an enabled button with tag 19.
                    if (isFalse(listUser?.replayed)) {
                        liveIconView?.let(ViewHider::hide)
                        actionButton?.let {
                            it.text = DisplayUtils3.getString(R.string.p8l)
                            it.isEnabled = false
                        }
                        observeLayout(true)
                    } else {
                        showActionButton()
                        actionButton?.let {
                            it.text = DisplayUtils3.getString(R.string.p8l)
                            it.isEnabled = true
                            it.applyStyle(R.style.a65)
                            ViewUtils5.bindClickListener(it, ViewClickListener(this, 19))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call creates a new DurationLayoutListener with the flag and this holder. It adds that
     * listener to the duration view's current tree observer and registers it with
     * ViewTreeObserverRegistry under the OnGlobalLayoutListener type.
     */
    fun observeLayout(isAddListener: Boolean) {
        durationView?.let {
            // With no duration view or tree observer, nothing is registered.
            val viewTreeObserver = it.viewTreeObserver
            viewTreeObserver?.let { observer ->
                val globalLayoutListener = DurationLayoutListener(isAddListener, this)
                observer.addOnGlobalLayoutListener(globalLayoutListener)
                ViewTreeObserverRegistry.registerObserver(
                    observer,
                    globalLayoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun isMultiGuestEnabled()  = ResponseChecker.isHost(UserService.getInstance().user().currentUser()) || AnchorRoleHelper.isAnchor()

    }
}
