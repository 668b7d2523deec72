/*
 * A profile bottom-banner popup task that shows an icon, text and a button, and logs clicks.
 * Lazily resolved values supply the icon, subtitle and button text. showWithSource fills the
 * builder's config and calls show(). The dismiss handler keeps the popup state machine so it can
 * be told when the banner closes.
 */
package app.ui

import Y.ACListenerS121S0200000_22
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS549S0100000_22

@PopupTag("profile_edit_bottom_banner")
public class ProfileEditBannerItem(
    hostScene: ProfileBottomPartScene,
    public val fragment: Fragment,
    public val bannerBuilder: FloatingNoticeBuilder,
    public val cacheHolder: PhotoModeCacheHolder,
    public val sourceTag: String,
    public val sceneType: String,
    public val fromPost: Boolean
) : ScenedPopupTask(hostScene) {

    public val lazyLabel = lazy(AwS549S0100000_22(this, 2867))

    public val titleText = lazy(AwS549S0100000_22(this, 2869))

    public val descriptionText = lazy(AwS549S0100000_22(this, 2868))

    public val iconLazy = lazy(AwS549S0100000_22(this, 2871))

    public val lazyIconUrl = lazy(AwS549S0100000_22(this, 2870))

    public fun logBannerClick(action: String) {
        val params = EventParams()
        params.appendParam("action", action)
        params.appendParam("scene_type", this.sceneType)
        // show_reason is added only for banners triggered from a post. Otherwise the event carries
        // just action and scene_type.
        if (this.fromPost) {
            params.appendParam("show_reason", "post")
        }
        EventTracker.trackEventAll("profile_update_intro_banner_click", params.params)
    }

    override fun showWithSource(rd: PopupRequest, ad: PopupStateMachine) {
        // Nothing is shown if the fragment has no context or the icon lazy yields null. In that
        // case the builder is left unchanged.
        val context = this.fragment.context ?: return
        val icon = this.iconLazy.value as NoticeIcon? ?: return

        bannerBuilder.setIcon(icon)
        // titleText is used as the subtitle, and descriptionText is used as the button label.
        val subtitle = this.titleText.value as String?
        bannerBuilder.config.subtitle = subtitle
        bannerBuilder.config.style = 0
        val buttonText = this.descriptionText.value as String?
        bannerBuilder.config.buttonText = buttonText
        // Both click listeners take the fragment context captured above.
        bannerBuilder.config.onPrimaryClick = ACListenerS121S0200000_22(this, context, 80)
        bannerBuilder.config.onSecondaryClick = ACListenerS121S0200000_22(this, context, 81)
        bannerBuilder.config.onDismiss = AwS381S0200000_22(this, ad, 262)
        bannerBuilder.show()
    }

    /**
     * Always reports that it can show, so only the early returns in showWithSource stop display.
     */
    override fun canShow(): Boolean {
        return true
    }

    override val priority: Int
        get() = 0
}
