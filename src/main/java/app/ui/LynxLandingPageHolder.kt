/*
 * Hosts an ad profile landing page: it reacts to host lifecycle and profile events, and can open a
 * live room, a message page or a web sheet for the ad. Appearing, data-ready and banner events
 * call triggerFullScreenJump, which checks the blocks and launches one coroutine. That coroutine
 * calls openLandingPage, and for the web cases openWebWithDragDown hands the prepared
 * AdLandingData to the pop-up service. The shared pageState and jumpJob are reset when the host
 * appears and cleared when it disappears, so one auto pull-up can run per appearance. The same
 * host callbacks also start and stop the stay-duration timer for ads.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.ad.log.PageStayDurationHelper
import com.ss.android.ugc.aweme.feed.model.AutoPullUpFlag
import com.ss.android.ugc.aweme.feed.model.AutoPullUpTriggerType
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Built from a LynxPageContext. The context and aweme values are read from it through LazyValue,
 * and the host, context and aweme feed every method below.
 */
public class LynxLandingPageHolder(pageContext: LynxPageContext) : AdLandingPage {
    
    private val host: PageHost = pageContext
    val context: Context by LazyValue { it.provideContext() }
    val aweme: Aweme by LazyValue { it.provideAweme() }
    
    /**
     * Shared state for the auto pull-up. onHostWillAppear resets it, the jump coroutine sets
     * pullUpJobHadExecute, and onHostDisappear reads it to decide whether NoAutoPullUpEvent is
     * logged.
     */
    private val pageState: PageState = PageState()
    /**
     * Stays null unless initialize found both an aid and a raw ad, so every later use goes through
     * a null-safe call.
     */
    private var anoleManager: IAnoleManager? = null
    /**
     * Built from aweme on the first getLogic call; this is the instance used for banner and
     * no-pull-up ad logging.
     */
    private val logicSet: Lazy<ProfileLogicSet> = LazyFactory.create {
        ProfileLogicSet.create(aweme)
    }
    /**
     * Set on appear and cleared on disappear; openLandingPage uses it to look up the page id
     * stored on the raw ad.
     */
    private var hostView: ViewGroup? = null
    /**
     * Holds at most one pull-up coroutine per appearance. A job that is active or already
     * completed blocks new launches until onHostDisappear cancels it and sets it to null.
     */
    private var jumpJob: Job? = null
    private val stayDurationHelper: PageStayDurationHelper = PageStayDurationHelper(StayDurationCallback())
    
    /**
     * Calling .value right away builds this instance during construction, with its own fresh
     * PageState instead of pageState. It is used only by the stay-duration timer.
     */
    private val profileLogic: ProfileLogicSet = run {
        val state = PageState()
        LazyFactory.create {
            ProfileLogicSet.create(aweme, state)
        }.value
    }
    
    override fun getHost(): Any {
        return host
    }
    
    public fun getLogic(): ProfileLogicSet {
        return logicSet.value
    }
    
