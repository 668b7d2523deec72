/*
 * Describes the privacy-setting entry in a video's share panel. Most getters return fixed values
 * or resources. Click, long-click, dispatch, orientation comparison and label binding go to
 * ShareActions. onShareStart reports a click event and then opens the privacy-setting screen for
 * the video. The events are built from the aweme, enterFrom and panelSource given at construction.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class PrivacySettingShareItem(
    val aweme: Aweme,
    val enterFrom: String,
    val panelSource: String,
) : SharePanelItem {
    override fun onAttach() {
    }

    override fun getAlpha(): Float {
        return -1f
    }

    override fun getDefaultPosition(): Int {
        return 100
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getKey(): String {
        return ""
    }

    /**
     * enable() always returns true, so this returns 0.
     */
    override fun getLabelRes(): Int {
        return if (!enable()) 1 else 0
    }

    override fun getLargeIconRes(): Int {
        return R.raw.icon_lock_large_fill
    }

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.ShareButton
    }

    /**
     * Story awemes get one resource and all others get another. The check here is isStoryAweme,
     * while getTitleRes uses isStoryItem.
     */
    override fun getSortWeight(): Int {
        if (StoryFeedHelper.isStoryAweme(aweme)) {
            return R.string.tbp
        } else return R.string.qe_
    }

    /**
     * Each call sends a video_privacy_setting_button_show event, so every title lookup logs one
     * impression.
     */
    override fun getTitleRes(): Int {
        val isStoryItem = StoryFeedHelper.isStoryItem(aweme)
        EventTracker43.trackEventAll("video_privacy_setting_button_show", ParamsBuilder().apply {
            putSanitized("post_type", if (isStoryItem) "story" else "post")
        }.params)
        return R.raw.icon_2pt_lock
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun onItemBind(view: View, sharePackage: BaseSharePackage) {
    }

    override fun bindIcon(imageView: ImageView, view: View, position: Int) {
    }

    override fun onItemClick(view: View, sharePackage: BaseSharePackage) {
        ShareActions.onItemClick(this, view, sharePackage)
    }

    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage) {
        ShareActions.onItemLongClick(this, view, sharePackage)
    }

    override fun onReset() {
    }

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) {
    }

    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) {
        ShareActions.dispatchShare(context, sharePackage, this)
    }

    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
        // Missing extras read as empty strings. The same two values go into the event and into
        // openPrivacySetting.
        val tabName = bsp.extras.getString("tab_name", "")
        val imprId = bsp.extras.getString("impr_id", "")
        EventTracker43.trackEventAll("click_privacy_setting_video", ParamsBuilder().apply {
            putSanitized("group_id", aweme.aid)
            putSanitized("enter_from", enterFrom)
            putSanitized("panel_source", panelSource)
            putSanitized("impr_id", imprId)
            // tab_name is attached only when the entry comes from personal_homepage.
            if (TextUtils.equals(enterFrom, "personal_homepage")) {
                putString("tab_name", tabName)
            }
            // now_type is added only for eligible awemes, and it can be null when the aweme has no
            // now post info.
            if (CardTypeUtils.instance().isEligible(aweme)) {
                putString("now_type", aweme.nowPostInfo?.nowMediaType)
            }
            putString("story_type", if (StoryFeedHelper.isStoryAweme(aweme)) "story" else "post")
            // is_private reflects whether the current user's account is secret, not the video.
            putInt(if (ServiceLocator31.get().curUser.isSecret) 1 else 0, "is_private")
            putString("enter_method", "share_panel")
            putString("is_allow_pugc_template", if (AnchorUtils.isUgcTemplateAllowed(aweme)) "1" else "0")
        }.params)

        // True only when the bundle flag is set and enterFrom is profile_long_press. For example,
        // the flag set with enterFrom homepage_hot gives false.
        val from = bsp.extras.getBoolean("is_from_long_press_panel", false) && enterFrom == "profile_long_press"
        // True only for entries from homepage_friends while the friends tab is enabled.
        val friendsTab = enterFrom == "homepage_friends" && FriendsTabLazyHolder.isFriendsTabEnabled()
        ShareDependServiceImpl.getInstance().openPrivacySetting(
            context,
            aweme,
            tabName,
            enterFrom,
            "share_panel",
            imprId,
            from,
            friendsTab
        )
    }

    override fun compareWith(orientation: Orientation4): Int {
        return ShareActions.compareOrientation(orientation)
    }

    override fun enable(): Boolean {
        return true
    }

    override fun key(): String {
        // This is separate from getKey(), which returns a different value.
        return "privacy"
    }

    override fun label(): String {
        return ""
    }

    override fun bindLabel(textView: TextView) {
        ShareActions.bindLabel(this, textView)
    }
}
