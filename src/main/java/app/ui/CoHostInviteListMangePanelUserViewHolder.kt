/*
 * Binds one MatchUser row in a list that manages co-host invites. Each bind sets the avatar, the
 * status text, the invite icon, the countdown text and the invite layout, then attaches handlers
 * that pass the row's user to panelListener.onClickCancel. All views are looked up lazily by id
 * and any of them may be null, so every update is guarded. A user counts as invitable when
 * waiting, not busy and absent from the SDK's linked host list, and that test decides what the
 * icon, countdown and layout show. The countdown prefers the multi-host service's live seconds and
 * falls back to the user's own countDownMs.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 带管理功能的连麦用户列表 ViewHolder
 */
class CoHostInviteListMangePanelUserViewHolder(
    itemView: View,
    val panelListener: CancelInviteListener
) : BaseViewHolder<MatchUser>(itemView) {
    val avatarView by NoneLazyFactory.lazyNone<LiveIconView?> { findView(itemView, R.id.acq) }
    val iconView by NoneLazyFactory.lazyNone<LiveIconView?> { findView(itemView, R.id.bve) }
    val countDownView by NoneLazyFactory.lazyNone<ScalableTextView2?> { findView(itemView, R.id.f4p) }
    val inviteLayout by NoneLazyFactory.lazyNone<ViewGroup?> { findView(itemView, R.id.f_q) }
    val statusTextView by NoneLazyFactory.lazyNone<TextView?> { findView(itemView, R.id.dn1) }
    /**
     * Overwritten on every bind before the handlers are created, so each handler acts on the user
     * of that bind.
     */
    var rivalUser: MatchUser? = null

    override val name: String
        get() = "CoHostInviteListMangePanelUserViewHolder"

    override fun bindData(list: List<MatchUser>?, i: Int, tf: MatchUser) {
        rivalUser = tf
        avatarView?.let { imageView ->
            ImageLoader13.bindAvatar(
                imageView,
                tf.userInfo?.avatarUrl,
                imageView.width,
                imageView.height,
                R.drawable.el6
            )
        }
        // Linked or busy users show their formatted name. Waiting users show one of two strings,
        // chosen by whether playType equals the apply play type's value.
        if (tf.linkState == LinkState3.LINKED || tf.isBusy || isUserLinked(tf)) {
            statusTextView?.let { textView ->
                textView.text = UserNameFormatter.formatUserName(
                    tf.userInfo?.displayId,
                    tf.userInfo?.nickname
                )
            }
        } else if (tf.isWaiting) {
            statusTextView?.let { textView ->
                if (tf.playType == PlayType.PLAYTYPE_APPLY.value) textView.setText(
                    R.string.nic
                ) else textView.setText(R.string.nib)
            }
        }
        if (isInvitable(tf)) {
            iconView?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
        } else {
            iconView?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
        }
        rivalUser?.let { matchUser ->
            if (isInvitable(matchUser)) {
                countDownView?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                // Converts milliseconds to whole seconds by integer division, so 15900 ms gives
                // 15; a null value gives 0.
                val initCountDown = (rivalUser?.countDownMs ?: 0L) / 1000
                // When the user has multiple guests and the linked user is the anchor, the
                // countdown is looked up by linkedUserId rather than by the user's own id.
                val countdownSeconds = if (matchUser.hasMultiGuest && matchUser.isLinkedUserAnchor) {
                    LiveInteractServices.getMultiHostService().getCountdownSeconds(matchUser.linkedUserId)
                } else {
                    LiveInteractServices.getMultiHostService().getCountdownSeconds(matchUser.userId)
                }
                Logger26.log(
                    "CoHostInviteListMangePanelUserViewHolder",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("updateCountDown, user.isWaiting, coHostUser?.uid = ")
                            .append(rivalUser?.userId)
                            .append(", countDownText = ")
                            .append(countdownSeconds)
                            .append(", initCountDown = ")
                            .append(initCountDown)
                    )
                )
                // The service's seconds are used only when positive; for example, 0 from the
                // service with countDownMs 12000 shows 12.
                countDownView?.let { textView ->
                    textView.text = StringFormatter.format(
                        DisplayUtils3.getStringResource(R.string.nh4),
                        if (countdownSeconds > 0) countdownSeconds else initCountDown
                    )
                }
            } else {
                Logger26.log(
                    "CoHostInviteListMangePanelUserViewHolder",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("updateCountDown, GONE, coHostUser?.uid = ")
                            .append(rivalUser?.userId)
                    )
                )
                countDownView?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
            }
        }
        // Unlike the icon, the layout also needs isCountingDown to be true.
        if (isInvitable(tf) && tf.isCountingDown) {
            inviteLayout?.let { ViewUtils5.setGroupVisibility(View.VISIBLE, it) }
        } else {
            inviteLayout?.let { ViewUtils5.setGroupVisibility(View.GONE, it) }
        }
        // A click on the avatar and a long click on the invite layout both forward to
        // onClickCancel only when userInfo is non-null. The long click returns true in either
        // case, so the event is consumed.
        rivalUser?.let {
            avatarView?.let { icon ->
                ViewUtils5.setOnClickListener(
                    icon
                ) { view: View ->
                    if (it.userInfo != null && panelListener != null) {
                        panelListener.onClickCancel(view, it)
                    }
                }
            }
            inviteLayout?.let { id ->
                ViewUtils5.setOnLongClickListener(
                    id
                ) { view: View ->
                    if (it.userInfo != null) {
                        panelListener?.onClickCancel(view, it)
                    }
                    true
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isInvitable(user: MatchUser): Boolean {
            // All three conditions must hold, so a waiting user who is already linked through the
            // SDK is not invitable.
            return !user.isBusy && user.isWaiting && !isUserLinked(user)
        }

        /** Whether the user is already among the hosts linked through the SDK. */
        @JvmStatic
        fun isUserLinked(user: MatchUser): Boolean {
            // Returns false when there is no controller or no linked host list. Otherwise it
            // converts each linked userId with toLong and compares it to user.userId, skipping
            // null ids.
            val linkRoomController =
                LiveInteractServices.getMultiHostService().getLinkRoomController()
            if (linkRoomController == null) return false
            val sdkLinkedHostList = LinkUserFilters.getSdkLinkedHostList(linkRoomController)
            if (sdkLinkedHostList == null) return false
            for (linkUser in sdkLinkedHostList) {
                val uId = linkUser.userId
                if (uId != null && uId.toLong() == user.userId) return true
            }
            return false
        }
    }
}