    /**
     * The branch is chosen by the ad's configured pull-up flag, not by the flag argument. The
     * argument only goes into the button label and the pop-up call. For example, a banner click
     * calls openLandingPage(8) but still opens whatever the config flag selects.
     */
    public fun openLandingPage(flag: Int) {
        val rawAd = aweme.awemeRawAd ?: return
        val authorInfo = rawAd.nativeAuthorInfo ?: return
        val pullUpConfig = authorInfo.autoPullUpConfig ?: return
        
        // A config flag that matches no AutoPullUpFlag value gives null, and the else branch then
        // does nothing.
        val autoPullUpFlag = AutoPullUpFlag.values().find { pullUpConfig.flag == it.value }
        
        // The page id is recorded before any branch runs, so every opened page can read it from
        // the raw ad.
        aweme.awemeRawAd?.setBtmPageId(BtmSDK.getPageId(PageFinder.via(hostView)))
        
        when (autoPullUpFlag) {
            AutoPullUpFlag.LIVE -> {
                logDebug("CommerceProfilePageModule", "openLive")
                // Live is opened only when the raw ad has adLive data.
                if (aweme.awemeRawAd?.adLive != null) {
                    FeedRepository.getInstance()
                    AdLandingLauncher.openLive(
                        context, aweme, 
                        79, null, true
                    )
                }
            }
            AutoPullUpFlag.MESSAGE -> {
                // The message URI is built only for ads whose type is "message"; the result is
                // just logged.
                if (aweme.awemeRawAd?.type == "message") {
                    FeedRepository.getInstance()
                    val result = AdUriUtils.generateAdUriForJump(79, context, aweme, false)
                    logDebug("CommerceProfilePageModule", "openDMPage: result -> $result")
                }
            }
            // Plain web has no URL and no web config, so the pop-up service works from the ad and
            // the adlp model.
            AutoPullUpFlag.WEB -> {
                val dragDownEnabled = pullUpConfig.enableDragDown
                val landingAd = aweme.awemeRawAd
                val adlpModel = AdlpModelFactory.create(
                    aweme, null, 0, AdLabelUtils.getButtonLabel(flag), 
                    null, null, null, null
                )
                val landingData = AdLandingData(
                    null, landingAd, adlpModel, false,
                    TuxSheetConfig(1.0f, null, null, 3, false, -1, -1, false),
                    null
                )
                openWebWithDragDown(dragDownEnabled, landingData, flag)
            }
            AutoPullUpFlag.WEB_MID_PAGE -> {
                val dragDownEnabled = pullUpConfig.enableDragDown
                val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
                // The mid-page URL is looked up by creative id. If the registry or its response is
                // missing, midPageUrl is null and the sheet is still requested.
                val creativeRegistry = commerceService.getLandPageService()
                    .findCreative(CreativeRegistry::class.java)
                val midPageResponse = creativeRegistry?.getMidPageInfo(
                    aweme.awemeRawAd?.creativeIdStr
                )
                val midPageUrl = midPageResponse?.url
                val landingAd = aweme.awemeRawAd
                val adlpModel = AdlpModelFactory.create(
                    aweme, null, 0, AdLabelUtils.getButtonLabel(flag), 
                    null, null, null, null
                )
                val landingData = AdLandingData(
                    midPageUrl, landingAd, adlpModel, false,
                    TuxSheetConfig(1.0f, null, null, 3, false, 0, 0, false),
                    LandingWebConfig(
                        true, null, false, false, false, true, true, null,
                        null, null, false, false, false, false, null, false
                    )
                )
                openWebWithDragDown(dragDownEnabled, landingData, flag)
            }
            else -> {}
        }
    }
    
    /**
     * Returns true only when the jump data manager reports that this raw ad has already jumped. A
     * missing ads service or manager gives false.
     */
    public fun isJumpBlocked(): Boolean {
        val adsService = ServiceManager.get()
            .getService(ICommerceService::class.java)
            .getProfilePageService()
            .getAdsService()
        
        return adsService?.getJumpDataManager()?.hasJumped(aweme.awemeRawAd) == true
    }
    
    public fun openWebWithDragDown(
        enableDragDown: Boolean, 
        landingData: AdLandingData, 
        flag: Int
    ) {
        logDebug("CommerceProfilePageModule", "openWebWithDragDown")
        
        // Direct-open and direct-open-link ads skip the sheet and open through AdOpenHelper with
        // the same flag.
        if (AdUtils.isDirectOpenAd(aweme)) {
            FeedRepository.getInstance()
            AdOpenHelper.openAd(context, aweme, flag, null)
            return
        }
        
        if (AdUtils.isDirectOpenLinkAd(aweme)) {
            FeedRepository.getInstance()
            AdOpenHelper.openAd(context, aweme, flag, null)
            return
        }
        
        // The pop-up needs an Activity, so nothing opens when none can be found from the context.
        val activity = ActivityResolver.findActivity(context) ?: return
        
        val rawAd = aweme.awemeRawAd
        val style = rawAd?.adStyleActionModel?.landingPageConfig?.style?.toInt()
        // Style 1 changes the caller's landingData in place: it sets the enter scene and turns off
        // the sheet overlay before the pop-up is shown.
        if (style == 1) {
            landingData.adlpExtraModel?.enterScene = "profile_bottom_banner"
            landingData.tuxSheetConfig.setHasOverlay(false)
        }
        
        landingData.adlpExtraModel?.alphaLoadingEffectiveScene = 2
        
        ServiceManager.get().getService(IAdLandingPagePopUpService::class.java)
            .handlePopUpAction(
                flag, activity, 
                AdAdListener(enableDragDown), 
                landingData, null
            )
    }
    
