/*
 * Binds one recommended-user row: avatar, nickname, joined tag text, online dot, badge, and a
 * checkbox whose state comes from the view model's gift source. The checkbox is checked when the
 * source's selectedUsers contains the user id. It is disabled for recent ids, when a send VM
 * exists and canSendGift() is true, or when the gift-panel package count is used up for an
 * unchecked user. A disabled checkbox shows a shadow view that receives the clicks instead.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.IGiftSubSendAbility
import com.ss.android.ugc.tiktok.lite.R

class RecommendUserViewHolder(
    view: View,
    val viewModel: UserSelectVM,
) : BaseCardViewHolder(view) {

    val itemView: View = view
    val avatarView = view.findViewById<AvatarView>(R.id.b9_)
    val nickNameView = view.findViewById<TextView>(R.id.z6z)
    val tagsView = view.findViewById<TextView>(R.id.z16)
    val checkBox = view.findViewById<TuxCheckBox>(R.id.user_check_box)
    val checkBoxShadow: View = view.findViewById(R.id.user_check_box_shadow)
    val onlineIndicator = view.findViewById<View>(R.id.p1g)
    val badgeView = view.findViewById<View>(R.id.s7_)


    override fun bind(position: Int, item: RecommendItem) {
        // Rows that are not UserSelectItem, or have no gift source, leave the views untouched.
        val userSelectItem = item as? UserSelectItem ?: return
        val state = viewModel.getGiftSource() ?: return

        // The listener is cleared before isChecked is set, so the programmatic change can't fire
        // the old listener; it is then reattached with this position.
        checkBox.setOnCheckedChange(null)
        checkBox.isChecked = userSelectItem.user.user?.id?.let { id ->
            viewModel.getGiftSource()?.selectedUsers?.containsKey(id)
        } ?: false
        checkBox.setOnCheckedChange(UserCheckChangeListener(this, state, userSelectItem, position))
        checkBox.setAllowClickWhenDisabled(allow = true)
        // In the gift panel an unchecked user can't be picked once the package count is used up
        val packageHasNotEnoughCount = !checkBox.isChecked && (viewModel.getGiftSource()?.pageType == "page_type_gift_panel" && run {
            val res = viewModel.getAbilityHost()?.let { host ->
                host.findSourceBinding("source_default_key", GiftSendState::class.java, null)?.source
            }
            res?.let {
                (it.selectedUsers?.size ?: 0) < (it.packageStore?.countForPackage(it.packageInfo?.id ?: "", false) ?: 0)
            } == false
        })

        if (userSelectItem.user.isOnline.isTrue()) {
            onlineIndicator.setVisible()
        } else {
            onlineIndicator.setGone()
        }
        if (userSelectItem.recommendType == 100) {
            badgeView.setVisible()
        } else {
            badgeView.setGone()
        }
        userSelectItem.user.user?.id?.let {
            // Recent ids are forced unchecked and disabled; other ids re-enable the checkbox.
            if (state.recentIds.contains(it)) {
                checkBox.isChecked = false
                checkBox.isEnabled = false
            } else {
                checkBox.isEnabled = true
            }
        }
        checkBox.isEnabled = checkBox.isEnabled &&
            run {
                val vm = viewModel.getAbilityHost()?.getAbility(IGiftSubSendAbility::class.java, null)?.getSendVM()
                vm == null || vm.canSendGift()
                    .not()
            } && !packageHasNotEnoughCount
        // The inner mask shows whenever the checkbox ends up disabled.
        checkBox.setInnerMaskVisibility(!checkBox.isEnabled)
        if (checkBox.isEnabled) {
            checkBoxShadow.setGone()
        } else {
            checkBoxShadow.setVisible()
            // Taps on a disabled checkbox reach this listener through the shadow view.
            checkBoxShadow.setOnClick(
                UserSelectClickListener(this, state)
            )
        }
        // A null tag list gives empty text.
        tagsView.text = userSelectItem.user.recommendationTagText?.joinToString(" \u00b7 ") ?: ""

        avatarView.bind(
            avatarSize = 56,
            user = userSelectItem.user.user
        )

        nickNameView.text = userSelectItem.user.user?.nickName.orEmpty()
    }
}
