/*
 * Defines a share-panel entry that opens the ad settings page for one video and logs analytics for
 * it. Most panel properties are fixed constants. Rendering, click, preview, ordering and cancel
 * handling are passed to SharePanelItemDefaults. Icon and title choose between two resource sets
 * by reading the TCM config's useNewBCSetting flag on every access, and onShareStart uses the same
 * flag to pick which settings screen to open. onShareDispatch and onShareStart each send one
 * tracking event built from the video and enterFrom.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.ISettingDependService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class AdSettingsShareItem(
    val aweme: Aweme,
    val enterFrom: String
) : SharePanelItem {

    /**
     * Caches isTikTokStory on first read, so later changes to the aweme are not seen through this
     * value, unlike the direct read in one branch of sortWeight.
     */
    val adSettingsEnabled = lazy {
        aweme.isTikTokStory
    }

    override fun key(): String = "ad_settings"

    override fun label(): String = ""

    override fun enable(): Boolean = true

    /**
     * Queried anew on each read, so a config change takes effect the next time the panel reads the
     * icon; a missing config counts as false.
     */
    override val iconRes: Int
        get() = if (ServiceManager.get().getService(ITcmService::class.java).getTcmConfig()?.useNewBCSetting == true) {
            R.raw.icon_film_star_fill
        } else {
            R.raw.icon_horn_fill
        }

    override val titleRes: Int
        get() = if (ServiceManager.get().getService(ITcmService::class.java).getTcmConfig()?.useNewBCSetting == true) {
            R.raw.icon_2pt_film_star
        } else {
            R.raw.icon_2pt_horn_ltr
        }

    /**
     * enable() returns true here, so this always yields 0.
     */
    override val labelRes: Int
        get() = if (!enable()) {
            1
        } else {
            0
        }

    override val shareTarget: ShareChannelType
        get() = ShareChannelType.ShareButton

    override val platform: ItemStyle
        get() = ItemStyle.NORMAL

    override val isHidden: Boolean
        get() = false

    override val priority: Int
        get() = 100

    override val defaultPosition: Int
        get() = 0

    override val isVisible: Boolean
        get() = true

    override fun bindIcon(iconView: ImageView, anchor: View, position: Int) {}

    override fun bindLabel(labelView: TextView) {
        SharePanelItemDefaults.bindLabel(this, labelView)
    }

    override fun onItemClick(item: View, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onItemClick(this, item, sharePackage)
    }

    override fun onItemPreview(item: View, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onItemPreview(this, item, sharePackage)
    }

    override fun onItemLongClick(item: View, sharePackage: BaseSharePackage) {}

    override fun compareWith(other: Orientation): Int {
        return SharePanelItemDefaults.compareWith(other)
    }

    override val isSelected: Boolean
        get() = false

    /**
     * Both branches pick by whether the video is a story: the first reads it live and the second
     * reads the cached lazy value, and isStoryCheckEnabled decides which branch runs.
     */
    override val sortWeight: Int
        get() = if (ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isStoryCheckEnabled()) {
            if (aweme.isTikTokStory) R.string.tp9 else R.string.s74
        } else {
            if (adSettingsEnabled.value) R.string.tp9 else R.string.s74
        }

    override val isRecommended: Boolean
        get() = false

    override val isPinned: Boolean
        get() = false

    override val description: String
        get() = ""

    override fun onPrepare() {}

    override fun onReset() {}

    override val alpha: Float
        get() = -1f

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        val tcmService = ServiceManager.get().getService(ITcmService::class.java)
        // The flag selects the TCM ad settings page, which needs the hosting activity found from
        // the context; otherwise the plugin route opens it, and nothing opens if pluggableSpi
        // yields null, though the click event below is still tracked.
        if (tcmService.getTcmConfig()?.useNewBCSetting == true) {
            ServiceManager.get().getService(ITcmService::class.java).openAdSettingsPage(aweme, TuxDialogHelper.findActivity(context))
        } else {
            pluggableSpi(ISettingDependService::class.java)?.openAdSettings(context, aweme)
        }
        // A missing author is sent as an empty author_id; content_type and shoot_way are added
        // here but not to the show event.
        val trackParams = ParamsBuilder()
            .put("enter_from", enterFrom)
            .put("group_id", aweme.aid)
            .put("author_id", aweme.author?.uid ?: "")
            .put("enter_method", "click_share_button")
            .put("content_type", if (aweme.awemeType == 150) "photo mode" else "video")
            .put("shoot_way", if (aweme.isTikTokStory) "story" else "general content")
        EventTracker.trackEventAll("click_adsetting_entrance", trackParams.params)
    }

    /**
     * Logs that the entrance was shown, with the same base fields as the click event.
     */
    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) {
        val trackParams = ParamsBuilder()
            .put("enter_from", enterFrom)
            .put("group_id", aweme.aid)
            .put("author_id", aweme.author?.uid ?: "")
            .put("enter_method", "click_share_button")
        EventTracker.trackEventAll("show_adsetting_entrance", trackParams.params)
    }

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onShareCancel(context, sharePackage, this)
    }
}