    /**
     * The jump runs only when four checks pass: no earlier jump, an app-store ad, a config
     * present, and a config triggerType equal to this timer's value. For example, if the config
     * triggerType equals USER_DATA_READY's value, only the ExpandState event fires it, and the
     * TEMPLATE_READY call from onHostWillAppear returns without launching.
     */
    public fun triggerFullScreenJump(timerType: AutoPullUpTriggerType) {
        if (isJumpBlocked()) return
        if (!AdAppStoreUtils.isAdAppStore(aweme.awemeRawAd)) return
        
        val rawAd = aweme.awemeRawAd
        val authorInfo = rawAd?.nativeAuthorInfo
        val pullUpConfig = authorInfo?.autoPullUpConfig
        
        logDebug("CommerceProfilePageModule", "triggerFullScreenJump: timerType ->  ${timerType.value}, configType -> ${pullUpConfig?.triggerType}")
        
        if (pullUpConfig != null && timerType.value == pullUpConfig.triggerType) {
            if (jumpJob?.isActive == true) return
            if (jumpJob?.isCompleted == true) return
            
            // The flag is set first inside the job. So a job cancelled before it starts leaves
            // pullUpJobHadExecute false.
            jumpJob = CoroutineScopeFactory.getScope().launch {
                pageState.pullUpJobHadExecute = true
                openLandingPage(pullUpConfig.flag)
            }
        }
    }
    
    /**
     * The manager is created only when both aid and raw ad exist. Otherwise mount, appear and
     * disappear become no-ops.
     */
    override fun initialize() {
        val aid = aweme.aid
        val rawAd = aweme.awemeRawAd
        
        if (aid != null && rawAd != null) {
            anoleManager = ServiceManager.get()
                .getService(IAnoleService::class.java)
                .createManager(
                    context, 
                    null,
                    AnoleAdModel(
                        aid, 
                        aweme.groupId,
                        aweme,
                        rawAd
                    ),
                    AdEventListener(this),
                    null
                )
        }
    }
    
    override fun onProfileEvent(event: ProfileEvent) {
        when (event) {
            // These two events call triggerFullScreenJump with different trigger types, so only
            // the one matching the config can launch the jump.
            ExpandState -> {
                logDebug("CommerceProfilePageModule", "onUserInfoLoaded")
                triggerFullScreenJump(AutoPullUpTriggerType.USER_DATA_READY)
            }
            ProfileCommerceEvent -> {
                logDebug("CommerceProfilePageModule", "onPageCompleteLoaded")
                triggerFullScreenJump(AutoPullUpTriggerType.USER_AND_POST_DATA_READY)
            }
            BannerClickEvent -> {
                logDebug("CommerceProfilePageModule", "onBannerClicked: adType -> ${aweme.awemeRawAd?.adType}")
                
                FeedRepository.getBannerHelper().onBannerClick(context, aweme)
                
                when (aweme.awemeRawAd?.type) {
                    "web" -> {
                        getLogic().logAd(BannerClickEvents.WEB_CLICK)
                    }
                    "message" -> {
                        getLogic().logAd(BannerClickEvents.MESSAGE_CLICK)
                    }
                }
                
                // Clicks are logged by ad type, "web" or "message", before the page is opened;
                // other types open without a click log.
                openLandingPage(8)
            }
            BannerShowEvent -> {
                logDebug("CommerceProfilePageModule", "onBannerShow")
                getLogic().logAd(BannerShowEvents)
            }
        }
    }
    
