/*
 * Routes clicks from one listener class to three handlers chosen by a type code: opening an amber
 * detail page, jumping to the mall from a video guide button, and opening the share panel from a
 * move-tips guide. The four constructor slots are reused for each type, and each handler casts
 * them to the classes it needs, so the caller must fill them to match the type. openMall builds a
 * mall URL from the guide config's parameters and prepares back-button and performance tracking
 * before routing; when it finishes normally it then schedules a reach update and logs an entrance
 * click. openSharePanel logs the click, updates tip state, hides a view and opens the share panel
 * with a tagged bundle.
 */
package Y

import android.view.View
import android.view.ViewGroup
import app.ui.ActivityWrapper
import app.ui.AnalyticsLogger3
import app.ui.AppContextHolder
import app.ui.BtmEntity
import app.ui.ClickType8
import app.ui.CoroutineDispatchers
import app.ui.DefaultSheetState
import app.ui.DeferredValue2
import app.ui.EcomVideoGuideConfig
import app.ui.ErrorReporter22
import app.ui.EventBus2
import app.ui.ExtraBundleHolder
import app.ui.FeatureGate36
import app.ui.FeedReachUpdateSuspendLambda
import app.ui.JsonEventParams
import app.ui.JsonMapUtils6
import app.ui.LazyInstanceProvider
import app.ui.ListUtils16
import app.ui.LongPressMoveTipConfig
import app.ui.MapUtils
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.RouteOpenCallbackA
import app.ui.SceneFlagStore
import app.ui.SelfAwemeChecker2
import app.ui.SharePanelRegistry
import app.ui.ShareServiceHolder
import app.ui.ShareViewActions
import app.ui.StringParser
import app.ui.UriBuilderHelper
import app.ui.ViewEvent2
import app.ui.ViewModelLaunchers
import app.ui.ViewUtils5
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom.EcVideoGuideBottomButtonAssem
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.IEcUgBackButtonServiceOfficial
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Type 0 expects enterMethod to hold the amber URL, holder an optional Function0, data an
 * ActivityWrapper and target a non-null ViewGroup. Type 1 expects holder an
 * EcVideoGuideBottomButtonAssem, data an EcomVideoGuideConfig and target a BtmEntity or null. Type
 * 2 expects holder an ExtraBundleHolder, data a Function0 returning ShareViewActions or null, and
 * target a View. A wrong class in any slot throws a ClassCastException on click.
 */
