/*
 * Shows a floating notice for the user's badge level. initBanner looks up the badge id held in
 * bannerData, builds an HTML message and an icon, and stores a configured FloatingNoticeBuilder.
 * show then logs an event, counts the showing in keva and displays that builder. initBanner must
 * run first, because show returns null while the builder is unset.
 */
package app.ui

import android.text.Html
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.tiktok.lite.R

class LevelBanner : BaseBannerHolder<Int>() {

    private var floatingNotice: FloatingNoticeBuilder? = null

    /**
     * badgeId to resId
     */
    private val badgeResources = mapOfPairs(
        BadgeId.BADGE_ID_BRONZE.id to BadgeNoticeData(R.raw.icon_bitmap_badge_bronze, R.string.s1),
        BadgeId.BADGE_ID_SILVER.id to BadgeNoticeData(R.raw.icon_bitmap_badge_silver, R.string.s5),
        BadgeId.BADGE_ID_GOLD.id to BadgeNoticeData(R.raw.icon_bitmap_badge_gold, R.string.s3),
        BadgeId.BADGE_ID_PLATINUM.id to BadgeNoticeData(R.raw.icon_bitmap_badgeplatinum, R.string.s4),
        BadgeId.BADGE_ID_DIAMOND.id to BadgeNoticeData(R.raw.icon_bitmap_badge_diamond, R.string.s2)
    )

    override suspend fun initBanner() {
        val container = container ?: return
        val context = container.context ?: return

        val data = bannerData ?: return
        val badgeDataPair = badgeResources[data] ?: run {
            ALog.w(TAG, "showUserLevelFloatingNotice, cannot find res id")
            return
        }
        val message: CharSequence = context.run {
            // The badge title is formatted into the s6 template, and the s7 text is appended
            // inside a colored font tag before the whole string is parsed as compact HTML.
            val rawMessage = getString(R.string.s6, getString(badgeDataPair.titleRes))
            val suffix = "<font color = '#E10543'>" + getString(R.string.s7) + "</font>"
            HtmlParser.fromHtml(rawMessage + suffix, Html.FROM_HTML_MODE_COMPACT)
        }
        val icon = IconDrawableBuilder().also {
            it.resId = badgeDataPair.iconId
            it.width = 40.dpToPx().px
            it.height = 40.dpToPx().px
        }
        floatingNotice = FloatingNoticeBuilder(container).also { notice ->
            notice.config.message = message
            notice.config.marginTop = 42.dpToPx().px
            notice.setIconBuilder(icon)
            // The notice closes itself after 8000 ms, so with no close button the user cannot
            // dismiss it by tapping one.
            notice.config.durationMillis = 8000L
            notice.config.autoDismiss = true
            notice.config.hasCloseButton = false
            val isShown = BooleanHolder()
            notice.config.onShowListener = NoticeListener {
                if (isShown.value) return@NoticeListener
                isShown.value = true
            }
            // System dismissals are only logged; any other reason is converted with fromId and
            // recorded with the fixed bottom_bar and badge labels.
            notice.config.onDismissListener = dismiss@{ reason ->
                if (reason == DismissReason.BY_SYSTEM) {
                    ALog.i(TAG, "dismiss badge notice, by system")
                    return@dismiss
                }
                BannerDismissTracker.record(reason.fromId(), "bottom_bar", "badge")
            }
        }
    }

    override fun show(): FloatingNoticeHandle? {
        val data = bannerData ?: return null
        val builder = floatingNotice ?: return null
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = "profile_page"
        params["position"] = "bottom_bar"
        params["campaign_id"] = "badge"
        EventLogger.logEvent("effect_designer_profile_banner_show", params)
        ServiceLocator.ensureInitialized()
        val curUserId = ServiceLocator.userService().curUserId
        // The counter key is scoped per user and badge, e.g. user 42 with badge id 3 gives
        // badge_notice_42_3, and each call raises that count by one.
        val key = "badge_notice_${curUserId}_${data}"
        val count = keva.getInt(key, 0)
        keva.storeInt(key, count + 1)
        builder.display()
        return builder.handle
    }

    private companion object {
        const val TAG = "LevelBanner"
    }

}
