/*
 * Share-panel item bound to a home tab, whose start hook runs the manage-feeds compliance step and
 * tracking. onShareStart either registers a compliance listener or logs a compliance action,
 * depending on teen protection, and then sends a click_manage_feeds event. getEnterFrom turns the
 * tab name into the enter_from value that both steps use. Click does nothing, and preview, long
 * press, label binding, ordering and cancel are delegated to ShareActions.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class ManageFeedsOption(activity: HostActivity, val tab: String) : SharePanelItem {
    /**
     * Stored as a plain Activity; onShareStart casts it back to HostActivity and gets null if it
     * is not one.
     */
    val activity: Activity = activity
    /**
     * Fetched once when the item is built and reused on every onShareStart call.
     */
    val complianceBusiness: IComplianceBusinessService =
        ComplianceServiceProvider.getComplianceBusinessService()

    override fun label() = ""

    override fun onAttach() {}

    override fun getKey() = ""

    override fun getAlpha() = -1f

    override fun onShareStart(context: Context?, sharePackage: BaseSharePackage?) {
        val activity = activity as? HostActivity

        // Teen-protected sessions register a MANAGE_FEEDS_POPUP listener instead of logging; the
        // tracking event below is sent in both cases.
        if (complianceBusiness.isTeenProtected()) {
            complianceBusiness.registerComplianceListener(PopupType.MANAGE_FEEDS_POPUP)
        } else {
            complianceBusiness.logComplianceAction(
                activity, getEnterFrom(), "manage_feeds_pop_up"
            )
        }
        // is_non_personalized is "1" only when shouldShowBanner(false) is true and the compliance
        // status LiveData currently holds true, so a null value counts as "0". login_type is "1"
        // only for a logged-in user.
        EventTracker.trackEventAll(
            "click_manage_feeds",
            mapOfPairs(
                "enter_from" to getEnterFrom(),
                "is_non_personalized" to (if (complianceBusiness.shouldShowBanner(false) && ComplianceServiceProvider.getComplianceBusinessService().getComplianceStatusLiveData().value == true) "1" else "0"),
                "login_type" to if ((AccountServiceProvider.getUserService() as AccountUserServiceImpl).isLogin()) "1" else "0"
            )
        )
    }

    /**
     * Maps known tab names to tracking sources; for example "FRIENDS_TAB" gives
     * "homepage_friends". Any other tab, including a differently cased name, gives "".
     */
    fun getEnterFrom(): String {
        return when (tab) {
            "Following" -> "homepage_follow"
            "FRIENDS_TAB" -> "homepage_friends"
            "REPOST_FEED" -> "repost_feed"
            else -> ""
        }
    }

    override fun bindIcon(view: ImageView?, anchor: View?, index: Int) {}

    override fun onReset() {}

    override fun onItemClick(view: View, sharePackage: BaseSharePackage?) {}

    override fun onItemPreview(view: View, sharePackage: BaseSharePackage?) =
        ShareActions.handlePreview(this, view, sharePackage)

    override fun onItemLongClick(view: View, sharePackage: BaseSharePackage?) =
        ShareActions.handleShareClick(this, view, sharePackage)

    override fun getIconRes() = R.raw.icon_personalization_fill

    override fun getTitleRes() = R.raw.icon_personalization
    override fun isRecommended() = false

    override fun enable() = true

    override fun isSelected() = false

    // 1 when the item is disabled, otherwise 0
    override fun getLabelRes(): Int = if (!enable()) 1 else 0

    override fun bindLabel(v: TextView) = ShareActions.bindLabel(this, v)

    override fun compareWith(displayContext: Orientation): Int =
        ShareActions.compareOrder(displayContext)

    /**
     * The sort weight is a fixed string resource id rather than a value computed per item.
     */
    override fun getSortWeight() = R.string.lmr

    override fun getPlatform() = ItemStyle.NORMAL
    override fun isEnabledForShare() = false

    override fun onShareDispatch(context: Context?, sharePackage: BaseSharePackage?) {}

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage?) =
        ShareActions.handleShareCancel(context, sharePackage, this)

    override fun getShareTarget() = ShareChannelType.ShareButton

    override fun isHidden() = false

    override fun getPriority() = 100
    override fun getDefaultPosition(): Int = 0

    override fun isVisible(): Boolean = true
}
