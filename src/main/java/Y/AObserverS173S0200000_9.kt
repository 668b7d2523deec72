/*
 * Routes many unrelated LiveData reactions in the search screens through one Observer class: an
 * integer type picks one of seventeen static handlers, and two untyped slots carry the objects
 * that handler needs. onChanged passes the observer itself and the raw event to the chosen
 * handler, which casts primary and secondary to the classes it expects and casts the event to the
 * payload it expects. The pairing of type, slot contents and LiveData payload is fixed by whoever
 * builds the observer, so a mismatch fails only at runtime with a cast error. The handlers drive
 * status-view rendering, banner and progress display, tab refresh and selection, theme and header
 * updates, and refreshing a history row from fresh data.
 */
package Y

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.ui.click.AkS32S0200000_9
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.aweme.search.model.HistoryExtraInfo
import com.ss.android.ugc.aweme.search.pages.common.personalized.banner.core.viewmodel.SearchPersonalizedBannerVM
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.viewmodel.SearchHistoryIconManagerVM
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchBaseFragment
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem
import com.ss.android.ugc.aweme.search.pages.result.common.statusview.ui.SearchStatusViewAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.SearchVerticalNimbleContainerAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem
import com.ss.android.ugc.aweme.services.SearchDynamicViewStatus
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.tiktok.lite.R
import common.AccountState
import common.ActivityThemeDrawable
import common.Analytics
import common.AppContextHolder
import common.BackgroundExecutors
import common.BannerRecordStore
import common.BannerState
import common.CommunityLinkSpan
import common.ContextUtils
import common.DailyRecordSwitch
import common.DimenUtils
import common.EmptyErrorConsumer
import common.ErrorStatusHelper
import common.HeaderViews
import common.HistoryShowTask
import common.HistoryTrackUtils
import common.HistoryViewHolder
import common.IconDrawableBuilder
import common.KeywordUtils
import common.LogBuilder
import common.MonitorParams
import common.MonitorReporter
import common.NetworkScene
import common.NumberUtils
import common.ParamsBuilder
import common.PersonalizedBannerHelper
import common.PhotoSearchTarget
import common.ResourceUtils
import common.SearchConstants
import common.SearchContextProvider
import common.SearchLoginEvent
import common.SearchPageStatus
import common.SearchRefreshState
import common.SearchStatusEvent
import common.SearchTabHost
import common.SearchTabNames
import common.SearchTabRefresher
import common.SearchTabState
import common.SearchTipDialog
import common.ServerApiException
import common.SessionTracker
import common.StatusConfig
import common.StatusConfigs
import common.StatusViewExperiment
import common.ViewMotion
import common.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS571S0100000_9

/**
 * An instance stays bound to one handler for its whole life because type is a val; primary and
 * secondary are vars, but none of the handlers here reassigns them.
 */
class AObserverS173S0200000_9(obj: Any?, obj2: Any?, r3: Int) : Observer<Any?> {

    /**
     * Selects the handler in onChanged; a value outside 0 to 16 matches no branch, so that
     * observer ignores every event.
     */
    @JvmField
    val type: Int = r3

    /**
     * First context object; its class depends on type, for example SearchStatusViewAssem for type
     * 1, a Fragment for type 4 and a SearchTabRefresher for types 5 and 6.
     */
    @JvmField
    var primary: Any? = obj

    /**
     * Second context object, cast by the handler to its own expected class, for example the
     * Fragment for type 1 or the SessionTracker for type 11.
     */
    @JvmField
    var secondary: Any? = obj2

    // Type 4 keeps the fragment first; every other type keeps the refresher first.
    constructor(fragment: Fragment, refresher: SearchTabRefresher, r3: Int) : this(
        if (4 - r3 != 0) refresher else fragment,
        if (4 - r3 != 0) fragment else refresher,
        r3
    )

    /**
     * Hands the event on untouched; all casting and null handling of the payload happen inside the
     * selected handler.
     */
    override fun onChanged(event: Any?) {
        // The when has no else branch, so unknown types fall through silently rather than
        // throwing.
        when (type) {
            0 -> LiveData_observe_closures_0(this, event)
            1 -> LiveData_observe_closures_1(this, event)
            2 -> LiveData_observe_closures_2(this, event)
            3 -> LiveData_observe_closures_3(this, event)
            4 -> LiveData_observe_closures_4(this, event)
            5 -> LiveData_observe_closures_5(this, event)
            6 -> LiveData_observe_closures_6(this, event)
            7 -> LiveData_observe_closures_7(this, event)
            8 -> LiveData_observe_closures_8(this, event)
            9 -> LiveData_observe_closures_9(this, event)
            10 -> LiveData_observe_closures_10(this, event)
            11 -> LiveData_observe_closures_11(this, event)
            12 -> LiveData_observe_closures_12(this, event)
            13 -> LiveData_observe_closures_13(this, event)
            14 -> LiveData_observe_closures_14(this, event)
            15 -> LiveData_observe_closures_15(this, event)
            16 -> LiveData_observe_closures_16(this, event)
        }
    }

