/*
 * Shows a floating notice for one of two location banner types. show builds the notice with
 * type-specific text, dispatches the popup, reports a show event and, for the precise-GPS type,
 * increments a stored counter before displaying it. On dismiss, the toolzone view model hides the
 * matching banner. The action button either tries to change the location region or requests
 * location permission.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R

class NearbyToolzoneGuide(private val fragment: Fragment?) {
    /**
     * Lazy, so the page finder is looked up once, and only when a banner is actually shown.
     */
    private val pageFinderLazy = lazy { NearbyToolentryFragment.getFinder(fragment) }

    private var shown: Boolean = false

    private var noticeBuilder: FloatingNoticeBuilder? = null

    fun show(parent: ViewGroup, type: BannerType8) {
        // Without a fragment, nothing is built, dispatched, reported or counted.
        if (fragment == null) return
        noticeBuilder = FloatingNoticeBuilder(parent).apply {
            title(when (type) {
                BannerType8.GPS -> R.string.len
                BannerType8.PROMOTE_PRECISE_GPS -> R.string.y0m
            })

            description(when (type) {
                BannerType8.GPS -> R.string.lep
                BannerType8.PROMOTE_PRECISE_GPS -> R.string.y0k
            })

            actionText(when (type) {
                BannerType8.GPS -> R.string.lem
                BannerType8.PROMOTE_PRECISE_GPS -> R.string.y0l
            })

            // Margins are given in dp and converted to pixels; toInt truncates any fraction.
            topMargin(ViewUtils.dpToPx(62f).toInt())

            autoDismiss()

            onDismiss {
                when (type) {
                    BannerType8.GPS -> {
                        NearbyToolzoneViewModel.get(fragment).hideRightTopBanner(showPopup())
                    }
                    BannerType8.PROMOTE_PRECISE_GPS -> {
                        NearbyToolzoneViewModel.get(fragment).hidePreciseGpsBanner()
                    }
                }
            }
            removeAfterUserInteract()

            bottomMargin(ViewUtils.dpToPx(12f).toInt())

            onAction {
                when (type) {
                    BannerType8.GPS -> {
                        tryChangeLocationRegion(fragment)
                    }
                    BannerType8.PROMOTE_PRECISE_GPS -> {
                        tryRequestLocationPermission(fragment)
                    }
                }
            }
        }

        GpsPopupDispatcher.dispatch(type, PopupType2.DEFAULTTYPE, true)
        val pageFinder = pageFinderLazy.value
        // report
        when (type) {
            BannerType8.GPS -> {
                val builder = EventParamsBuilder()
                builder.appendParam("banner_type", "gps_card")
                builder.appendParam("nearby_tab_city_id", LocationRegionUtils.getTabCityId())
                builder.appendParam("enable_location", LocationRegionUtils.getLocationPermissionFlag())
                EventReporter38.report(
                        "nearby_banner_show",
                        builder.params,
                        PageFinderExtData(pageFinder)
                )
            }
            BannerType8.PROMOTE_PRECISE_GPS -> PreciseBannerReporter.reportAction(PromoteAction.SHOW, pageFinder)
        }
        if (type == BannerType8.PROMOTE_PRECISE_GPS) {
            with(PreciseGpsBannerStrategy) {
                // Read, increment and store: a missing key reads as 0, so the first precise-GPS
                // show stores 1.
                val v = policy.keva.getInt(key.value, 0) + 1
                policy.keva.storeInt(key.value, v)
            }
        }

        // The notice appears only after the dispatch, the report and the counter update.
        noticeBuilder?.show()
        shown = true
    }
}
