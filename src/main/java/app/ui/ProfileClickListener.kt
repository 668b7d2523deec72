/*
 * Runs one of four profile-area click actions, chosen by kind, once the base listener's debounce
 * allows it. These are opening recommended users from a user card header, opening a promote or POI
 * boost schema from a video entrance and logging an event, or showing a sort sheet for a sort
 * entrance. The single target slot is cast to the view type each kind needs, so a wrong pairing
 * throws ClassCastException on click. The constructor taking a VideoViewerEntranceView sets a 700
 * ms debounce, and the generic one sets 1000 ms.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import kotlin.jvm.internal.AwS539S0100000_12

/**
 * Debounced click listener shared by profile and video entrance views; [kind] selects which action runs.
 */
open class ProfileClickListener : DebouncedClickListener2 {
    /**
     * Values outside 0 to 3 fall through to the base listener's click handling.
     */
    val kind: Int
    var target: Any?

    constructor(a: VideoViewerEntranceView?, b: Int) : super(700L) {
        kind = b
        target = a
    }

    constructor(a: Any?, b: Int) : super(1000L) {
        kind = b
        target = a
    }

    final override fun onDebouncedClick(v: View?) {
        when (kind) {
            0 -> {
                val context = (target as UserCardHeaderView).context
                // When no activity can be resolved from the header's context, the click does
                // nothing.
                val activity = HostActivityResolver.findActivity(context)
                if (activity != null) {
                    val header = target as UserCardHeaderView
                    val service = ServiceManager.get().getService(IRecommendUsersService::class.java)
                    val enterFrom = header.enterFrom
                    val enterFromOrEmpty = enterFrom ?: ""
                    val previousPage = header.previousPage
                    // A null enterFrom or previousPage is sent as an empty string.
                    service.showRecommendUsers(activity, enterFromOrEmpty, previousPage ?: "")
                }
            }
            1 -> {
                // A null clicked view skips both routing and logging.
                if (v != null) {
                    val context = (target as VideoViewerEntranceView).context
                    val aweme = (target as VideoViewerEntranceView).aweme
                    // The schema is null when the aweme or its promote model is missing, and it is
                    // passed to the router as is.
                    val videoViewSchema = aweme?.promoteModel?.videoViewSchema
                    SmartRouter.buildRoute(context, videoViewSchema).open()
                    val iCommercePromoteLogger = pluggableSpi(ICommercePromoteLogger::class.java)
                    // Logging is skipped when no ICommercePromoteLogger is plugged in, but by then
                    // the route has already been opened.
                    if (iCommercePromoteLogger != null) {
                        val entrance = target as VideoViewerEntranceView
                        iCommercePromoteLogger.logPromoteEvent(entrance.aweme, "video", "myself", "video_view", entrance.enterParams?.eventType, null, null)
                    }
                }
            }
            2 -> {
                if (v != null) {
                    val context = (target as VideoViewerEntranceView).context
                    val aweme = (target as VideoViewerEntranceView).aweme
                    val schema = aweme?.poiBoostData?.schema
                    val route = SmartRouter.buildRoute(context, schema)
                    // enter_from comes from the entrance's enter params and may be null.
                    route.withParam("enter_from", (target as VideoViewerEntranceView).enterParams?.eventType)
                    route.withParam("enter_method", "bottom_bar")
                    route.withParam("roma_enable_with_param", 1)
                    route.open()
                    val eventType = (target as VideoViewerEntranceView).enterParams?.eventType
                    val aweme2 = (target as VideoViewerEntranceView).aweme
                    val c = EventParams3()
                    c.putSanitized("enter_from", eventType)
                    c.putSanitized("group_id", aweme2?.aid)
                    c.putSanitized("author_id", aweme2?.authorUid)
                    // Because the safe-call result is converted with toString, a missing aweme
                    // becomes the text "null" rather than throwing, so aweme_type always receives
                    // a non-null string.
                    c.putSanitized("aweme_type", (aweme2?.awemeType).toString())
                    c.putSanitized("poi_id", aweme2?.poiDataStruct?.poiId)
                    EventTracker18.track(c, "ttls_author_video_incentive_detail_click")
                }
            }
            3 -> {
                val sortView = target as SortEntranceView
                val activity = HostActivityResolver.findActivity(sortView.context)
                if (activity != null) {
                    // With the feature flag on, the panel is inflated once and kept on
                    // sortView.cachedSortPanel for later clicks. With it off, a new panel is
                    // inflated on every click.
                    val view = if (FeatureFlags141.isEnabled()) {
                        if (sortView.cachedSortPanel == null) {
                            sortView.cachedSortPanel = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(sortView.context), R.layout.enw, null, false)
                        }
                        sortView.cachedSortPanel
                    } else {
                        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(sortView.context), R.layout.enw, null, false)
                    }
                    if (view == null) {
                        // Returning here also skips the sort click event at the end, whereas a
                        // missing activity still logs it.
                        return
                    }
                    val defaultItem = view.findViewById<BulletinSettingPresenter>(R.id.txf)
                    if (defaultItem != null) {
                        val buVar = CheckmarkAccessory(view.context)
                        // Each row's checkmark is checked when sortView.sortType equals that row's
                        // sort value. A sortType matching neither DEFAULT nor LATEST leaves both
                        // rows unchecked.
                        buVar.setChecked(sortView.sortType == SortType2.DEFAULT.value)
                        buVar.setOnCheckedChangeListener(ActionLogger2(sortView, 13))
                        defaultItem.setAccessory(buVar)
                    }
                    val latestItem = view.findViewById<BulletinSettingPresenter>(R.id.txj)
                    if (latestItem != null) {
                        val buVar2 = CheckmarkAccessory(view.context)
                        buVar2.setChecked(sortView.sortType == SortType2.LATEST.value)
                        buVar2.setOnCheckedChangeListener(ActionLogger2(sortView, 14))
                        latestItem.setAccessory(buVar2)
                    }
                    // The sheet gets a titled nav bar whose only end action is a small close icon,
                    // a fixed height resolved from a theme attribute, and the panel as its
                    // content.
                    val sheetBuilder = SheetBuilder2(false, 0)
                    val navBar = NavBarConfig()
                    navBar.setStyle(0)
                    val title = NavTitle()
                    title.text = ResourceUtil.getString(R.string.j54)
                    navBar.title = title
                    val navAction = NavActionButton()
                    navAction.useIcon()
                    navAction.iconRes = R.raw.icon_x_mark_small
                    navAction.setOnClick(AwS539S0100000_12(sortView, 1661))
                    navBar.setEndActions(arrayOf<NavAction>(navAction))
                    val sheet = sheetBuilder.sheet
                    sheet.navBar = navBar
                    sheet.customHeader = null
                    val fixedHeight = ThemeAttrResolver2.resolve(R.attr.yz, sortView.context)
                    val sortSheet = sheetBuilder.sheet
                    sortSheet.fixedHeightPx = fixedHeight
                    sortSheet.contentView = view
                    // Storing the sheet on sortView keeps a reference to it after show returns.
                    sortView.sortSheet = sortSheet
                    sortSheet.show(activity.supportFragmentManager, "sort")
                }
                // Runs whether or not an activity was found, and sends an empty parameter map.
                EventLogger13.logEventMap("livesdk_following_sort_click", HashMap<String, Any>())
            }
            else -> super.onDebouncedClick(v)
        }
    }
}
