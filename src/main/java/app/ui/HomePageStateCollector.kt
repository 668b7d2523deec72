/*
 * Builds and shows an avatar picker popup each time a Created SocialAvatarState is emitted into
 * this collector. It copies the avatar list, puts one leading entry from the view model's userId
 * panel at its head (its first avatar, or a placeholder for the signed-in user when that panel is
 * empty), and turns each avatar into an ActionItem. Items already chosen in the mixId panel move
 * near the top, then the menu is sized, anchored below the container and built. Each row handle is
 * then styled by MixStudioHomePageAssem.canSelect, the popup is shown and the assem's job is
 * cancelled.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS10S0600000_2
import kotlin.jvm.internal.AwS213S0300000_2
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS94S0400000_2
import kotlinx.coroutines.CancellationException

/**
 * T is erased, so emit casts each value to SocialAvatarState; a value of any other type makes that
 * cast throw ClassCastException.
 */
class HomePageStateCollector<T>(
    val assem: MixStudioHomePageAssem,
    val context: Context,
    val containerView: ElevatedContainerView
): FlowCollector<T> {
    public override suspend fun emit(state: T) {
        val avatarState = state as SocialAvatarState
        // Every non-Created state returns here without building a popup.
        if (avatarState !is Created) return

        val res = avatarState.data
        // Copied into a fresh list so the inserts below never change the emitted state's own data.
        val mixId = ArrayList(res)
        val value = (
            assem.viewModel().state as MixStudioHomePageState
            ).userId.state.value as SocialAvatarState
        val mixIdPanel = (
            assem.viewModel().state as MixStudioHomePageState
            ).mixId
        // Case choice: Created with [u1, u2] prepends u1, Created with an empty list prepends
        // nothing, EmptyListState prepends a placeholder whose only possibly non-empty field is
        // the uid, and any other state leaves the list unchanged.
        if (value is Created) {
            value.data.firstOrNull()?.let { first ->
                ListProtector.add(mixId, 0, first)
            }
        } else if (value is EmptyListState) {
            val user: User? = (ServiceLocator.userService() as IAccountUserService).curUser
            // With no signed-in user the placeholder still goes in, with an empty uid.
            val id = user?.uid ?: ""
            ListProtector.add(
                mixId,
                0,
                SocialAvatarData(
                    "",
                    "",
                    id,
                    ""
                )
            )
        }
        val defaultID: MutableList<ActionItem> = ArrayList()
        // handleList starts empty and is handed only to the per-row refresher and renderer; the
        // styling loop after build() reads whatever entries it holds by then.
        val handleList = mutableListOf<ActionHandle>()
        val friendsId = mixId.map { avatar ->
            val imUser: IMUser? = ImUserUtil.instance().userService().getImUser(avatar.uid, null)
            val selectionRefresher = AwS213S0300000_2(
                handleList,
                assem,
                value,
                16
            )
            // The signed-in user's row takes one of two resource strings chosen by the userId
            // state. Other users take MentionUserNameHelper's result for their IM record, and a
            // uid with no IM record gets an empty title.
            val string: String =
                if (FollowStateChecker.isCurrentUser(avatar.uid)) {
                    if (value is EmptyListState) {
                        context.getString(R.string.dn1)
                    } else if (value is Created) {
                        context.getString(R.string.h50)
                    } else {
                        ""
                    }
                } else if (imUser != null) {
                    MentionUserNameHelper.getNicknameOrDefault(
                        imUser, imUser.getDisplayName()
                    ) ?: ""
                } else {
                    ""
                }
            val clickAction = AwS10S0600000_2(
                assem,
                context,
                value,
                avatar,
                containerView,
                selectionRefresher,
                1
            )
            val secondaryAction = AwS94S0400000_2(
                context,
                assem,
                value,
                avatar,
                9
            )
            val rowRenderer = VerifiedUserRowRenderer(
                context,
                imUser,
                assem,
                mixIdPanel,
                value,
                avatar,
                containerView,
                selectionRefresher,
                handleList
            )
            val item = ActionItem(
                title = string,
                onClick = clickAction,
                iconAction = secondaryAction,
                customView = rowRenderer,
                enabled = true,
                visible = true
            )
            // An item is preselected if the panel is single-friend data holding this avatar, or
            // co-creation data holding it and it is not the signed-in user; other panel types
            // preselect nothing.
            if (mixIdPanel is SingleFriendSocialAvatarIdData && mixIdPanel.containsItem(avatar)) {
                defaultID.add(item)
            } else if ((mixIdPanel is CoCreationIdData && mixIdPanel.containsItem(avatar))
                && !FollowStateChecker.isCurrentUser(avatar.uid)
            ) {
                defaultID.add(item)
            }
            item
        }.toMutableList()
        // Example: items [A, B, C, D] with C preselected become [A, B, D], then [A, C, B, D]. If
        // every item is preselected the list empties and minOf inserts at 0, keeping the index in
        // bounds.
        friendsId.removeAll(defaultID)
        // 默认选中的条目排在第一项之后
        friendsId.addAll(minOf(1, friendsId.size), defaultID)
        val builder = SortMenuBuilder(
            context
        )
        val width = asNumber(200)
        builder.width = toIntPx(
            DpConverter2.toDp(width)
        )
        val height = asNumber(224)
        builder.height = toIntPx(
            DpConverter2.toDp(height)
        )
        val list = Collections.singletonList(friendsId)
        builder.setSections(list)
        builder.params.anchorView = containerView
        builder.rootView = containerView.rootView as ViewGroup
        val position = TooltipPosition.BOTTOM
        builder.params.position = position
        val anchorHeight = assem.anchorHeight()
        // Moves the popup up by half the anchor height; integer division truncates, so 49 gives
        // -24.
        val yOffset = -anchorHeight / 2
        val params = builder.params
        params.yOffset = yOffset
        builder.params.showArrow = false
        builder.setListener(
            AwS564S0100000_2(
                assem,
                702
            )
        )
        // The popup is built before the styling loop and shown only after it, so rows are styled
        // before they appear.
        assem.popup = builder.build()
        for (handle in handleList) {
            val avatar = handle.data
            // Rows canSelect accepts get full opacity and a pressed foreground; the rest are
            // dimmed to 40% alpha without one.
            if (MixStudioHomePageAssem.canSelect(
                    mixIdPanel,
                    value,
                    avatar
                )
            ) {
                setAlpha(handle.parentView, 1.0f)
                val pressedInset = asNumber(10)
                setPressedForeground(
                    handle.parentView,
                    DpConverter2.toDp(
                        pressedInset
                    )
                )
                handle.parentView.isEnabled = true
            } else {
                setAlpha(handle.parentView, 0.4f)
                handle.parentView.isEnabled = true
            }
        }
        assem.popup?.show()
        // Cancels the assem's job with no cause, only after the popup is on screen.
        assem.job?.cancel(null as CancellationException?)
    }
}
