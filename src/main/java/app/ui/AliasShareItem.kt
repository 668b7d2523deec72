/*
 * Share panel item that opens alias editing for another user's profile. One gate decides enable(),
 * the allow value in analytics and what onShareStart does: AliasPermissionFlag together with
 * whether followType matches the user's follow status, as checked by UserNicknameResolver. Label
 * binding, preview, long click and cancel are passed to ShareActions, and events go through the
 * lazily obtained IAliasService.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.alias.IAliasService

/**
 * 分享面板中的“添加/编辑别名”入口项。
 */
internal class AliasShareItem(
    private val user: User,
    private val followType: Int?
) : SharePanelItem {
    // 延迟获取用户别名服务
    private val aliasService: IAliasService by lazy { ServiceProvider.getService(IAliasService::class.java) }

    override fun key(): String = "add_alias"
    override fun label(): String = ""
    override val position: Int
        get() = 0
    override val targetChannel: ShareChannelType2
        get() = ShareChannelType2.ShareButton
    override val priority: Int
        get() = 100
    override val isVisible: Boolean
        get() = true
    override val isRecommended: Boolean
        get() = false
    override val titleRes: Int
        get() = R.raw.icon_pen
    override val selectedIcon: Int
        get() = R.raw.icon_pen_fill
    override val isSelected: Boolean
        get() = true
    override val extraText: String
        get() = ""
    /**
     * Returns 1 when enable() is false and 0 otherwise.
     */
    override fun getLabelRes() = if (!enable()) 1 else 0
    
    override val style: ItemStyle2
        get() = ItemStyle2.NORMAL

    override fun getSortWeight(): Int {
        // The sort weight depends only on whether the user already has an alias.
        return AliasPermissionFlag.getSortWeight(UserNicknameResolver.hasAlias(user))
    }

    // 功能开启时，只有关注状态匹配才可用
    override fun enable(): Boolean {
        // With the flag off, this returns true even when the follow status does not match.
        if (AliasPermissionFlag.isEnabled()) {
            if (!UserNicknameResolver.isFollowStatusMatch(followType, user.followStatus)) {
                return false
            }
        }
        return true
    }

    override fun isEnabledForShare() = false
    override fun bindIcon(icon: ImageView, label: View, density: Int) {}
    override fun bindLabel(label: TextView) {
        ShareActions.bindLabel(this, label)
    }

    override fun isHidden() = false
    override fun alpha() = -1f

    override fun compareWith(other: Orientation4): Int {
        return ShareActions.compareOrientation(other)
    }

    override fun onReset() {}
    override fun onShareDispatch(context: Context, bsp: BaseSharePackage<*>) {}
    override fun onItemPreview(context: View, aweme: BaseSharePackage<*>) {
        ShareActions.handleItemPreview(this, context, aweme)
    }

    override fun onItemClick(context: View, aweme: BaseSharePackage<*>) {}

    override fun onItemLongClick(context: View, aweme: BaseSharePackage<*>) {
        ShareActions.handleShareClick(this, context, aweme)
    }

    override fun onShareCancel(context: Context, aweme: BaseSharePackage<*>) {
        ShareActions.handleShareCancel(context, aweme, this)
    }
    override fun logShareClick() {
        // Exposure event: action2 is always show, and allow uses the same follow match that
        // enable() checks.
        aliasService.logAliasEvent(
            CardEvent2(
                scene = "others_homepage",
                action = "click_share_button",
                action2 = "show",
                followType = user.followStatus,
                hasNickname = UserNicknameResolver.hasAlias(user),
                component = followType ?: 0,
                allow = if (UserNicknameResolver.isFollowStatusMatch(followType, user.followStatus)) 1 else 0
            )
        )
    }

    override fun onShareStart(context: Context, item: BaseSharePackage<*>) {
        // A null followType is reported as 0.
        val initiator = followType ?: 0
        val allow = if (UserNicknameResolver.isFollowStatusMatch(followType, user.followStatus)) 1 else 0
        val trackParam = CardEvent2(
            scene = "others_homepage", 
            action = "click_share_button", 
            action2 = if (UserNicknameResolver.hasAlias(user)) "edit_name" else "add_another_username", 
            followType = user.followStatus,
            hasNickname = UserNicknameResolver.hasAlias(user),
            component = initiator,
            allow = allow
        )
        // The event is logged before the gate, so it fires even when the flag is off and nothing
        // else happens.
        aliasService.logAliasEvent(trackParam)

        if (AliasPermissionFlag.isEnabled()) {
            // A match opens the editor with a NicknameEditCallback for this context. A mismatch
            // shows string g3c as a toast, but only when an activity can be found from the
            // context.
            if (UserNicknameResolver.isFollowStatusMatch(followType, user.followStatus)) {
                aliasService.editAlias(user, context, trackParam, NicknameEditCallback(context))
            } else {
                (context.findActivity())?.let {     ToastBuilder6(it).let { it2 -> it2.setText(R.string.g3c); it2 }.show()                }
            }
        }
    }
}