open class ACListenerS30S1300000_29(
    var enterMethod: String?,
    var holder: Any?,
    var data: Any?,
    var target: Any?,
    val type: Int
): View.OnClickListener {

    /**
     * Builds a listener for the mall handler: enterMethod is fixed to the shop-now button value,
     * and the assem, config and btm entity go into holder, data and target. The type is still
     * passed in, so it must be 1 for these slots to match openMall.
     */
    constructor(assem: EcVideoGuideBottomButtonAssem, config: EcomVideoGuideConfig, btmEntity: BtmEntity?, type: Int) : this(
        "click_fyp_ecom_video_shop_now_button",assem, config, btmEntity, type)

    companion object {
        @JvmStatic
        fun openAmberDetail(listener: ACListenerS30S1300000_29, view: View?) {
            (listener.holder as Function0<*>?) ?.invoke()
            val amberUrl = listener.enterMethod ?: return
            val activityWrapper = listener.data as ActivityWrapper
            // The route opens from the target view group's context, so a null target throws here.
            val context = (listener.target!! as ViewGroup).context
            // The amber URL goes in as the amberUrl query parameter on the fixed roma_redirect
            // URI.
            val route = SmartRouter.buildRoute(context, UriProtector.parse("aweme://roma_redirect/?spark_page=amber_detail_feed_page")
                .buildUpon()
                .appendQueryParameter("amberUrl", amberUrl)
                .toString()
            )
            route.withCallback(RouteOpenCallbackA())
            route.open()
        }

        @JvmStatic
        fun openMall(listener: ACListenerS30S1300000_29, view: View?) {
            // The mall-entry perf hook fires on every click with "homepage_hot", whatever the
            // enter method, before any gate or context check.
            val entryPerfTracker: IMallLandingPerfTracker? = pluggableSpi(IMallLandingPerfTracker::class.java)
            entryPerfTracker?.onClickMallEntry("homepage_hot", null)
            val assem = listener.holder as EcVideoGuideBottomButtonAssem
            val mallParams = (listener.data as EcomVideoGuideConfig).paramsForMall
            val enterMethod = listener.enterMethod
            val btmEntity = listener.target as BtmEntity?
            if (AppContextHolder.isFeatureEnabled()) {
                // With no context or an empty schema nothing is routed, yet the reach update and
                // event log below still run.
                if (assem.getContext() != null) {
                    if (StringParser.isNotEmpty(mallParams.schema)) {
                        // Starts the mall URL from the config schema with five query pairs, the
                        // last being the listener's enterMethod.
                        val base = UriBuilderHelper.createBuilder(
                            UriProtector.parse(mallParams.schema),
                            arrayOf<Pair<String, String?>>(
                                Pair<String, String?>(
                                    "previous_page",
                                    mallParams.previousPage
                                ),
                                Pair<String, String?>(
                                    "mall_extra_info",
                                    mallParams.mallExtraInfo
                                ),
                                Pair<String, String?>(
                                    "suggest_guide_request_params",
                                    mallParams.suggestGuideParams
                                ),
                                Pair<String, String?>("diversion_config", mallParams.diversionConfig),
                                Pair<String, String?>("enter_method", enterMethod),
                            )
                        )
                        // The attach gate chooses between two extra parameters. Gate on with
                        // attachProductId "123" adds attach_products as JSON built from a map of
                        // product_id "123" and position 1. Gate on with an empty id adds neither
                        // parameter. Gate off adds only diversion_params.
                        if (FeatureGate36.isAttachProductEnabled() && StringParser.isNotEmpty(mallParams.attachProductId)) {
                            UriBuilderHelper.appendParams(
                                base,
                                arrayOf<Pair<String, String?>>(
                                    Pair<String, String?>(
                                        "attach_products",
                                        JsonMapUtils6.toJson(
                                            ListUtils16.mergeMaps(
                                                arrayOf<Map<String, Any?>>(
                                                    MapUtils.fromPairs(
                                                        arrayOf<Pair<String, Any?>>(
                                                            Pair<String, Any?>(
                                                                "product_id", mallParams.attachProductId
                                                            ),
                                                            Pair<String, Any?>("position", 1)
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        }
                        if (!FeatureGate36.isAttachProductEnabled()) {
                            UriBuilderHelper.appendParams(
                                base,
                                arrayOf<Pair<String, String?>>(
                                    Pair<String, String?>("diversion_params", mallParams.diversionParams)
                                )
                            )
                        }
                        // The btm service is handed the builder before it is turned into a string,
                        // so whatever it adds ends up in the routed URL.
                        if (btmEntity != null) {
                            val ecUgBtmService: IEcUgBtmService? =
                                pluggableSpi(
                                    IEcUgBtmService::class.java
                                )
                            ecUgBtmService?.attachTo(btmEntity, base)
                        }
                        val builder: String? = base.toString()
                        val backButtonService: IEcUgBackButtonServiceOfficial? =
                            pluggableSpi(
                                IEcUgBackButtonServiceOfficial::class.java
                            )
                        // Any earlier back button is released first. A new one is prepared only
                        // when the config allows going back, using its avatar and the "video"
                        // source.
                        backButtonService?.releaseBackButton()
                        if (mallParams.canGoBack) {
                            val backButtonService2: IEcUgBackButtonServiceOfficial? =
                                pluggableSpi(
                                    IEcUgBackButtonServiceOfficial::class.java
                                )
                            backButtonService2?.prepareBackButton(null, mallParams.backBtnAvatar, "video")
                        }
                        val perfTracker: IMallLandingPerfTracker? =
                            pluggableSpi(
                                IMallLandingPerfTracker::class.java
                            )
                        // The jump is recorded on the perf tracker with the final URL just before
                        // the route opens.
                        perfTracker?.onStartJumpToMall(builder, null, true)
                        SmartRouter.buildRoute(assem.getContext(), builder).open()
                    }
                    Result2.create(Unit)
                }
            } else {
                try {
                    if (assem.getContext() != null) {
                        if (StringParser.isNotEmpty(mallParams.schema)) {
                            val base = UriBuilderHelper.createBuilder(
                                UriProtector.parse(mallParams.schema),
                                arrayOf<Pair<String, String?>>(
                                    Pair<String, String?>(
                                        "previous_page",
                                        mallParams.previousPage
                                    ),
                                    Pair<String, String?>(
                                        "mall_extra_info",
                                        mallParams.mallExtraInfo
                                    ),
                                    Pair<String, String?>(
                                        "suggest_guide_request_params",
                                        mallParams.suggestGuideParams
                                    ),
                                    Pair<String, String?>("diversion_config", mallParams.diversionConfig),
                                    Pair<String, String?>("enter_method", enterMethod),
                                )
                            )
                            if (FeatureGate36.isAttachProductEnabled() && StringParser.isNotEmpty(mallParams.attachProductId)) {
                                UriBuilderHelper.appendParams(
                                    base,
                                    arrayOf<Pair<String, String?>>(
                                        Pair<String, String?>(
                                            "attach_products",
                                            JsonMapUtils6.toJson(
                                                ListUtils16.mergeMaps(
                                                    arrayOf<Map<String, Any?>>(
                                                        MapUtils.fromPairs(
                                                            arrayOf<Pair<String, Any?>>(
                                                                Pair<String, Any?>(
                                                                    "product_id", mallParams.attachProductId
                                                                ),
                                                                Pair<String, Any?>("position", 1)
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            }
                            if (!FeatureGate36.isAttachProductEnabled()) {
                                UriBuilderHelper.appendParams(
                                    base,
                                    arrayOf<Pair<String, String?>>(
                                        Pair<String, String?>("diversion_params", mallParams.diversionParams)
                                    )
                                )
                            }
                            if (btmEntity != null) {
                                val ecUgBtmService: IEcUgBtmService? =
                                    pluggableSpi(
                                        IEcUgBtmService::class.java
                                    )
                                ecUgBtmService?.attachTo(btmEntity, base)
                            }
                            val builder: String? = base.toString()
                            val backButtonService: IEcUgBackButtonServiceOfficial? =
                                pluggableSpi(
                                    IEcUgBackButtonServiceOfficial::class.java
                                )
                            backButtonService?.releaseBackButton()
                            if (mallParams.canGoBack) {
                                val backButtonService2: IEcUgBackButtonServiceOfficial? =
                                    pluggableSpi(
                                        IEcUgBackButtonServiceOfficial::class.java
                                    )
                                backButtonService2?.prepareBackButton(null, mallParams.backBtnAvatar, "video")
                            }
                            val perfTracker: IMallLandingPerfTracker? =
                                pluggableSpi(
                                    IMallLandingPerfTracker::class.java
                                )
                            perfTracker?.onStartJumpToMall(builder, null, true)
                            SmartRouter.buildRoute(assem.getContext(), builder).open()
                        }
                        Result2.create(Unit)
                    }
                } catch (th: CancellationException) {
                    // Cancellation exceptions are rethrown rather than reported or wrapped as
                    // failures.
                    throw th
                } catch (th2: Throwable) {
                    // Any other error is reported and wrapped in a failure result, and the click
                    // goes on to the steps below.
                    ErrorReporter22.report(th2)
                    Result2.create(ResultFailure(th2))
                }
            }
            // Runs after either branch unless an error escaped above. When the config has a reach
            // config, a feed reach update is launched on the worker context of the assem's view
            // model.
            val vm = (listener.holder as EcVideoGuideBottomButtonAssem).getVideoGuideVM2()
            val reachCfg = (listener.data as EcomVideoGuideConfig).reachCfg
            if (reachCfg != null) {
                ViewModelLaunchers.launch(vm, CoroutineDispatchers.workerContext, FeedReachUpdateSuspendLambda(reachCfg, vm, 1, 2, null))
            }
            val eventParams = (listener.data as EcomVideoGuideConfig).eventParams
            // Sets enter_method in the config's event params before the mall entrance click event
            // is logged.
            eventParams.put("enter_method", listener.enterMethod)
            JsonEventParams.logEvent("tiktokec_mall_entrance_click", eventParams)
        }

        @JvmStatic
        fun openSharePanel(listener: ACListenerS30S1300000_29, view: View?) {
            val events = AnalyticsLogger3.events
            val enterMethod = listener.enterMethod
            // Reads group_id from the holder's bundle for the share panel click log; a missing id
            // is logged as an empty string.
            val extras = (listener.holder as ExtraBundleHolder).bundle
            val groupId = extras.getString("group_id")
            AnalyticsLogger3.logGroupEvent(enterMethod, "click_share_panel", groupId ?: "", "click")
            val params = LinkedHashMap<String, Any?>()
            // The share panel listener gets a click_more_button event whose enter_method names the
            // move-functions guide toast as the source.
            params.put("enter_method", "click_move_functions_guide_toast")
            val eventListener = SharePanelRegistry.eventListener
            eventListener?.onEvent("click_more_button", params)
            // The data supplier is invoked on each click. If it returns share actions, they get an
            // item click with a default sheet state.
            val actions = (listener.data as Function0<*>).invoke() as ShareViewActions?
            actions?.onItemClick(DefaultSheetState())
            val tipLock = LongPressMoveTipConfig.lock
            // The tip state is set to -1 on the homepage_hot tip when enterMethod is exactly
            // "homepage_hot", and on the other tip otherwise.
            if (listener.enterMethod == "homepage_hot") {
                LongPressMoveTipConfig.homepageHotTip.setTipState(-1)
            } else {
                LongPressMoveTipConfig.otherTip.setTipState(-1)
            }
            // Visibility 8 is View.GONE, so the kws view inside the target view is hidden.
            ViewUtils5.setVisibility(8, (listener.target as View)
                .findViewById<View?>(R.id.kws))
            val instanceHolder: DeferredValue2<SceneFlagStore> = SceneFlagStore.instanceHolder
            // A view event carrying the enter method and the OTHER_EXIT click type is posted only
            // when the lazy provider reports enabled.
            if (LazyInstanceProvider.getInstance().isEnabled()) {
                EventBus2.post(
                    ViewEvent2(false, ClickType8.OTHER_EXIT.getType(), "", listener.enterMethod))
            }
            val service = ShareServiceHolder.shareService
            val bundleHolder = listener.holder as ExtraBundleHolder
            val activity = bundleHolder.activity
            val fragment = bundleHolder.fragment
            val aweme = bundleHolder.aweme
            // The self-aweme result is passed to openPanel as the panel's own-video flag.
            val selfAweme: Boolean =
                SelfAwemeChecker2.isSelfAweme(aweme)
            val bundle = (listener.holder as ExtraBundleHolder).bundle
            // Before the panel opens, enter_method and panel_source are both set to share_panel
            // and is_from_lpp_move_tips to true on the bundle it receives.
            ViewUtils5.putBundleString("enter_method", "share_panel", bundle)
            ViewUtils5.putBundleString("panel_source", "share_panel", bundle)
            bundle.putBoolean("is_from_lpp_move_tips", true)
            service.openPanel(activity, fragment, aweme, selfAweme, null, bundle)

        }
    }


    // Dispatches to the handler selected by [type]
    final override fun onClick(view: View?) {
        // Types other than 0, 1 and 2 match no branch, so the click is ignored.
        when(type) {
            0 -> openAmberDetail(this, view)
            1 -> openMall(this, view)
            2 -> openSharePanel(this, view)
        }
    }
}
