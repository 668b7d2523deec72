/*
 * Implements the dislike entry of the share panel. onShareStart stores the
 * "enable_secondary_actions" extra and sends the dislike and share logs. It also runs ad and
 * reason tracking and starts a ShareSession with this object as its listener. onDislikeClick then
 * picks a reason sheet, a delayed dislike view, a compliance feedback dialog or a toast, based on
 * login, ad traffic, the DislikeStyleConfig level and the page name. canDislike and the
 * not-interested helpers read the stored flag, so it stays false until onShareStart has run on
 * this instance.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.commercialize.profile.talent.ITalentAdRevenueShareService
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isForwardAweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS279S0300000_33
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11

public class DislikeAction3 @JvmOverloads public constructor(@JvmField val aweme: Aweme, @JvmField val pageName: String?, @JvmField val enterMethod: String? = "click_share_button") : ShareActionItem, ToggleItem {
    /**
     * Returns the thumbs-down icon when ShareConfig3.useNewIcon is set and the broken-heart icon
     * otherwise.
     */
    override fun getIconRes(): Int {
        val boolean: Boolean = ShareConfig3.useNewIcon
        if (boolean) {
            return R.raw.icon_thumbs_down_fill
        }
        return R.raw.icon_heart_broken_fill
    }

    /**
     * Uses the same ShareConfig3.useNewIcon switch as getIconRes, but its fallback is a different
     * raw resource.
     */
    override fun getTitleRes(): Int {
        val boolean: Boolean = ShareConfig3.useNewIcon
        if (boolean) {
            return R.raw.icon_thumbs_down_fill
        }
        return R.raw.icon_2pt_broken_heart
    }

    /**
     * Read by canDislike, which both onDislikeClick and the not-interested helpers call, so every
     * branch that checks canDislike depends on it. Set only in onShareStart.
     */
    @JvmField
    var secondaryActionsEnabled: Boolean = false

    /**
     * The code has two main routes. Logged-in, non-ad clicks in an ActivityHost2 with a nonzero
     * style level get the styled dislike flow, which always ends in a success report. Every other
     * click goes through the not-interested event and then, when canDislike is false, a feedback
     * dialog or a toast.
     */
    override fun onDislikeClick() {
        // Prefers the current activity so the sheet and the ActivityHost2 check can work. It falls
        // back to the application context, which fails that check and sends the click down the
        // plain route.
        val obj: Context?
        if (null != ActivityProvider.getCurrentActivity()) {
            obj = ActivityProvider.getCurrentActivity()
        } else {
            obj = AppContextHolder7.getContext()
        }
        val login: Boolean = (ServiceLocator14.getAccountService() as AccountService).isLogin()
        // Level 0 turns the styled flow off. Ad traffic always takes the plain route here, even
        // when logged in.
        if (login && !isAdTraffic(aweme) && DislikeStyleConfig.getLevel() != 0 && obj is ActivityHost2) {
            val panelAction = AwS538S0100000_11(this, 1654)
            // The reasons are fetched off the main thread and handled on it by the two singleton
            // consumers. The sheet below is built without waiting for them, so this fetch and the
            // sheet run separately.
            if (aweme.textExtra != null && aweme.textExtra.size > 0) {
                (ChooseReasonCallbacks.reasonApi.value as ChooseReasonApi).fetchReasons()
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(ReasonsLoadedConsumer.INSTANCE, ReasonsFailedConsumer.INSTANCE)
            }
            // Level 1 and 3 show the reason sheet, level 2 and 4 show the delayed dislike view
            if (DislikeStyleConfig.getLevel() == 1) {
                // Level 1 and level 3 build the same sheet. They differ only in bindDefaultLayout
                // versus bindAlternateLayout and in the numbers passed to the dismiss dispatcher
                // and the click handlers (2, 36, 4 here; 1, 35, 3 for level 3).
                val stateHolder10 = StateHolder10(obj, aweme, pageName, enterMethod)
                val sheetBuilder = SheetBuilder2(false, 0)
                sheetBuilder.setState(0)
                val rootView: View = stateHolder10.rootView
                val sheet: TuxSheet = sheetBuilder.sheet
                sheet.contentView = rootView
                sheet.useAltSheetLayout = false
                // Dismissing the sheet goes to DialogDismissDispatcher with the shared panelAction
                // and this state holder.
                sheet.cancelListener = DialogDismissDispatcher(panelAction, stateHolder10, 2)
                // The sheet is kept in a companion field of StateHolder10, so only the most
                // recently built sheet is referenced there.
                StateHolder10.currentSheet = sheet
                stateHolder10.sectionView.bind()
                val titleView: TuxTextView = stateHolder10.titleView
                ViewUtils2.setViewVisibility(titleView, 0)
                titleView.setText(obj.getString(R.string.lnk))
                stateHolder10.keySection.bindReasons(stateHolder10.dislikeReasons)
                stateHolder10.bindDefaultLayout()
                stateHolder10.reasonSection.show()
                val reasonSection: ReasonSectionHolder = stateHolder10.reasonSection
                reasonSection.onSecondaryClick = AwS405S0200000_11(sheet, panelAction, 36)
                reasonSection.onPrimaryClick = AwS279S0300000_33(stateHolder10, sheet, panelAction, 4)
                stateHolder10.bindAll()
                // The sheet needs an activity with a FragmentManager. When either is missing,
                // nothing is shown and reportShow is skipped, but the report after the branches
                // still runs.
                val activity = ActivityResolver2.resolveActivity(obj)
                if (activity != null) {
                    val fragmentManager: FragmentManager? = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        sheet.show(fragmentManager, "")
                        ToastHelper2(obj).playPattern(0)
                        DislikeReporter.reportShow(aweme, pageName, enterMethod)
                        stateHolder10.panelView.onShown()
                    }
                }
            } else if (DislikeStyleConfig.getLevel() != 2 && DislikeStyleConfig.getLevel() != 4) {
                if (DislikeStyleConfig.getLevel() == 3) {
                    val stateHolder10 = StateHolder10(obj, aweme, pageName, enterMethod)
                    val sheetBuilder = SheetBuilder2(false, 0)
                    sheetBuilder.setState(0)
                    val rootView: View = stateHolder10.rootView
                    val sheet: TuxSheet = sheetBuilder.sheet
                    sheet.contentView = rootView
                    sheet.useAltSheetLayout = false
                    sheet.cancelListener = DialogDismissDispatcher(panelAction, stateHolder10, 1)
                    StateHolder10.currentSheet = sheet
                    stateHolder10.sectionView.bind()
                    val titleView: TuxTextView = stateHolder10.titleView
                    ViewUtils2.setViewVisibility(titleView, 0)
                    titleView.setText(obj.getString(R.string.lnk))
                    stateHolder10.keySection.bindReasons(stateHolder10.dislikeReasons)
                    stateHolder10.bindAlternateLayout()
                    stateHolder10.reasonSection.show()
                    val reasonSection: ReasonSectionHolder = stateHolder10.reasonSection
                    reasonSection.onSecondaryClick = AwS405S0200000_11(sheet, panelAction, 35)
                    reasonSection.onPrimaryClick = AwS279S0300000_33(stateHolder10, sheet, panelAction, 3)
                    stateHolder10.bindAll()
                    val activity = ActivityResolver2.resolveActivity(obj)
                    if (activity != null) {
                        val fragmentManager: FragmentManager? = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            sheet.show(fragmentManager, "")
                            ToastHelper2(obj).playPattern(0)
                            DislikeReporter.reportShow(aweme, pageName, enterMethod)
                            stateHolder10.panelView.onShown()
                        }
                    }
                }
            } else {
                // For levels 2 and 4, panelAction runs at once. The dislike view is then posted on
                // the main looper after 100 ms, holding the window decor view.
                panelAction.invoke()
                val decorView: View = obj.window.decorView
                ViewUtils2.postDelayed(100L, BPEAHandler(Looper.getMainLooper()), DislikeRunnable(obj, aweme, pageName, enterMethod, decorView))
            }
            // Runs for every styled level, whether or not a sheet or view was shown, and reports a
            // result of 1 with an empty error text.
            DislikeReporter.report(1, aweme, pageName, enterMethod, "", "dislike", emptyList(), emptyList())
            return
        }
        // Runs before any dialog or toast on the plain route. It posts the not-interested event
        // only when canDislike is false and the page is not a long-video page.
        sendNotInterestedIfAllowed(obj)
        // True only for the four home-feed page names listed.
        val isHomeFeed: Boolean = TextUtils.equals(pageName, "homepage_hot") || TextUtils.equals(pageName, "homepage_playmode_top") || TextUtils.equals(pageName, "homepage_playmode_new") || TextUtils.equals(pageName, "homepage_playmode_moodboost")
        // The compliance feedback path needs every condition: non-ad, home feed, not finishing,
        // feedback mode 1 and canDislike false.
        if (!isAdTraffic(aweme) && isHomeFeed && !ActivityUtils2.isFinishing(obj) && ComplianceServiceProvider.complianceService().getDislikeFeedbackMode() == 1 && !canDislike(aweme)) {
            if (obj != null) {
                // When ShareChecker.isSupported is false, the compliance service's plain feedback
                // is shown and the method returns. Otherwise the dialog variant is opened with a
                // null final argument.
                if (!ShareChecker.isSupported(aweme)) {
                    ComplianceServiceProvider.complianceService().showDislikeFeedback(obj, aweme, pageName, enterMethod)
                    return
                }
                ComplianceServiceProvider.complianceService().showDislikeFeedbackDialog(obj, aweme, pageName, enterMethod, null)
            }
        } else if (!canDislike(aweme)) {
            // This branch runs only when canDislike is false. The cached long-press-dislike flag
            // selects which set of toasts is used.
            val z: Boolean = SharePrefCache.inst().getHasLongPressDislike().getCache() as Boolean
            val feedPageDislikeGuideRes: Int = R.string.g_k
            // When the flag is not set and the page is not a long-video page, one of three toasts
            // is shown: j8y if finishing, g_k for photo mode, kof otherwise.
            if (!z && pageName != "long_video_detail_page" && pageName != "homepage_long_video") {
                if (ActivityUtils2.isFinishing(obj)) {
                    val toast = ToastBuilder2(obj)
                    toast.setTextRes(R.string.j8y)
                    toast.show()
                    return
                }
                if (isPhotoMode(aweme)) {
                    val toast = ToastBuilder2(obj)
                    toast.setTextRes(R.string.g_k)
                    toast.show()
                    return
                }
                val toast = ToastBuilder2(obj)
                toast.setTextRes(R.string.kof)
                toast.show()
                return
            }
            // When the flag is set, or on a long-video page, ad items get rs4. Any other item
            // falls through to the photo-mode choice below.
            if (AdModelUtil.isAdItem(aweme)) {
                val toast = ToastBuilder2(obj)
                toast.setTextRes(R.string.rs4)
                toast.show()
                return
            }
            // Photo-mode items reuse g_k, the same text as the photo-mode toast above. Any other
            // item shows yb5.
            val textRes: Int = if (!isPhotoMode(aweme)) R.string.yb5 else feedPageDislikeGuideRes
            val toast = ToastBuilder2(obj)
            toast.setTextRes(textRes)
            toast.show()
            return
        }
    }

    /**
     * Handles a failed dislike. In the styled mode (nonzero level and logged in), it sends the
     * not-interested event without the canDislike check, shows the lnp toast and reports a result
     * of 0. Otherwise it uses the same guarded helper as onDislikeClick.
     */
    override fun onDislikeError(e: Exception?) {
        if (DislikeStyleConfig.getLevel() != 0 && (ServiceLocator14.getAccountService() as AccountService).isLogin()) {
            val obj: Context?
            if (null != ActivityProvider.getCurrentActivity()) {
                obj = ActivityProvider.getCurrentActivity()
            } else {
                obj = AppContextHolder7.getContext()
            }
            // Long-video pages never get the not-interested event, in either branch.
            if (pageName != "long_video_detail_page" && pageName != "homepage_long_video") {
                sendNotInterested(null)
            }
            val toast = ToastBuilder2(obj)
            toast.setTextRes(R.string.lnp)
            toast.show()
            // Reports the exception message, or an empty string when the exception or its message
            // is null.
            DislikeReporter.report(0, aweme, pageName, enterMethod, e?.message ?: "", "dislike", emptyList(), emptyList())
            return
        }
        sendNotInterestedIfAllowed(null)
    }

    /**
     * Returns true when secondaryActionsEnabled is set, or when the item is ad traffic whose
     * dislikeInfo.enable equals 1. For example, a non-ad item with the flag false gives false. An
     * ad item with a null awemeRawAd or dislikeInfo also gives false unless the flag is set.
     */
    fun canDislike(item: Aweme): Boolean {
        if ((!isAdTraffic(item) || item.awemeRawAd?.dislikeInfo?.enable != 1) && !secondaryActionsEnabled) {
            return false
        }
        return true
    }

    /**
     * Skips long-video pages and skips items where canDislike is true. All other items go on to
     * sendNotInterested.
     */
    fun sendNotInterestedIfAllowed(context: Context?) {
        if (pageName != "long_video_detail_page" && pageName != "homepage_long_video" && !canDislike(aweme)) {
            sendNotInterested(context)
        }
    }

    fun sendNotInterested(context: Context?) {
        // Posts the event when ShareChecker.isSupported is false, on the nearby or explore pages,
        // or when a non-null context is finishing. A null context never meets the last condition.
        if (!ShareChecker.isSupported(aweme) || pageName == "homepage_nearby" || pageName == "homepage_explore" || null != context && ActivityUtils2.isFinishing(context)) {
            EventBus3.post(DislikeEvent3(pageName, "FUNCTION_FROM_NOT_INTERESTED", "not_interested", aweme))
        }
    }

    override fun enable(): Boolean {
        return true
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun getShareTarget(): ShareActionType {
        return ShareActionType.ShareButton
    }

    override fun label(): String {
        return ""
    }

    /**
     * enable() always returns true, so this always returns 0.
     */
    override fun getLabelRes(): Int {
        val enable: Int
        val enable2: Boolean = enable()
        if (enable2) {
            enable = 0
        } else {
            enable = 1
        }
        return enable
    }

    override fun bindLabel(view: TextView) {
        ShareActionHelper.bindLabel(this, view)
    }

    override fun onReset() {
    }

    /**
     * Flow: store the extras flag, send the dislike event, build and send the share log, notify ad
     * revenue, dispatch behaviors, start the share session, add reason tracking params, then
     * handle the ad dislike panel. The flag has to be stored before the session starts so that the
     * session config and canDislike see it.
     */
    override fun onShareStart(context: Context?, bsp: BaseSharePackage) {
        // A missing key reads as false, which keeps secondary actions off.
        secondaryActionsEnabled = bsp.extras.getBoolean("enable_secondary_actions")
        val sceneCode: Int = SceneCode.getSceneCode(pageName)
        val status: Int
        val author: User? = aweme.author
        // The follow status falls back to -1 when the item has no author.
        if (null != author) {
            status = author.followStatus
        } else {
            status = -1
        }
        // Maps the default enter method to "share_panel". Any other value is passed through
        // unchanged, including null.
        val shareMethod: String? = if (enterMethod == "click_share_button") "share_panel" else enterMethod
        val param = DislikeEventBuilder(0)
        param.setEnterFrom(bsp.extras.getString("enter_from"))
        param.enterFromType = EnterFromConstants.ITEM
        param.reset()
        param.eventType = EnterEventType.DISLIKE
        param.setEnterMethod(enterMethod)
        param.setAweme(aweme)
        param.setAuthor(aweme.author)
        val requestAuthor: User? = aweme.author
        param.setRequestId(requestAuthor?.requestId)
        // The event built by EventSession is filled with item fields. It is then attached through
        // ShareEventService and sent as a DislikeEventBuilder.
        val eventLog: Any? = EventSession.instance.build(aweme, param)
        EventParamsHelper.fillAwemeLog(aweme, eventLog)
        (ShareEventService.instance.attach(aweme, eventLog) as DislikeEventBuilder).send()
        val shareLogBuilder = ShareLogBuilder()
        shareLogBuilder.setAweme(aweme)
        shareLogBuilder.pageName = pageName
        shareLogBuilder.channelId = AwemeUtils3.getChannelId(aweme)
        shareLogBuilder.groupId = AwemeUtils3.getGroupId(aweme)
        shareLogBuilder.enterMethod = enterMethod
        shareLogBuilder.shareMethod = shareMethod
        shareLogBuilder.aid = AwemeUtils3.getAid(aweme)
        shareLogBuilder.requestId = AwemeUtils3.getRequestId(aweme)
        shareLogBuilder.pageType = "detail"
        shareLogBuilder.isForward = if (isForwardAweme(aweme)) 1 else 0
        shareLogBuilder.forwardChannelId = AwemeUtils3.getChannelId(aweme.forwardItem)
        shareLogBuilder.forwardGroupId = AwemeUtils3.getGroupId(aweme.forwardItem)
        AuthorInfoSerializer.fillAuthor(shareLogBuilder, aweme.author)
        AwemeLogger2.fillAwemeInfo(aweme, shareLogBuilder)
        PushMobParams2.fillPushParams(shareLogBuilder, aweme.aid)
        EventParamsHelper.fillAwemeLog(aweme, shareLogBuilder)
        SchoolPostLogHelper.reportSchoolPost(aweme, shareLogBuilder, pageName, bsp.extras.getString("explore_from_group_id"))
        shareLogBuilder.searchId = bsp.extras.getString("search_id")
        shareLogBuilder.setSearchTracker(SearchTracker4.instance.getTrackInfo(pageName))
        shareLogBuilder.followStatus = status
        if (AutoScrollUtils.isAutoScrollPage(pageName)) {
            shareLogBuilder.autoScrollMode = AutoScrollUtils.getMode()
        }
        shareLogBuilder.playSource = ServiceManager.get().getService(FeedCommonService::class.java).getPlaySource(ActivityProvider.getCurrentActivity(), aweme)
        val fromPage: String? = bsp.extras.getString("from_page")
        if (null != fromPage) {
            shareLogBuilder.putStringValue("from_page", fromPage)
        }
        val photoModeImageInfo: PhotoModeImageInfo? = aweme.photoModeImageInfo
        // has_title is 1 only when photo-mode info exists and its title is non-null. Otherwise it
        // is 0, including for items that are not in photo mode.
        shareLogBuilder.putIntValue(if (photoModeImageInfo?.title == null) 0 else 1, "has_title")
        shareLogBuilder.putStringValue("request_id", AwemeUtils3.getRequestId(aweme))
        val exploreDelegate: ExploreFeedServiceDelegate = ExploreFeedServiceDelegate.exploreDelegate
        exploreDelegate.attachExploreEventParams(shareLogBuilder, pageName, bsp.extras.getString("explore_from_group_id"), aweme.aid)
        exploreDelegate.putExploreTopicParams(shareLogBuilder, pageName, bsp.extras.getLong("explore_topic_id"), bsp.extras.getString("explore_topic"), bsp.extras.getString("from_explore_page"))
        val translationState: TranslationState4? = TranslationState4.current
        shareLogBuilder.putBooleanValue(translationState?.getName() ?: "", translationState != null && translationState.isConnected())
        shareLogBuilder.putStringValue(translationState?.getId() ?: "", translationState?.getDesc() ?: "")
        val logBuilder: BaseLogBuilder = EventSession.instance.build(aweme, shareLogBuilder) as BaseLogBuilder
        ActivityUtils2.fillLog(logBuilder, aweme, null, true)
        ActivityUtils2.fillPageLog(logBuilder, pageName, aweme, null)
        EventParamsHelper.fillAwemeLog(aweme, logBuilder)
        logBuilder.buildAsync()
        val awemeRawAd: AwemeRawAd? = aweme.awemeRawAd
        if (awemeRawAd != null) {
            // Ad items alert the revenue-share service when it is available. Non-ad items and a
            // missing service skip this step.
            val iTalentAdRevenueShareService2: ITalentAdRevenueShareService? = TalentAdRevenueShareServiceImpl.getInstance()
            if (null != iTalentAdRevenueShareService2) {
                iTalentAdRevenueShareService2.onAdDislike(awemeRawAd)
            }
        }
        // Two NewUserBehavior records (types 2 and 3) are sent with the same timestamp source.
        // This happens only when both pageName and aid are non-empty.
        if (TextUtils.isEmpty(pageName).not() && TextUtils.isEmpty(aweme.aid).not()) {
            EventDispatcher6.dispatch(NewUserBehavior(2, aweme.aid, System.currentTimeMillis(), pageName))
            EventDispatcher6.dispatch(NewUserBehavior(3, aweme.aid, System.currentTimeMillis(), pageName))
        }
        // The session gets the current secondaryActionsEnabled value through its config and uses
        // this object as its listener. It starts with the scene code derived from pageName.
        val shareSession: ShareSession = ShareSessionImpl()
        val config = ShareSessionConfig()
        config.secondaryEnabled = secondaryActionsEnabled
        shareSession.setConfig(config)
        shareSession.listener = this
        shareSession.start(aweme, sceneCode)
        // && binds tighter than ||, so this reads (non-ad and level 1) or level 2. An ad at level
        // 2 qualifies, and an ad at level 1 does not.
        if (!isAdTraffic(aweme) && DislikeStyleConfig.getLevel() == 1 || DislikeStyleConfig.getLevel() == 2) {
            // A fresh map replaces any earlier trackParams on each qualifying share start, so no
            // params from a previous item remain.
            ChooseReasonCallbacks.trackParams = LinkedHashMap<String, String>()
            val author2: User? = aweme.author
            val uid: String = author2?.uid ?: ""
            val music: Music? = aweme.music
            val id: Any = if (music != null) music.id else ""
            val adId: String
            val creativeId: String
            val logExtra: String
            // Ad ids, creative id and log extra come from the raw ad only for ad traffic. Non-ad
            // items keep empty strings, which the isEmpty checks below leave out of the map.
            if (isAdTraffic(aweme)) {
                adId = aweme.awemeRawAd?.adId.toString()
                creativeId = aweme.awemeRawAd?.creativeId.toString()
                logExtra = aweme.awemeRawAd?.logExtra.toString()
            } else {
                logExtra = ""
                adId = ""
                creativeId = ""
            }
            if (TextUtils.isEmpty(adId).not()) {
                ChooseReasonCallbacks.trackParams["ad_id"] = adId
            }
            if (TextUtils.isEmpty(creativeId).not()) {
                ChooseReasonCallbacks.trackParams["creative_id"] = creativeId
            }
            if (TextUtils.isEmpty(logExtra).not()) {
                ChooseReasonCallbacks.trackParams["log_extra"] = logExtra
            }
            if (TextUtils.isEmpty("").not()) {
                ChooseReasonCallbacks.trackParams["commit_type"] = ""
            }
            // These four keys are always written. The music id falls back to an empty string when
            // the item has no music.
            ChooseReasonCallbacks.trackParams["channel_id"] = sceneCode.toString()
            ChooseReasonCallbacks.trackParams["music_id"] = id.toString()
            ChooseReasonCallbacks.trackParams["author_id"] = uid
            ChooseReasonCallbacks.trackParams["video_type"] = 0.toString()
            AdParamsSender.sendParams(ChooseReasonCallbacks.trackParams, true)
        }
        // The DislikeAwemeEvent is posted only while FeedGuideState.count is positive. A null aid
        // is sent as an empty string.
        if (FeedGuideState.count > 0) {
            val aid: String = aweme.aid ?: ""
            EventBus3.post(DislikeAwemeEvent(aid))
        }
        if (isAdTraffic(aweme)) {
            val adRawData: AwemeRawAd? = aweme.awemeRawAd
            if (adRawData != null) {
                val dislikeInfo = adRawData.dislikeInfo
                // The ad dislike panel opens only for ad traffic whose dislikeInfo.enable is 1,
                // which is the same condition that makes canDislike return true for ads.
                if (dislikeInfo != null && dislikeInfo.enable == 1) {
                    AdDislikeService.instance.showDislikePanel(context, aweme, "video", AwS538S0100000_11(this, 1653), null)
                    val adLogger = AdDislikeLogger(aweme)
                    val loggedAweme: Aweme? = adLogger.aweme
                    if (loggedAweme != null && loggedAweme.isAd()) {
                        // Logging the ad event ends the method in both outcomes. An exception is
                        // passed to ViewUtils2.logException and is not rethrown.
                        try {
                            adLogger.logAd(AdDislikeLogEvents.DEFAULT as AdLogEvent, loggedAweme.awemeRawAd)
                            return
                        } catch (e: Exception) {
                            ViewUtils2.logException(e)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onDislikeCancel() {
    }

    override fun onShareDispatch(context: Context?, bsp: BaseSharePackage?) {
    }

    override fun onShareCancel(context: Context?, bsp: BaseSharePackage) {
        ShareActionHelper.cancelShare(context, bsp, this)
    }

    override fun onItemClick(view: View?, bsp: BaseSharePackage?) {
    }

    override fun onItemLongClick(view: View, bsp: BaseSharePackage) {
        ShareActionHelper.handleShareClick(this, view, bsp)
    }

    override fun onItemPreview(view: View?, bsp: BaseSharePackage?) {
        ShareActionHelper.previewItem(this, view, bsp)
    }

    override fun bindIcon(iconView: ImageView?, rootView: View?, textColor: Int) {
    }

    /**
     * key() returns "dislike" while getKey() returns an empty string, so callers get different
     * values depending on which method they use.
     */
    override fun key(): String {
        return "dislike"
    }

    override fun getKey(): String {
        return ""
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    /**
     * Returns one of two string resource ids, chosen by ShareConfig3.useNewTitle.
     */
    override fun getSortWeight(): Int {
        val boolean: Boolean = ShareConfig3.useNewTitle
        if (boolean) {
            return R.string.emi
        }
        return R.string.lla
    }

    override fun compareWith(display: ShareDisplayContext?): Int {
        return ShareActionHelper.compareOrientation(display)
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun getPlatform(): ShareButtonStyle {
        return ShareButtonStyle.NORMAL
    }

    override fun isRecommended(): Boolean {
        return false
    }

    /**
     * These fixed values (priority 100, alpha -1.0f, not selected, normal style, visible, not
     * hidden) are the item's constant panel settings. None of them depend on the item or its
     * state.
     */
    override fun getPriority(): Int {
        return 100
    }

    public override fun getAlpha(): Float {
        return -1.0f
    }

    override fun isSelected(): Boolean {
        return false
    }

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }
}
