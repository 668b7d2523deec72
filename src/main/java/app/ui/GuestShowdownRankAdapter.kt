/*
 * Binds one showdown ranking row to a GuestShowdownViewHolder: a rank number or medal image, an
 * avatar and name that open a profile card, the owner icon, a formatted score, a select action
 * and, when a setting allows, a follow button. Tapping the action area on another user's row
 * selects that user through the dataChannel. The viewer's own row is dimmed and shows a toast
 * instead. TAG goes to every created holder, which hands it to its GuestShowdownInfoHolder.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_play.GuestShowdownUser

class GuestShowdownRankAdapter(
        val context: Context?,
        val dataChannel: DataChannel,
        val disposable: DisposableBag,
        val onComplete: () -> Unit) : BaseItemBinder() {

    val TAG = "GuestShowdownRankDialog"

    /**
     * Only the row-level enigmaInfo is read for the mask. When it is null, setEnigmaOutside is not
     * called.
     */
    fun openUserProfile(user: GuestShowdownUser) {
        if (!ResponseChecker.check("openUserProfile", context, disposable)) {
            return
        }
        val userId = user.userId
        val profileEvent = UserProfileEvent(userId, "multi_guest")
        profileEvent.mReportType = "report_user"
        profileEvent.mSource = "guest_connection"
        profileEvent.mClickUserPosition = "profile_card"
        profileEvent.cardEnterFrom = "guest_ranking_popup"

        if (user.enigmaInfo != null) {
            profileEvent.setEnigmaOutside(user.enigmaInfo.isEnigmaMaskOn)
        }

        LiveEventDispatcher.get().post(profileEvent)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val holder = holder as GuestShowdownViewHolder
        val item = item as ShowdownUserItem
        val user = item.user

        // A missing iconName key in dialogIconUrlMap yields an empty url.
        val url: String = MultiGuestGuestShowdownConfigSetting.getSettingValue().dialogIconUrlMap.get(user.iconName) ?: ""

        // The medal image replaces the rank number only when a url exists and userTag is 2 or 3.
        // Otherwise the number shows, and a rank of 0 or less is printed as -.
        if (url.isNotEmpty() && (user.userTag == 2 || user.userTag == 3)) {
            ViewHider.hide(holder.rankContainer.value)
            ViewVisibilityHelper.setVisibility(View.VISIBLE, holder.fallbackRankView.value)
            LiveImageLoader.builder()
                    .setUrl(url)
                    .into(holder.fallbackRankView.value)
        } else {
            ViewVisibilityHelper.setVisibility(View.VISIBLE, holder.rankContainer.value)
            ViewHider.hide(holder.fallbackRankView.value)
            holder.rankView.value.text = if (user.rank > 0) "${user.rank}" else "-"
        }

        setVisibleOrGone(holder.badgeView.value, true)
        // 头像
        val framModel = LiveImageLoader.builder()
                .load(user.avatarThumb?.let { ImageModelMapper.map(it) })
        framModel.progressiveEnabled = true
        framModel.placeholderResId = R.drawable.el6

        framModel.into(holder.avatarFrameView.value)

        // 点击跳转用户个人页面
        setThrottledClick(500L, holder.avatarFrameView.value) {
            openUserProfile(user)
        }

        // 人名
        holder.nameView.value.text = UserNameFormatter.formatName(user.displayId, user.nickname)
        setThrottledClick(500L, holder.nameView.value) {
            openUserProfile(user)
        }

        // 图标
        val holderModel = GlobalDataStore.instance.getByKey("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?

        val online_ownerIconUrl = holderModel?.getOwnerIconUrl()
        // When holderModel or its owner icon URL is null, the placeholder is set directly and
        // nothing is loaded.
        if (online_ownerIconUrl != null) {
            val ctModel = LiveImageLoader.builder()
                    .setUrl(online_ownerIconUrl)
            // With the setting on, the placeholder is drawn from icon_color_polygon_circle at the
            // avatar view's current width and height, which are 0 until the view has been laid
            // out. With it off, a drawable resource is used.
            if (MultiGuestIconResourceOptSetting.isEnable()) {
                // 占位图
                ctModel.placeholder = createIconDrawable(
                        R.raw.icon_color_polygon_circle,
                        context,
                        holder.getAvatarView().width,
                        holder.getAvatarView().height)
            } else {
                ctModel.placeholderResId = R.drawable.emh
            }
            ctModel.into(holder.getAvatarView())
        } else {
            // 占位图
            if (MultiGuestIconResourceOptSetting.isEnable()) {
                holder.getAvatarView()
                        .setImageDrawable(createIconDrawable(R.raw.icon_color_polygon_circle, context, holder.getAvatarView().width, holder.getAvatarView().height))
            } else {
                holder.getAvatarView().setImageResource(R.drawable.emh)
            }
        }

        // 分数
        holder.scoreView.value.text = CountDisplayUtil.formatCoinCount(user.score).let { DisplayUtils.getStringFormatted(R.string.vju, it) }

        ViewVisibilityHelper.setVisibility(View.VISIBLE, holder.actionView.value)
        // The viewer's own row gets a disabled action area and half-alpha content. Any other row
        // is enabled at full alpha.
        val canRemove = user.userId != UserService.getInstance().user().getCurrentUserId()
        holder.actionView.value.isEnabled = canRemove
        LiveViewUtils.setAlpha(holder.contentView.value, if (canRemove) 1.0f else 0.5f)
        holder.actionView.value.isEnabled = canRemove
        LiveViewUtils.setAlpha(holder.contentView.value, if (!canRemove) 0.5f else 1.0f)

        setThrottledClick(500L, holder.actionView.value) {
            // A tap on one's own row, matched by user()?.id, shows a toast. Any other row calls
            // connectMicJoinAction before handing the user to setSelectShowdownGuestUser.
            if (user.userId == user()?.id) {
                showToastMessage(context, disposable, R.string.vgl)
            } else {
                DetailStatusManager.getInstance().connectMicJoinAction()
                setSelectShowdownGuestUser(user, dataChannel)
            }
        }

        // The remove area and follow button appear only when this setting is on. Otherwise the
        // remove area is gone.
        if (MultiGuestGuestShowdownRemainTaskSetting.isRemainTaskOpenExcludeMinGuestCount()) {
            setVisibleOrGone(holder.removeView.value, true)

            val vs = holder.actionHolder.value
            // 自己或已关注时不显示关注按钮
            val hideFollow = item.user.userId == currentUserId() || FollowStatusCache.isFollowed(item.user.userId, false)
            val followUser = User()
            // Only the id is set on followUser before it is passed to showFollowButton.
            followUser.setId(item.user.userId)
            if (hideFollow) {
                val view = vs.buttonView
                // buttonView may be null, in which case nothing is hidden.
                if (view != null) {
                    ViewHider.hide(view)
                    view.isEnabled = false
                }
            } else {
                vs.showFollowButton(followUser, "normal")
            }
        } else {
            setVisibleOrGone(holder.removeView.value, false)
        }

        // 匿名时隐藏移除按钮
        val enigmaInfo = item.user?.enigmaInfo
        // This check runs after the setting branch, so a masked user's remove area is gone even
        // when the setting turned it on.
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            setVisibleOrGone(holder.removeView.value, false)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater,
                                  parent: ViewGroup): RecyclerView.ViewHolder {
        return GuestShowdownViewHolder(parent, TAG)
    }
}
