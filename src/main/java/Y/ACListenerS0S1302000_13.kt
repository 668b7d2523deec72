package Y

import android.view.View
import X.EventBus10
import X.GuestInviteGuide
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.event.UserProfileEvent
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS53S0100100_13

class ACListenerS0S1302000_13(
    val presenter: GuestInviteGuide,
    val user: User?,
    val actionType: Int,
    val sourceType: Int,
    val enterFrom: String?,
    val onDone: Function0<Unit>?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                presenter.onInviteClick(actionType, sourceType, user, "profile_head", enterFrom)
                user?.let { EventBus10.instance().post(UserProfileEvent(it).also { event -> event.clickModule = "multi_guest_guest_invite_guide" }) }
                onDone?.invoke()
            }
            1 -> {
                presenter.onInviteClick(actionType, sourceType, user, "head_invite", enterFrom)
                user?.let { u ->
                    val userId = u.id
                    presenter.inviteAbility?.viewModel?.inviteGuest(
                        2,
                        userId,
                        AwS53S0100100_13(presenter, userId, 9)
                    )
                }
                presenter.inviteAbility?.viewModel?.setState(AFwS238S0000000_13.`get$arr$`(251))
                onDone?.invoke()
            }
            2 -> {
                presenter.onInviteClick(actionType, sourceType, user, "profile_head", enterFrom)
                presenter.dismissGuide()
                onDone?.invoke()
            }
            3 -> {
                presenter.onInviteClick(actionType, sourceType, user, "head_invite", enterFrom)
                presenter.dismissGuide()
                onDone?.invoke()
            }
        }
    }
}
