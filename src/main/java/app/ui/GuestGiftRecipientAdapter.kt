/*
 * Binds rows in the gift-recipient picker: avatar, nickname, badge icon and fan-ticket count. Each
 * row's selected state comes from whether its user is in the switch adapter's displayList. A full
 * bind also wires the click and sends an exposure event, while a payload bind only refreshes
 * selection. The fan-ticket text comes from a provider, an account service or the row's own value,
 * depending on two settings and which services are available.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class GuestGiftRecipientAdapter : BaseAdapter<GuestGiftRecipientViewHolder>() {
    /**
     * Returns false unless the outer adapter is a GuestGiftSwitchAdapter with a non-empty
     * displayList. A row whose user is null never matches.
     */
    fun isUserInList(user: LinkListUser): Boolean {
        val adapter = adapter
        val dataList = if (adapter is GuestGiftSwitchAdapter) {
            adapter.displayList
        } else null
        if (dataList.isNullOrEmpty()) return false
        if (dataList.any { it.user != null && it.user?.id == user.user?.id }) {
            return true
        }
        return false
    }

    override fun bindData(viewHolder: GuestGiftRecipientViewHolder, data: Any?) {
        bindRecipient(viewHolder, data as LinkListUser)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): GuestGiftRecipientViewHolder {
        return GuestGiftRecipientViewHolder(parent)
    }

    /**
     * With payloads present only the selected state is refreshed; images, text, click and tracking
     * are left as they are.
     */
    override fun bindWithPayloads(viewHolder: GuestGiftRecipientViewHolder, data: Any?, payloads: MutableList<Any?>) {
        val user = data as LinkListUser
        if (payloads.isEmpty()) {
            bindRecipient(viewHolder, user)
            return
        }
        viewHolder.itemView.isSelected = isUserInList(user)
    }

    companion object {
        /**
         * With live show open and the account in live-show mode, the count comes from the account
         * service by user id. In that case a null user id or missing service leaves the old text
         * in place. Otherwise the row's own fanTicket is shown.
         */
        fun bindFanTicket(viewHolder: GuestGiftRecipientViewHolder, user: LinkListUser) {
            val multiGuestLiveShowEnable = MultiGuestLiveShowConfigSetting.isOpenLiveShow()
            if (multiGuestLiveShowEnable) {
                val accountService = AccountProvider.getService()
                if (accountService != null && accountService.isLiveShowMode()) {
                    val uid = user.user?.id
                    uid?.let {
                        AccountProvider.getService()?.let { service ->
                            viewHolder.fanTicketText.text = service.getFanTicket(it).formatCount().uppercase()
                        }
                    }
                } else {
                    viewHolder.fanTicketText.text =
                        user.fanTicket.formatCount().uppercase()
                }
            } else {
                viewHolder.fanTicketText.text =
                    user.fanTicket.formatCount().uppercase()

            }
        }
    }

    /**
     * Called for full binds. Every call sets the click handler again and reports one
     * livesdk_gift_recipient_show event.
     */
    fun bindRecipient(viewHolder: GuestGiftRecipientViewHolder, user: LinkListUser) {
        viewHolder.run { itemView.isSelected = isUserInList(user) }
        val urlList = user.user?.avatarThumb?.urls
        // Loads the avatar progressively with R.drawable.el7 as placeholder; without URLs that
        // same drawable is set directly.
        if (urlList != null) {
            ImageLoader.get()
                .load(urlList)
                .apply {
                    progressiveEnabled = true
                    placeholderResId = R.drawable.el7
                }
                .into(viewHolder.avatarImage)
        } else {
            viewHolder.avatarImage.setActualImageResource(R.drawable.el7)
        }
        viewHolder.nicknameText.text = UserNameFormatter.format(user.user)
        viewHolder.fanTicketContainer.updateVisibility(0)

        val guestDataHolder =
            ScopedInjector.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
        val iconUrl = guestDataHolder?.iconUrl
        // The badge icon URL comes from the shared multi-guest data holder, not from the row's
        // user. When it is missing, the same placeholder logic is applied directly without
        // loading.
        if (guestDataHolder != null && null != iconUrl) {
            ImageLoader.get().setUrl(iconUrl)
                .apply {
                    if (MultiGuestIconResourceOptSetting.isEnable()) {
                        // Sized from avatarView's current width and height, which are 0 if the
                        // view has not been laid out yet.
                        placeholder = IconUtils.createIconDrawable(
                            R.raw.icon_color_polygon_circle,
                            viewHolder.itemView.context,
                            viewHolder.avatarView.width,
                            viewHolder.avatarView.height
                        )
                    } else {
                        placeholderResId = R.drawable.emh
                    }
                    listener = AnimatableListener(1)
                }
                .into(viewHolder.avatarView)
        } else {
            if (MultiGuestIconResourceOptSetting.isEnable()) {
                viewHolder.avatarView?.setImageDrawable(IconUtils.createIconDrawable(R.raw.icon_color_polygon_circle, viewHolder.itemView.context, viewHolder.avatarView.width, viewHolder.avatarView.height))
            } else {
                viewHolder.avatarView?.setActualImageResource(R.drawable.emh)
            }
        }
        // With the optimization on and a provider present, the provider's count is shown, or "0"
        // when the user id is null. Without a provider, bindFanTicket decides.
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            val provider = FanTicketAbilityProvider.getFanTicketProvider()
            if (provider == null) {
                bindFanTicket(viewHolder, user)
            } else {
                val uid = user.user?.id
                var fanTicketValue = "0"
                uid?.let {
                    fanTicketValue = provider.queryFanTicket(it).formatCount().uppercase()
                }
                viewHolder.fanTicketText.setText(fanTicketValue)
            }
        } else {
            bindFanTicket(viewHolder, user)

        }
        viewHolder.itemView.throttleClick {
            onItemClick(viewHolder, user)
        }
        val targetUser = user.user
        val eventSource = MultiGuestGiftSwitchTargetDialog.eventSource
        val fanTicket = user.fanTicket
        //track
        val params = HashMap<String, String>()
        MultiGuestGiftUtil.appendBaseParams(null, params)
        if (eventSource != null) {
            params["gift_enter_from"] = eventSource
        }
        params["user_type"] =
            MultiGuestTrackUtils.TrackUtils.getUserIdentify(UserService.getInstance().user().currentUser)
        targetUser?.let {
            params["to_user_type"] = MultiGuestTrackUtils.TrackUtils.getUserIdentify(it)
        }
        // A null user gives the string "null" here.
        params["to_user_id"] = targetUser?.id.toString()
        // Always the row's own fanTicket, even when the displayed count came from a provider.
        params["charm_values"] = fanTicket.toString()
        EventTracker.report("livesdk_gift_recipient_show", params, null, true)
    }
}