    /**
     * Handlers are static and take the observer as their first argument, so they reach its slots
     * through that argument and type 15 can unregister the very observer that called it.
     */
    companion object {
        /**
         * Ignores the event value: any emission restarts the local image load, as long as the
         * PhotoSearchFragment has a view model. The loaded result goes to an AfS142S0200000_9
         * built from the fragment and the PhotoSearchTarget in secondary.
         */
        @JvmStatic
        fun LiveData_observe_closures_0(fragment: AObserverS173S0200000_9, message: Any?) {
            (fragment.primary as PhotoSearchFragment).viewModel?.also {
                // Each step of the chain may be null; any null there yields a null path, which the
                // next lines replace before loading.
                var localFilePath = it.enterParams?.getToolsParams()?.getLocalFilePath()
                if (localFilePath == null) {
                    localFilePath = ""
                }
                PhotoSearchBaseVM.loadLocalImage(localFilePath).subscribe(
                    AfS142S0200000_9(fragment.primary as PhotoSearchFragment, fragment.secondary as PhotoSearchTarget, 0),
                    EmptyErrorConsumer.INSTANCE
                )
            }
        }

        /**
         * Redraws the search status view for a SearchStatusEvent. Primary must be a
         * SearchStatusViewAssem; the Fragment in secondary is used only for the login screen's
         * second action and for the search type in the sensitive-content case.
         */
        @JvmStatic
        fun LiveData_observe_closures_1(v: AObserverS173S0200000_9, it: Any?) {
            // A null event returns before anything is reset, so the view keeps whatever status it
            // showed last.
            val state = it as SearchStatusEvent? ?: return
            val assem = v.primary as SearchStatusViewAssem
            val fragment = v.secondary as Fragment
            val pageStatus = state.state
            val result = state.result
            val error = state.error
            // The retry view is reset on every event, so only the experimental ERROR branch, which
            // re-enables it, leaves it visible.
            val retryView = assem.retryView
            if (retryView != null) {
                ViewUtils.setVisibility(retryView, 8)
            }
            // searchType stays 0 unless the SENSITIVE branch finds that the fragment is a
            // SearchBaseFragment.
            val containerView = assem.getContainerView()
            var searchType = 0
            containerView.isClickable = false
            // Several branches below lift the status view by 5% of the container height; stopping
            // its motion and putting y back to 0 first keeps a branch that does not lift it from
            // inheriting an earlier offset.
            val previousStatusView: View? = assem.statusView
            if (previousStatusView != null) {
                ViewMotion.stop(previousStatusView)
                previousStatusView.y = 0.0f
            }
            // With no status view, the method ends after the resets above and no status is set.
            val statusView = assem.statusView
            if (statusView != null) {
                // message stays empty whenever the assem context is null, so titles and messages
                // fall back to empty text rather than null.
                var message = ""
                // Filled only in the experimental ERROR branch, and only when the network UI
                // service is available.
                var needShowStatus: Int? = null
                var drawable: Drawable? = null
                when (pageStatus) {
                    // DEFAULT passes 4 for the container and returns without giving the status
                    // view any new content.
                    SearchPageStatus.DEFAULT -> {
                        ViewUtils.applyVisibility(4, assem.getContainerView())
                        return
                    }
                    // The experiment flag's value is cast straight to Boolean, so the flag must
                    // hold a non-null Boolean when this runs.
                    SearchPageStatus.EMPTY -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        if (StatusViewExperiment.enabled.value as Boolean) {
                            val context = assem.getContainerView().context
                            if (context != null) {
                                // The icon is built only when the container has a context;
                                // otherwise drawable stays null and the config carries no icon.
                                val builder = IconDrawableBuilder()
                                builder.iconRes = R.drawable.m9
                                drawable = builder.build(context)
                            }
                            statusView.setLayoutVariant(1)
                            val config = StatusConfig()
                            config.iconStyle = 2
                            config.icon = drawable
                            config.iconWidth = SearchStatusViewAssem.ICON_WIDTH
                            config.iconHeight = SearchStatusViewAssem.ICON_HEIGHT
                            config.title = assem.getAssemContext()?.getString(R.string.jww) ?: ""
                            val messageText = assem.getAssemContext()?.getString(R.string.jwv)
                            if (messageText != null) {
                                message = messageText
                            }
                            config.message = message
                            statusView.setStatus(config)
                            // Worked example: a container 800 px tall gives an offset of -40f,
                            // which lifts the status view 40 px above its resting place.
                            val offsetY = -(assem.getContainerView().height * 0.05).toFloat()
                            ViewMotion.stop(statusView)
                            statusView.y = offsetY
                            return
                        }
                        // Outside the experiment, the shared empty preset from StatusConfigs
                        // decides the whole look.
                        val config = StatusConfig()
                        StatusConfigs.applyEmpty(config)
                        statusView.setStatus(config)
                        return
                    }
                    // The experimental path shows a retry view wired to the event and the assem,
                    // then picks its texts from the network service's verdict on the error.
                    SearchPageStatus.ERROR -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        if (StatusViewExperiment.enabled.value as Boolean) {
                            ViewUtils.runWhenReady(AkS32S0200000_9(assem, state, 0), assem.getContainerView())
                            val errorRetryView = assem.retryView
                            if (errorRetryView != null) {
                                ViewUtils.setVisibility(errorRetryView, 0)
                                errorRetryView.isClickable = true
                                ViewUtils.setOnSafeClickListener(errorRetryView, ACListenerS109S0200000_9(state, assem, 0))
                            }
                            val context = assem.getContainerView().context
                            val errorIcon: Drawable? = if (context != null) {
                                val builder = IconDrawableBuilder()
                                builder.iconRes = R.drawable.mn
                                builder.build(context)
                            } else {
                                null
                            }
                            // When the pluggable service is absent, needShowStatus stays null and
                            // the texts fall through to the last pair.
                            val service: INetworkStandardUIService? = pluggableSpi(INetworkStandardUIService::class.java)
                            if (service != null) {
                                needShowStatus = service.getStatusViewNeedShowForSearch(NetworkScene.SEARCH, error)
                            }
                            // NOT_AVAILABLE, WEAK and FAKE each map to their own title and message
                            // pair. NOT_AVAILABLE and FAKE share a title but differ in message.
                            // Any other value, including null, takes the last pair.
                            val notAvailable = SearchDynamicViewStatus.NOT_AVAILABLE.getStatus()
                            val texts: Pair<Int, Int>
                            if (needShowStatus != null && needShowStatus == notAvailable) {
                                texts = Pair(R.string.fda, R.string.fd9)
                            } else {
                                val weak = SearchDynamicViewStatus.WEAK.getStatus()
                                if (needShowStatus != null && needShowStatus == weak) {
                                    texts = Pair(R.string.m53, R.string.m52)
                                } else {
                                    val fake = SearchDynamicViewStatus.FAKE.getStatus()
                                    if (needShowStatus != null && needShowStatus == fake) {
                                        texts = Pair(R.string.fda, R.string.fd_)
                                    } else {
                                        texts = Pair(R.string.fdc, R.string.fdj)
                                    }
                                }
                            }
                            // first is the title resource and second is the message resource; both
                            // are resolved through the assem context below.
                            val first = texts.first
                            val second = texts.second
                            statusView.setLayoutVariant(1)
                            val config = StatusConfig()
                            config.iconStyle = 2
                            config.icon = errorIcon
                            config.iconWidth = SearchStatusViewAssem.ICON_WIDTH
                            config.iconHeight = SearchStatusViewAssem.ICON_HEIGHT
                            config.title = assem.getAssemContext()?.getString(first) ?: ""
                            val messageText = assem.getAssemContext()?.getString(second)
                            if (messageText != null) {
                                message = messageText
                            }
                            config.message = message
                            statusView.setStatus(config)
                            val offsetY = -(assem.getContainerView().height * 0.05).toFloat()
                            ViewMotion.stop(statusView)
                            statusView.y = offsetY
                            return
                        }
                        // Outside the experiment, one retry action built from the assem and the
                        // event serves both display routes.
                        val scene = NetworkScene.SEARCH
                        val retryAction = AwS403S0200000_9(assem, state, 5)
                        val customStatus = state.customStatus
                        // Without a custom status, ErrorStatusHelper renders the error.
                        if (customStatus == null) {
                            ErrorStatusHelper.showError(statusView, scene, error, retryAction)
                            return
                        }
                        // With a custom status but no pluggable service, the branch falls out of
                        // the when without calling setStatus, so only the earlier resets take
                        // effect.
                        val service: INetworkStandardUIService? = pluggableSpi(INetworkStandardUIService::class.java)
                        if (service != null) {
                            service.setStatusView(statusView, scene, retryAction, error, customStatus)
                            return
                        }
                    }
                    // Posts a SearchLoginEvent whose is_login parameter is "1" for a logged-in
                    // account and "0" otherwise, then shows the login prompt. The first action
                    // comes from the assem and the second from the fragment.
                    SearchPageStatus.NEED_LOGIN -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        val loginEvent = SearchLoginEvent()
                        loginEvent.appendParam("is_login", if (!AccountState.instance.isLogin()) "0" else "1")
                        loginEvent.post()
                        val context = assem.getContainerView().context
                        // Without a context this falls back to drawable, which no earlier step in
                        // this branch has set, so the prompt has no icon.
                        val loginIcon = if (context != null) ResourceUtils.getDrawable(context, R.drawable.c9h) else drawable
                        val config = StatusConfig()
                        config.iconStyle = 0
                        config.icon = loginIcon
                        config.title = assem.getAssemContext()?.getString(R.string.y_k) ?: ""
                        val messageText = assem.getAssemContext()?.getString(R.string.y_l)
                        if (messageText != null) {
                            message = messageText
                        }
                        config.message = message
                        config.primaryAction = AwS567S0100000_5(assem, 42)
                        config.secondaryAction = AwS571S0100000_9(fragment, 6)
                        statusView.setStatus(config)
                        return
                    }
                    // Also posts the login event. The title prefers the server's own error text,
                    // so a ServerApiException message wins over the local string.
                    SearchPageStatus.LIMIT -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        val loginEvent = SearchLoginEvent()
                        loginEvent.appendParam("is_login", if (!AccountState.instance.isLogin()) "0" else "1")
                        loginEvent.post()
                        // A non-server error, or a server error with no message, falls back to the
                        // resource string; if that is also null, the title is the empty message.
                        var errorMsg: String? = (error as? ServerApiException)?.getErrorMsg()
                        if (errorMsg == null) {
                            errorMsg = assem.getAssemContext()?.getString(R.string.y_m)
                        }
                        val context = assem.getContainerView().context
                        val limitIcon = if (context != null) ResourceUtils.getDrawable(context, R.drawable.c9h) else drawable
                        val config = StatusConfig()
                        config.iconStyle = 0
                        config.icon = limitIcon
                        config.title = errorMsg ?: message
                        statusView.setStatus(config)
                        return
                    }
                    // Shows a sensitive-content notice in which the link text inside the
                    // server-provided content becomes a clickable CommunityLinkSpan.
                    SearchPageStatus.SENSITIVE -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        if (result != null) {
                            val keyWordUse = result.searchNilText
                            if (keyWordUse != null) {
                                val content = keyWordUse.getContent()
                                val linkStr = keyWordUse.getLink()
                                // The search is case-sensitive. Example: content "Read our
                                // guidelines here" with link "guidelines" gives indexOf 9 and
                                // length 19, so the span covers characters 9 to 18.
                                val indexOf = content.indexOf(linkStr, 0, false)
                                val length = linkStr.length + indexOf
                                val spannableString = SpannableString(content)
                                // The span is added only when both strings have text and the link
                                // occurs in the content; otherwise the content is shown as plain
                                // text.
                                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(linkStr) && indexOf >= 0) {
                                    if (fragment is SearchBaseFragment) {
                                        searchType = fragment.searchType
                                    }
                                    // The show event is logged before setSpan, so it is recorded
                                    // even when setting the span then throws.
                                    val params = ParamsBuilder()
                                    val doodleConfig = result.globalDoodleConfig
                                    params.put("use_scenario", doodleConfig?.getUseScenario())
                                    params.put("search_id", result.logPb.getImprId())
                                    params.put("search_type", SearchConstants.searchTypeName(searchType))
                                    Analytics.logEvent("tns_show_community_link", params.params)
                                    val sensitiveText = CommunityLinkSpan(result, searchType, assem, 0)
                                    try {
                                        spannableString.setSpan(sensitiveText, indexOf, length, 34)
                                    } catch (e: Throwable) {
                                        // the text is still shown without the link
                                    }
                                }
                                // the link text was not found in the content
                                if (indexOf < 0) {
                                    // Reports a mismatch under enter_from community_policy so that
                                    // missing highlights can be tracked; the plain text is still
                                    // shown below.
                                    val monitorParams = MonitorParams()
                                    monitorParams.map.put("enter_from", "community_policy")
                                    MonitorReporter.report("text_highlight_not_match", "", monitorParams.build())
                                }
                                // From here the layout matches the experimental EMPTY screen,
                                // including the upward offset, but with a sensitive-content title
                                // and the spannable message.
                                val context = assem.getContainerView().context
                                if (context != null) {
                                    val builder = IconDrawableBuilder()
                                    builder.iconRes = R.drawable.m9
                                    drawable = builder.build(context)
                                }
                                statusView.setLayoutVariant(1)
                                val config = StatusConfig()
                                config.iconStyle = 2
                                config.icon = drawable
                                config.iconWidth = SearchStatusViewAssem.ICON_WIDTH
                                config.iconHeight = SearchStatusViewAssem.ICON_HEIGHT
                                // The title string is stored in message and then used as the
                                // title; the spannable, not message, becomes the body text.
                                val titleText = assem.getAssemContext()?.getString(R.string.y_h)
                                if (titleText != null) {
                                    message = titleText
                                }
                                config.title = message
                                config.message = spannableString
                                statusView.setStatus(config)
                                val offsetY = -(assem.getContainerView().height * 0.05).toFloat()
                                ViewMotion.stop(statusView)
                                statusView.y = offsetY
                                return
                            }
                        }
                        // Reached when the event has no result or the result has no searchNilText;
                        // the empty preset is shown instead.
                        val config = StatusConfig()
                        StatusConfigs.applyEmpty(config)
                        statusView.setStatus(config)
                        return
                    }
                    // Rendered exactly like the non-experimental empty state.
                    SearchPageStatus.HIT_CORE_TABLE -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        val config = StatusConfig()
                        StatusConfigs.applyEmpty(config)
                        statusView.setStatus(config)
                        return
                    }
                    // The icon comes from the assem's lazily held expiredIcon; its size is 130 by
                    // 96 dp, converted to pixels.
                    SearchPageStatus.EXPIRED -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        val config = StatusConfig()
                        val expiredIcon = assem.expiredIcon.value as Drawable?
                        config.iconStyle = 0
                        config.icon = expiredIcon
                        config.iconWidth = NumberUtils.toInt(DimenUtils.dpToPx(130))
                        config.iconHeight = NumberUtils.toInt(DimenUtils.dpToPx(96))
                        config.title = assem.getAssemContext()?.getString(R.string.u4h) ?: ""
                        val messageText = assem.getAssemContext()?.getString(R.string.u4f)
                        if (messageText != null) {
                            message = messageText
                        }
                        config.message = message
                        statusView.setStatus(config)
                        return
                    }
                    // A restrictedMessage on the event replaces the default message resource; the
                    // title always comes from the resource.
                    SearchPageStatus.RESTRICTED -> {
                        ViewUtils.applyVisibility(0, assem.getContainerView())
                        val config = StatusConfig()
                        val restrictedIcon = assem.restrictedIcon.value as Drawable?
                        config.iconStyle = 0
                        config.icon = restrictedIcon
                        config.iconWidth = NumberUtils.toInt(DimenUtils.dpToPx(130))
                        config.iconHeight = NumberUtils.toInt(DimenUtils.dpToPx(96))
                        config.title = assem.getAssemContext()?.getString(R.string.u4i) ?: ""
                        val restrictedMessage = state.restrictedMessage
                        if (restrictedMessage == null) {
                            val messageText = assem.getAssemContext()?.getString(R.string.u4g)
                            if (messageText != null) {
                                message = messageText
                            }
                        } else {
                            message = restrictedMessage
                        }
                        config.message = message
                        statusView.setStatus(config)
                        return
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Shows or dismisses the personalized banner popup. Primary is the
         * SearchJediMixFeedFragment; the SearchPersonalizedBannerVM in secondary remembers the
         * previous state, so a dismiss happens only on a change into DIMISS.
         */
        @JvmStatic
        fun LiveData_observe_closures_10(searchJediMixFeedFragment: AObserverS173S0200000_9, it: Any?) {
            val uIState = it as BannerState?
            if (uIState == BannerState.SHOW) {
                val feedFragment = searchJediMixFeedFragment.primary as SearchJediMixFeedFragment
                val bannerVM = feedFragment.bannerViewModel
                val bannerPopup = feedFragment.bannerPopup
                // The page name is read before any condition is checked, so the fragment's current
                // state must be a SearchTabState even when no banner ends up shown.
                val currentTabUIConfig = (SearchContextProvider.ofFragment(feedFragment).stateHolder().current() as SearchTabState).pageName
                // The banner needs a view model, a popup, the feature enabled, a logged-in user
                // and the view model's own bannerEnabled flag; if any is missing, a SHOW event
                // does nothing.
                if (bannerVM != null && bannerPopup != null && PersonalizedBannerHelper.isEnabled(false) &&
                    ServiceManager.get().getService(IAccountService::class.java).userService().isLogin && bannerVM.bannerEnabled
                ) {
                    // The first SHOW clears firstShow and always displays, with text chosen by
                    // restricted mode. Later SHOW events display only in restricted mode and only
                    // while canShowToday allows it.
                    if (bannerVM.firstShow) {
                        bannerVM.firstShow = false
                        val bannerText: String
                        if (ComplianceServiceProvider.complianceService().isRestrictedMode()) {
                            bannerText = AppContextHolder.getApplication().resources.getString(R.string.mcb)
                        } else {
                            bannerText = AppContextHolder.getApplication().resources.getString(R.string.mcc)
                        }
                        PersonalizedBannerHelper.showBanner(bannerPopup, bannerText, currentTabUIConfig)
                    } else if (ComplianceServiceProvider.complianceService().isRestrictedMode() && PersonalizedBannerHelper.canShowToday()) {
                        // Stores the day of this showing as year-month-day in the US locale, so
                        // the stored text does not depend on the device locale.
                        if (DailyRecordSwitch.isEnabled() && BannerRecordStore.isReady()) {
                            BannerRecordStore.storage.storeString(
                                BannerRecordStore.recordDateKey(),
                                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                            )
                        }
                        PersonalizedBannerHelper.showBanner(
                            bannerPopup,
                            AppContextHolder.getApplication().resources.getString(R.string.mcb),
                            currentTabUIConfig
                        )
                    }
                }
            }
            // Checking lastBannerState keeps repeated DIMISS emissions from calling dismiss again.
            val dismissed = BannerState.DIMISS
            if (uIState == dismissed && (searchJediMixFeedFragment.secondary as SearchPersonalizedBannerVM).lastBannerState != dismissed) {
                val bannerPopup = (searchJediMixFeedFragment.primary as SearchJediMixFeedFragment).bannerPopup
                if (bannerPopup != null) {
                    bannerPopup.dismiss()
                }
            }
            (searchJediMixFeedFragment.secondary as SearchPersonalizedBannerVM).lastBannerState = uIState
        }

        /**
         * Ends the session with reason "exit" when the Boolean event turns false while the
         * Lifecycle in primary is at least RESUMED. A true value or a lifecycle below RESUMED does
         * nothing, and a null event fails the cast.
         */
        @JvmStatic
        fun LiveData_observe_closures_11(lifecycle: AObserverS173S0200000_9, it: Any?) {
            if (!(it as Boolean) && (lifecycle.primary as Lifecycle).currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                (lifecycle.secondary as SessionTracker).end("exit")
            }
        }

        /**
         * Ignores the event and reads themeColor from the view model. Only a changed color
         * triggers work: the drawable takes the new color, syncs its progress from its own theme
         * view model (0 when absent), rebuilds and invalidates.
         */
        @JvmStatic
        fun LiveData_observe_closures_12(v: AObserverS173S0200000_9, it: Any?) {
            val color = (v.primary as ActivityCardThemeViewModel).themeColor
            val themeDrawable = v.secondary as ActivityThemeDrawable
            if (themeDrawable.color != color) {
                themeDrawable.color = color
                val model = themeDrawable.themeViewModel
                val progress = model?.getScrollProgress() ?: 0.0f
                val drawable = v.secondary as ActivityThemeDrawable
                if (drawable.progress != progress) {
                    drawable.progress = progress
                }
                drawable.update()
                (v.secondary as ActivityThemeDrawable).invalidateSelf()
            }
        }

        /**
         * Tracks which tab the comment-anchor assem considers selected and fires a callback only
         * on change. Example: the page's selected index is 2 and the assem stores 1; an event of 2
         * stores 2 and calls onTabSelected, an event of 0 stores 0 and calls onTabUnselected, and
         * an event equal to the stored index returns at once.
         */
        @JvmStatic
        fun LiveData_observe_closures_13(v: AObserverS173S0200000_9, it: Any?) {
            val value2 = it as Int?
            val vMNPageTabProvider = (SearchContextProvider.ofView(v.primary as View).stateHolder().current() as SearchTabState).selectedIndex
            val current = (v.secondary as SearchVideoPhotoCommentAnchorAssem).selectedTabIndex
            if (value2 != null && value2 == current) {
                return
            }
            (v.secondary as SearchVideoPhotoCommentAnchorAssem).selectedTabIndex = value2!!
            if (value2 == vMNPageTabProvider) {
                (v.secondary as SearchVideoPhotoCommentAnchorAssem).onTabSelected()
                return
            }
            (v.secondary as SearchVideoPhotoCommentAnchorAssem).onTabUnselected()
        }

        /**
         * Shows the publish service's progress while the event equals the loading state and hides
         * it for any other value, including null. Nothing happens when the assem has no service,
         * and the activity is looked up from the View in secondary.
         */
        @JvmStatic
        fun LiveData_observe_closures_14(layer: AObserverS173S0200000_9, it: Any?) {
            val value2 = it as Int?
            val i = SearchConstants.loadingState()
            if (value2 != null && value2 == i) {
                val service = (layer.primary as SearchVerticalNimbleContainerAssem)
                    .publishService
                    .value as IAVPublishService?
                if (service != null) {
                    service.showProgress(ContextUtils.findActivity((layer.secondary as View).context), false)
                }
            } else {
                val service = (layer.primary as SearchVerticalNimbleContainerAssem)
                    .publishService
                    .value as IAVPublishService?
                if (service != null) {
                    service.hideProgress(ContextUtils.findActivity((layer.secondary as View).context))
                    return
                }
            }
        }

        /**
         * One-shot observer: the first non-zero load state dismisses the tip dialog if it is
         * showing, then removes this observer from the container's load-state LiveData, so later
         * emissions never reach it. Zero leaves the observer registered.
         */
        @JvmStatic
        fun LiveData_observe_closures_15(v: AObserverS173S0200000_9, it: Any?) {
            if ((it as Int) != 0) {
                if ((v.primary as SearchTipDialog).isShowing) {
                    (v.primary as SearchTipDialog).dismiss()
                }
                (v.secondary as SearchContainerFragment).containerViewModel.getLoadState().removeObserver(v)
            }
        }

        /**
         * Only the value 3 records the header's bottom edge in screen coordinates. Example: an
         * anchor whose top sits at y=200 with height 56 sets headerBottom to 256.
         */
        @JvmStatic
        fun LiveData_observe_closures_16(it: AObserverS173S0200000_9, v: Any?) {
            if ((v as Number).toInt() == 3) {
                val themeViewModel = it.primary as ActivityCardThemeViewModel
                val anchorView = it.secondary as View
                val iArr = IntArray(2)
                anchorView.getLocationOnScreen(iArr)
                themeViewModel.headerBottom = iArr[1] + anchorView.height
            }
        }

        /**
         * On true, adds the header view model's content to the MixShopContainerVerticalAssem's
         * header container. False changes nothing, and a missing container is skipped.
         */
        @JvmStatic
        fun LiveData_observe_closures_2(v: AObserverS173S0200000_9, it: Any?) {
            if (it as Boolean) {
                (v.primary as MixShopContainerVerticalAssem).headerContainer?.also {
                    HeaderViews.addTo((v.secondary as SearchContainerHeaderVM).getHeaderContent(), it)
                }
            }
        }

        /**
         * Same as type 2, but for a MixShopVerticalAssem; each true emission calls addTo again.
         */
        @JvmStatic
        fun LiveData_observe_closures_3(container: AObserverS173S0200000_9, it: Any?) {
            if (it as Boolean) {
                (container.primary as MixShopVerticalAssem).headerContainer?.also {
                    HeaderViews.addTo((container.secondary as SearchContainerHeaderVM).getHeaderContent(), it)
                }
            }
        }

        /**
         * Refreshes the owning tab when a refresh event names it. A fragment with no tab owner is
         * treated as tab index 0. Nothing runs while SearchRefreshState.blocked is set, and
         * pendingRefresh is set before refresh is called.
         */
        @JvmStatic
        fun LiveData_observe_closures_4(it: AObserverS173S0200000_9, clearData: Any?) {
            val refreshEvent = clearData as TabRefreshEvent
            val tabOwner = SearchTabHost.findTabOwner(it.primary as Fragment)
            val tabName = SearchTabNames.nameOf(tabOwner?.getTabIndex() ?: 0)
            if (refreshEvent.tabName == tabName && refreshEvent.refresh) {
                if (!SearchRefreshState.blocked) {
                    val refresher = it.secondary as SearchTabRefresher
                    refresher.pendingRefresh = true
                    refresher.refresh(it.primary as Fragment)
                }
            }
        }

        /**
         * Delegates to refreshIfNeeded on true. The constructor puts the refresher in primary for
         * this type, which this cast relies on.
         */
        @JvmStatic
        fun LiveData_observe_closures_5(fragment: AObserverS173S0200000_9, it: Any?) {
            if (it as Boolean) {
                (fragment.primary as SearchTabRefresher).refreshIfNeeded(fragment.secondary as Fragment)
            }
        }

        /**
         * Mirror of type 5: refreshIfNeeded runs when the Boolean turns false.
         */
        @JvmStatic
        fun LiveData_observe_closures_6(fragment: AObserverS173S0200000_9, it: Any?) {
            if (!(it as Boolean)) {
                (fragment.primary as SearchTabRefresher).refreshIfNeeded(fragment.secondary as Fragment)
            }
        }

        /**
         * Same as type 14, but the help-post assem's publishService is used directly; any value
         * other than the loading state, null included, hides progress.
         */
        @JvmStatic
        fun LiveData_observe_closures_7(v: AObserverS173S0200000_9, it: Any?) {
            val value2 = it as Int?
            val i = SearchConstants.loadingState()
            if (value2 != null && value2 == i) {
                (v.primary as SearchHelpPostCardContentAssem).publishService.showProgress(ContextUtils.findActivity((v.secondary as View).context), false)
                return
            }
            (v.primary as SearchHelpPostCardContentAssem).publishService.hideProgress(ContextUtils.findActivity((v.secondary as View).context))
        }

        /**
         * Hides the top-1 background for events 1 and 2. For 0 it shows the background only when
         * the SearchStartViewModel's page state equals the loading state, and hides it otherwise.
         * Null and other values leave it unchanged. Example: event 0 with page state null hides
         * it.
         */
        @JvmStatic
        fun LiveData_observe_closures_8(it: AObserverS173S0200000_9, clearData: Any?) {
            val value2 = clearData as Int?
            if (value2 != null) {
                if (value2 == 1 || value2 == 2) {
                    (it.primary as SearchTop1BackgroundAssem).also {
                        it.backgroundVisible = false
                        it.updateBackground(false)
                    }
                    return
                }
                if (value2 == 0) {
                    val value3 = (it.secondary as SearchStartViewModel).getPageState().value as Int?
                    val loadingState = SearchConstants.loadingState()
                    if (value3 == null || value3 != loadingState) {
                        (it.primary as SearchTop1BackgroundAssem).also {
                            it.backgroundVisible = false
                            it.updateBackground(false)
                        }
                        return
                    }

                    (it.primary as SearchTop1BackgroundAssem).also {
                        it.backgroundVisible = true
                        it.updateBackground(true)
                    }
                }
            }
        }

        /**
         * Refreshes one history row when new extra info arrives. It acts only if the row's view is
         * attached, the holder has a history entry, the list is non-null and an entry's word
         * equals that keyword; otherwise the row is left alone.
         */
        @JvmStatic
        fun LiveData_observe_closures_9(it: AObserverS173S0200000_9, v: Any?) {
            val list = v as List<*>?
            if ((it.primary as View).isAttachedToWindow) {
                val holder = it.secondary as HistoryViewHolder
                val history = holder.history
                if (history != null) {
                    val itemView = it.primary as View
                    if (list != null) {
                        // Every list item is cast to HistoryExtraInfo while searching, and only
                        // the first match counts.
                        val info = list.firstOrNull { item -> (item as HistoryExtraInfo).word == history.keyword } as HistoryExtraInfo?
                        if (info != null) {
                            val builder = LogBuilder.obtain().append("VM?.data?.observe history = ").append(history)
                                .append(" getIsWaitForHistoryRespons=")
                            val tab = holder.currentTab()
                            val waitMap = history.waitingForResponse
                            // A tab missing from the waiting map, or a null map, is logged as not
                            // waiting.
                            val builder1 = builder.append(if (waitMap == null) false else waitMap[tab] == true).append(" iconType = ")
                            val richHisInfo = info.richHisInfo
                            LogBuilder.log(builder1.append(richHisInfo?.iconType))
                            val tab1 = holder.currentTab()
                            val waitMap1 = history.waitingForResponse
                            // The waiting flag is cleared before anything else, so one response is
                            // consumed once per tab; later emissions for the same tab skip all of
                            // this.
                            if (waitMap1 != null && waitMap1[tab1] == true) {
                                history.setWaitingForResponse(holder.currentTab(), false)
                                val richHisInfo1 = info.richHisInfo
                                // When the new info has no icon type, the update proceeds only if
                                // the tab already has rich info with a subtitle and the keyword is
                                // valid; otherwise the row is left as bound.
                                if (richHisInfo1 == null || richHisInfo1.iconType == null) {
                                    val tabRichInfo = history.richInfoByTab[holder.currentTab()]
                                    if (tabRichInfo == null || !KeywordUtils.isValid(history.keyword) || tabRichInfo.subTitle == null) {
                                        return
                                    }
                                }
                                // The new rich info is stored for the current tab and the row is
                                // rebound with the holder's existing enter-from, source, mode and
                                // extra.
                                history.putRichInfo(info.richHisInfo, holder.currentTab())
                                holder.bind(
                                    history,
                                    holder.enterFrom,
                                    holder.source,
                                    holder.mode,
                                    holder.extra
                                )
                                // Reporting needs a non-null icon manager with reporting on. All
                                // report values are read here, on the observer's thread, and then
                                // handed to the IO executor, so the UI thread does not do the
                                // reporting work.
                                val iconManager = holder.iconManagerVM.value as SearchHistoryIconManagerVM?
                                if (iconManager != null && iconManager.reportEnabled) {
                                    val keyword = history.keyword
                                    val position = holder.layoutPosition
                                    val enterFrom = holder.enterFrom
                                    val enterFromText = enterFrom ?: ""
                                    val description = HistoryTrackUtils.describe(history, itemView)
                                    val enterMethod = history.enterMethod
                                    val richTitle = history.getRichTitle(holder.currentTab())
                                    val timestamp = history.timestamp
                                    BackgroundExecutors.io().execute(
                                        HistoryShowTask(timestamp, enterMethod, keyword, description, position, richTitle, enterFromText)
                                    )
                                }
                                return
                            }
                        }
                        return
                    }
                }
            }
        }
    }
}