    /**
     * Clears the paused flag first, so the diagnostics sent below show the resumed state.
     */
    override fun onPageResume(enabled: Boolean?) {
        logDebug("CommerceProfilePageModule", "onPageResume")
        pageState.isPagePaused = false
        
        try {
            // The report is sent only when the experiment is on, no jump has happened, the ad is
            // an app-store ad and no pull-up has run yet. It records why the auto pull-up has not
            // fired.
            if (AdsProfileExperiment.enabled.value && 
                !isJumpBlocked() && 
                AdAppStoreUtils.isAdAppStore(aweme.awemeRawAd) && 
                !pageState.pullUpJobHadExecute) {
                val trackParams = buildTrackParams(enabled)
                val json = JSONObject().apply {
                    put("pageState", pageState)
                    put("nativeAuthorInfo", aweme.awemeRawAd?.nativeAuthorInfo)
                    put("fragmentVisible", enabled)
                }
                
                // The inner and outer catches send errors to ErrorReporter, so a failed report
                // never stops the stay timer from starting below.
                try {
                    val jsonString = GsonHelper.toJson(json)
                    val throwable = Throwable(jsonString)
                    Npth.reportBizException("spark_ads_profile_auto_iab", throwable, jsonString, trackParams, true)
                } catch (error: Exception) {
                    ErrorReporter.reportError(error)
                }
            }
        } catch (error: Exception) {
            ErrorReporter.reportError(error)
        }
        
        if (aweme.isAd) {
            stayDurationHelper.setVisible(true)
            PageStayDurationHelper.start(
                stayDurationHelper, profileLogic,
                "homepage_ad", "profile_staytime",
                aweme.awemeRawAd
            )
        }
    }
    
    /**
     * Resets the state for this appearance before mounting, so a pull-up that ran during an
     * earlier appearance does not block this one.
     */
    override fun onHostWillAppear(container: ViewGroup) {
        logDebug("CommerceProfilePageModule", "hostWillAppear")
        pageState.enterTime = System.currentTimeMillis()
        pageState.isPagePaused = false
        pageState.pullUpJobHadExecute = false
        pageState.isVisibleToUser = true
        hostView = container
        
        anoleManager?.mount(container, "tt_profile_full_screen", null)
        anoleManager?.onAppear()
        
        if (aweme.isAd) {
            stayDurationHelper.setVisible(true)
            PageStayDurationHelper.start(
                stayDurationHelper, profileLogic,
                "homepage_ad", "profile_staytime",
                aweme.awemeRawAd
            )
        }
        
        // Called last, after hostView is set, because openLandingPage reads hostView for the page
        // id.
        triggerFullScreenJump(AutoPullUpTriggerType.TEMPLATE_READY)
    }
    
    /**
     * Every value is turned into a string, and a null becomes "null". For example, with no jump
     * job both job entries read "null", and a missing config gives a triggerType of "null".
     */
    public fun buildTrackParams(enabled: Boolean?): Map<String, String> {
        val rawAd = aweme.awemeRawAd
        val triggerType = rawAd?.nativeAuthorInfo?.autoPullUpConfig?.triggerType
        
        return mapOf(
            "enterTime" to pageState.enterTime.toString(),
            "isVisibleToUser" to pageState.isVisibleToUser.toString(),
            "pullUpJobHadExecute" to pageState.pullUpJobHadExecute.toString(),
            "isPagePaused" to pageState.isPagePaused.toString(),
            "triggerType" to triggerType.toString(),
            "jumpJobIsActive" to (jumpJob?.isActive?.toString() ?: "null"),
            "jumpJobCompleted" to (jumpJob?.isCompleted?.toString() ?: "null"),
            "fragmentVisible" to enabled.toString()
        )
    }
    
    override fun onHostDisappear() {
        logDebug("CommerceProfilePageModule", "hostDisDisappear: pullUpJobHadExecute -> ${pageState.pullUpJobHadExecute}")
        
        if (aweme.isAd) {
            stayDurationHelper.stayTimer.stop()
            stayDurationHelper.setVisible(false)
        }
        
        anoleManager?.onDisappear()
        anoleManager?.unmount("tt_profile_full_screen")
        hostView = null
        pageState.isVisibleToUser = false
        // Cancelling and clearing the job lets the next appearance launch a new pull-up.
        jumpJob?.cancel()
        jumpJob = null
        
        // NoAutoPullUpEvent is logged only for app-store ads whose pull-up job never began in this
        // appearance.
        if (AdAppStoreUtils.isAdAppStore(aweme.awemeRawAd) && 
            !pageState.pullUpJobHadExecute) {
            getLogic().logAd(NoAutoPullUpEvent)
        }
    }
    
    /**
     * Pausing stops the ad stay timer but leaves jumpJob running; only onHostDisappear cancels it.
     */
    override fun onPagePause() {
        logDebug("CommerceProfilePageModule", "onPagePause")
        pageState.isPagePaused = true
        
        if (aweme.isAd) {
            stayDurationHelper.stayTimer.stop()
            stayDurationHelper.setVisible(false)
        }
    }
}
