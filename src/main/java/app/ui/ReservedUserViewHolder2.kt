package app.ui

import android.view.View
import app.listener.ReservedUserActionListener
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiGuestSimplifyReservationSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS372S0200000_13

/**
 * Binds one reserved-user row, and mode picks the button wiring: a mode of 1 takes one branch and
 * every other value takes the other.
 */
class ReservedUserViewHolder2(
    view: View,
    val listener: ReservedUserHandler,
    val mode: Int
) : EoyBaseViewHolder<ReservedUserItem>(view) {
    /**
     * These view fields stay null until bind looks them up, and every use goes through a safe
     * call, so an id missing from the layout just skips that part of the row.
     */
    var avatarView: MuteIconView? = null
    var nameView: ScalableTextView2? = null
    var relationView: ScalableTextView2? = null
    var reserveButton: LoadingIconButton? = null
    var statusView: ScalableTextView2? = null
    var inviteButton: LoadingIconButton? = null

    init {
        // When this returns true, the item's background is cleared once, at construction, rather
        // than on each bind.
        if (UiSettings.enabled()) {
            view.setBackground(null)
        }
    }

    override fun bind(position: Int, data: Any?) {
        // This is an unchecked cast, so any argument that is not a ReservedUserItem throws
        // ClassCastException before a view is touched.
        data as ReservedUserItem
        avatarView = itemView.findViewById(R.id.sn6)
        nameView = itemView.findViewById(R.id.sn8)
        relationView = itemView.findViewById(R.id.sn7)
        reserveButton = itemView.findViewById(R.id.sn4)
        statusView = itemView.findViewById(R.id.sn5)
        inviteButton = itemView.findViewById(R.id.rc)
        // Exactly one of the two buttons is visible, chosen by the simplify-reservation setting;
        // comparing with true means a null result counts as disabled.
        if (LinkmicMultiGuestSimplifyReservationSetting.enable() == true) {
            inviteButton?.let { ViewVisibility4.setVisibility(0, it) }
            reserveButton?.let { ViewHider.hide(it) }
        } else {
            inviteButton?.let { ViewHider.hide(it) }
            reserveButton?.let { ViewVisibility4.setVisibility(0, it) }
        }
        val reservedUser = data.reservedUser
        val userInfo = reservedUser.user
        avatarView?.let {
            // The avatar loads progressively from the thumbnail, with a placeholder drawable shown
            // first; a null user passes a null model.
            val request = ImageLoader2.newBuilder().withModel(userInfo?.avatarThumb)
            request.progressiveEnabled = true
            request.placeholder = R.drawable.el6
            request.into(it)
        }
        nameView?.setText(UserNameFormatter.format(userInfo))
        // Type 1 shows the user's tags and type 2 shows the time since updateTime. Any other type
        // leaves relationView's text as it was.
        when (reservedUser.reserveType) {
            1 -> {
                relationView?.let {
                    it.setText(
                        UserTagHelper.formatTagList(
                            reservedUser.tagList
                        )
                    )
                }
            }

            2 -> {
                // Example: an updateTime 150,000 ms ago gives 150 seconds; if clampSeconds returns
                // it unchanged, 150 is not below 60, so the minutes string gets 150 / 60 = 2 by
                // integer division.
                val intervalTime = System.currentTimeMillis() - reservedUser.updateTime
                relationView?.let {
                    val seconds = Clock.clampSeconds((intervalTime / 1000).toInt())
                    it.setText(
                        if (seconds < 60) DisplayUtils3.getStringFormatted(
                            R.string.q1d, seconds
                        ) else DisplayUtils3.getStringFormatted(
                            R.string.q1c, seconds / 60
                        )
                    )
                }
            }

            else -> {}
        }
        // In mode 1, a row without the setting gets an active reserve button only for type 1, and
        // all other types get the disabled look. The status view is always hidden in this mode.
        if (mode == 1) {
            if (LinkmicMultiGuestSimplifyReservationSetting.enable() == true) {
                bindInviteButton(reservedUser)
            } else when (reservedUser.reserveType) {
                1 -> {
                    reserveButton?.let {
                        it.setText(DisplayUtils3.getStringResource(R.string.nht))
                        it.setClickable(true)
                        it.applyStyle(R.style.a6h)
                        ViewUtils5.setClickListener(
                            it,
                            ReservedUserActionListener(reservedUser, this, 53)
                        )
                    }
                }

                2 -> {
                    bindDisabledButton()
                }

                else -> {
                    bindDisabledButton()
                }
            }
            statusView?.let { ViewHider.hide(it) }
        } else {
            // In other modes, the reserve button is always active, with clicks throttled to 500
            // ms, and the status view appears only for type 2.
            if (LinkmicMultiGuestSimplifyReservationSetting.enable() == true) {
                bindInviteButton(reservedUser)
            } else {
                reserveButton?.let {
                    it.setText(DisplayUtils3.getStringResource(R.string.nhj))
                    it.setClickable(true)
                    it.applyStyle(R.style.a5x)
                    ThrottledClickHelper.setThrottledClick(500L, it, AwS372S0200000_13(this, reservedUser, 143))
                }
            }
            if (reservedUser.reserveType == 2) {
                statusView?.let { ViewVisibility4.setVisibility(0, it) }
            } else {
                statusView?.let { ViewHider.hide(it) }
            }
        }
    }

    /**
     * The invite button's text and style are the same in both modes; only its throttled click
     * handler depends on mode.
     */
    fun bindInviteButton(reservedUser: ListByTypeResponse.ReservedUser) {
        inviteButton?.let {
            it.setText(DisplayUtils3.getStringResource(R.string.o6n))
            it.setClickable(true)
            it.applyStyle(R.style.a61)
            if (mode == 1) {
                ThrottledClickHelper.setThrottledClick(
                    500L,
                    it,
                    AwS224S0300000_13(reservedUser, it, this, 31)
                )
            } else {
                ThrottledClickHelper.setThrottledClick(500L, it, AwS372S0200000_13(this, reservedUser, 140))
            }
        }
    }

    /**
     * This sets the disabled text and style and turns off clicking, but it does not replace the
     * click listener.
     */
    fun bindDisabledButton() {
        reserveButton?.let {
            it.setText(DisplayUtils3.getStringResource(R.string.nhq))
            it.setClickable(false)
            it.applyStyle(R.style.a6a)
        }
    }
}
