/*
 * Routes values from many search-screen subscriptions through one Consumer2 class: the int `type`
 * fixed at construction picks a branch in accept, which casts both the stored target and the
 * incoming value to the classes that branch expects. Most branches react to app
 * background/foreground switches or lifecycle events by stopping timers, recording stay times or
 * dispatching search events. Others show image results in a view, handle a tab-fetch error,
 * forward a JSON stream type, refresh a widget, show a toast, release or refresh consent, or clear
 * a hint. Nothing is kept besides target and type, so each caller must pair a type with a target
 * and event of the matching classes.
 */
package Y

import app.ui.ActivityListeners
import app.ui.ActivityTracker
import app.ui.BackgroundSwitchEvent
import app.ui.ClickSource3
import app.ui.Consumer2
import app.ui.CutoffHost
import app.ui.DraweeImageView
import app.ui.ErrorReporter22
import app.ui.HostActivity
import app.ui.LifecycleStateEvent
import app.ui.LiveSearchEntry
import app.ui.PageAware
import app.ui.PhotoSearchImageModel
import app.ui.PhotoSearchRequestFiller
import app.ui.RequestReason
import app.ui.RequestResultState
import app.ui.SafActivity
import app.ui.SafConfig
import app.ui.SafScene
import app.ui.ScenePageHost
import app.ui.SaveTask
import app.ui.SearchContextHolder
import app.ui.SearchDestroyEvent
import app.ui.SearchEventType
import app.ui.SearchFirstPageStayTracker
import app.ui.SearchHotSpotHolder
import app.ui.SearchMiniCloseSource
import app.ui.SearchTimerHost
import app.ui.SearchWidgetHelper
import app.ui.SearchWidgetManager
import app.ui.TimerTrigger
import app.ui.ToastBuilder6
import app.ui.TpcConsentHolder
import app.ui.TraceLogger
import app.ui.ViewTagHelper
import app.ui.ViewUtils5
import app.ui.VisualSearchEvent
import app.ui.VisualSearchEventType
import app.ui.coinTaskType
import app.ui.findEventCenter
import app.ui.getCurrent

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchSingleDetectionFragment
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinTaskManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchDynamicTabViewModel
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.SearchSevenSplitScreenFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchFlexiblePanelFragment
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedHashMap

import kotlin.Pair

import org.json.JSONObject

// Shared consumer; `type` selects which subscriber callback runs for `target`.
class SearchEventConsumer(@JvmField var target: Any?, @JvmField val type: Int) : Consumer2<Any> {

    /**
     * Delegates to the primary constructor with the fragment as target and the given type, which
     * is expected to be 1 so that accept runs the detection refresh branch for it.
     */
    constructor(fragment: PhotoSearchSingleDetectionFragment, activity: HostActivity?, type: Int) : this(fragment, type)

    /**
     * A type without a branch makes this a no-op. Casts are unchecked, so a target or value of the
     * wrong class throws ClassCastException from inside the branch.
     */
    override fun accept(next: Any?) {
        when (type) {
            // Only the move to background stops the timer; a return to foreground is ignored here,
            // so restarting the timer must happen elsewhere.
            0 -> {
                TraceLogger.begin("SearchIncentiveTimerManager@93da.registerLifeCycleObserver$1")
                val eventX = next as BackgroundSwitchEvent
                if (eventX.isBackground) {
                    (target as SearchTimerHost).stopTimer(TimerTrigger.ON_BACKGROUND)
                }
                TraceLogger.end("SearchIncentiveTimerManager@93da.registerLifeCycleObserver$1")
            }
            1 -> {
                TraceLogger.begin("PhotoSearchSingleDetectionFragment@4bef.refreshPage$2")
                val imageModel = next as PhotoSearchImageModel
                val fragmentX = target as PhotoSearchSingleDetectionFragment
                // The request is built from the fragment's current search data plus the new image
                // model; if viewModel is null, both safe calls short-circuit and nothing is
                // observed.
                val detectionData = PhotoSearchRequestFiller.buildRequest(fragmentX.viewModel?.searchData, imageModel)
                // Observing with viewLifecycleOwner ties the result observer to the fragment's
                // view, so it is dropped when the view is destroyed rather than when the fragment
                // is.
                fragmentX.viewModel?.getSearchLiveData(detectionData)?.observe(
                    fragmentX.viewLifecycleOwner, fragmentX.resultObserver
                )
                TraceLogger.end("PhotoSearchSingleDetectionFragment@4bef.refreshPage$2")
            }
            2 -> {
                TraceLogger.begin("CropImageView@970e.bind\$unUsed$1")
                // The pair carries the foreground bitmap first and an optional background bitmap
                // second. A null first element fails the Bitmap cast, while a null second one just
                // leaves the background unchanged.
                val pair = next as Pair<*, *>
                (target as CutoffHost).getImageView().scaleType = ImageView.ScaleType.FIT_CENTER
                (target as CutoffHost).getImageView().setImageBitmap(pair.first as Bitmap)
                if (pair.second != null) {
                    (target as CutoffHost).getImageView()
                        .background = BitmapDrawable(pair.second as Bitmap)
                }
                TraceLogger.end("CropImageView@970e.bind\$unUsed$1")
            }
            3 -> {
                TraceLogger.begin("CropImageView@970e.bind\$unUsed$2")
                // Visibility 0 is View.VISIBLE. This branch switches the image to FIT_XY, while
                // the bitmap branch above uses FIT_CENTER.
                ViewUtils5.setVisibility((target as CutoffHost).viewLazy.value as DraweeImageView, 0)
                (target as CutoffHost).getImageView().scaleType = ImageView.ScaleType.FIT_XY
                TraceLogger.end("CropImageView@970e.bind\$unUsed$2")
            }
            4 -> {
                // Same background-only rule as type 0, applied to the coin task manager with its
                // own ON_BACKGROUND reason.
                TraceLogger.begin("SearchCoinTaskManager@bf34.registerCoinHideObservers$2")
                val eventX = next as BackgroundSwitchEvent
                if (eventX.isBackground) {
                    (target as SearchCoinTaskManager).cancelTimer(coinTaskType.ON_BACKGROUND)
                }
                TraceLogger.end("SearchCoinTaskManager@bf34.registerCoinHideObservers$2")
            }
            5 -> {
                TraceLogger.begin("SearchDynamicTabViewModel@5cfa.fetchTabList$2")
                // Error path of the tab-list fetch: the Throwable is the failure delivered to this
                // consumer.
                val e = next as Throwable
                (target as SearchDynamicTabViewModel).apply {
                    // postValue lets these LiveData updates come from a background thread;
                    // observers receive them later on the main thread, after errorMessage has
                    // already been set directly.
                    requestState.errorMessage = RequestResultState.REQUEST_ERROR.getMsg()
                    reasonData.postValue(RequestReason.ABORT_REQUEST)
                    hasError.postValue(true)
                    // errorCount is posted as 0 here, not incremented.
                    errorCount.postValue(0)
                }
                val env = LinkedHashMap<String, String>().apply {
                    // A Throwable with no message gives the text "null" through toString() instead
                    // of an exception.
                    put("error message", e.message.toString())
                }
                ErrorReporter22.report("dynamic api is error", env)
                TraceLogger.end("SearchDynamicTabViewModel@5cfa.fetchTabList$2")
            }
            6 -> {
                TraceLogger.begin("SearchSevenSplitScreenFragment@825d.onCreate$1")
                val eventX = next as BackgroundSwitchEvent
                // Exit handling runs only when the app goes to background while the split screen
                // has not entered full screen; foreground events and full-screen state fall
                // through.
                if (eventX.isBackground && !(target as SearchSevenSplitScreenFragment).enteredFullScreen) {
                    (target as SearchSevenSplitScreenFragment).apply {
                        closeSource = SearchMiniCloseSource.OTHER
                        needsRefresh = true
                        // mobStayTime runs before logExitEvent, so the stay time is reported ahead
                        // of the exit event, with close source OTHER already set.
                        mobStayTime()
                    }
                    (target as SearchSevenSplitScreenFragment).logExitEvent()
                }
                TraceLogger.end("SearchSevenSplitScreenFragment@825d.onCreate$1")
            }
            7 -> {
                TraceLogger.begin("VisualSearchFlexiblePanelFragment@490d.initAppBackgroundListener$1")
                val eventX = next as BackgroundSwitchEvent
                // Dispatching only when this fragment's activity matches the top fragment's
                // activity keeps background fragments in other activities silent.
                if ((target as VisualSearchFlexiblePanelFragment).activity == ActivityListeners.getTopFragment()?.activity) {
                    findEventCenter(target as VisualSearchFlexiblePanelFragment)
                        .dispatch(
                            SearchDestroyEvent(
                                if (eventX.isBackground) {
                                    SearchEventType.ON_APP_BACKGROUND
                                } else {
                                    SearchEventType.ON_APP_FOREGROUND
                                }
                            )
                        )
                }
                TraceLogger.end("VisualSearchFlexiblePanelFragment@490d.initAppBackgroundListener$1")
            }
            8 -> {
                TraceLogger.begin("VisualSearchDetailRootFragment@5de9.initAppBackgroundListener$1")
                val eventX = next as BackgroundSwitchEvent
                // Same top-activity check as type 7; the stay-time bookkeeping below also runs
                // only when it passes.
                if ((target as VisualSearchDetailRootFragment).activity == ActivityListeners.getTopFragment()?.activity) {
                    findEventCenter(target as VisualSearchDetailRootFragment)
                        .dispatch(
                            SearchDestroyEvent(
                                if (eventX.isBackground) {
                                    SearchEventType.ON_APP_BACKGROUND
                                } else {
                                    SearchEventType.ON_APP_FOREGROUND
                                }
                            )
                        )
                    (target as VisualSearchDetailRootFragment).run {
                        // Stay time is tracked only while results are shown and displayMode is 4
                        // or 6. With displayMode 6 going to background, mobData becomes
                        // clickSource OTHER, stayDuration 0, stopReason 6, and is then reported.
                        if (isShowingResult) {
                            if (eventX.isBackground) {
                                displayMode.also {
                                    if (it == 4 || it == 6) {
                                        // copy on a null mobData leaves it null, so the report
                                        // then runs without data.
                                        mobData = mobData?.copy(
                                            clickSource = ClickSource3.OTHER,
                                            stayDuration = 0L,
                                            stopReason = it
                                        )
                                        reportStayTime2()
                                    }
                                }
                            } else {
                                displayMode.also {
                                    if (it == 4 || it == 6) {
                                        // On return to foreground, enterSearchTime is reset to now
                                        // and stopReason to 0, so the next stay is measured from
                                        // the moment the app came back.
                                        mobData = mobData?.copy(
                                            clickSource = ClickSource3.NONE,
                                            enterSearchTime = System.currentTimeMillis(),
                                            stopReason = 0
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                TraceLogger.end("VisualSearchDetailRootFragment@5de9.initAppBackgroundListener$1")
            }
            9 -> {
                TraceLogger.begin("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver$2")
                // Types 9 and 10 have the same body. An "exit" stay time is recorded only when the
                // lifecycle state's host is PageAware.
                if ((next as LifecycleStateEvent).state.host is PageAware) {
                    (target as SearchFirstPageStayTracker).recordStayTime("exit")
                }
                TraceLogger.end("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver$2")
            }
            10 -> {
                TraceLogger.begin("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver$3")
                if ((next as LifecycleStateEvent).state.host is PageAware) {
                    (target as SearchFirstPageStayTracker).recordStayTime("exit")
                }
                TraceLogger.end("SearchFirstPageStayTimeHelper@7b8d.initLifecycleObserver$3")
            }
            11 -> {
                TraceLogger.begin("LiveSeiUtils@8afd.getLiveTypeBySei$3")
                val stream = next as JSONObject
                // optInt falls back to 0 when the key is missing or not numeric. For example,
                // {"stream_type":2} invokes the callback with 2, and {} invokes it with 0.
                val streamType = stream.optInt("stream_type", 0)
                (target as Function1<Int, Unit>).invoke(streamType)
                TraceLogger.end("LiveSeiUtils@8afd.getLiveTypeBySei$3")
            }
            12 -> {
                TraceLogger.begin("SearchWidgetManager@9dee.init\$disposable$1")
                val ctx = target as Context
                // The widget is refreshed on the shared SearchWidgetManager instance only while
                // the widget helper reports it enabled for this context.
                if (SearchWidgetHelper.isWidgetEnabled(ctx)) {
                    SearchWidgetManager.refreshWidget(SearchWidgetManager.instance, target as Context)
                }
                TraceLogger.end("SearchWidgetManager@9dee.init\$disposable$1")
            }
            13 -> {
                TraceLogger.begin("SearchUserLiveEventView@d6e.notifyNextLive$2")
                (target as LiveSearchEntry).run {
                    // The toast needs a non-null layout, but hasPendingNotify is cleared in every
                    // case, so a missing layout drops the notice instead of keeping it pending.
                    layout?.let {
                        val toast = ToastBuilder6(it)
                        toast.setMessage(R.string.wpw)
                        toast.show()
                    }
                    hasPendingNotify = false
                }
                TraceLogger.end("SearchUserLiveEventView@d6e.notifyNextLive$2")
            }
            14 -> {
                TraceLogger.begin("SearchResultFragmentNew@2882.initAppBackgroundListener$1")
                // Here the value is a plain Boolean where true means the app went to background,
                // unlike the other background branches, which receive a BackgroundSwitchEvent.
                val eventX = next as Boolean
                // Only the fragment whose activity is the top activity sends to the current event
                // channel; the event carries no extra payload.
                if ((target as SearchResultFragmentNew).activity == SearchContextHolder.getTopActivity()) {
                    getCurrent()
                        .getEventChannel()
                        .send(
                            VisualSearchEvent(
                                if (eventX)
                                    VisualSearchEventType.ON_APP_BACKGROUND
                                else
                                    VisualSearchEventType.ON_APP_FOREGROUND,
                                null
                            )
                        )
                }
                TraceLogger.end("SearchResultFragmentNew@2882.initAppBackgroundListener$1")
            }
            15 -> {
                val fragment = target as BaseDiscoverAndSearchFragmentNew
                val tpcConsent = next as TpcConsentHolder
                // Unlike most branches, the casts happen before TraceLogger.begin, so a wrong type
                // throws before any trace starts.
                TraceLogger.begin("BaseDiscoverAndSearchFragmentNew@d3de.onPause$1L")
                // The consent service is released only when the holder asks for release and
                // ActivityTracker.isLoggingDisabled is true; either flag false skips release.
                if (tpcConsent.needRelease) {
                    if (ActivityTracker.isLoggingDisabled) {
                        tpcConsent.service.release()
                    }
                }
                // The pending disposable is disposed whether or not release happened; a null one
                // is skipped.
                fragment.pendingDisposable?.dispose()
                TraceLogger.end("BaseDiscoverAndSearchFragmentNew@d3de.onPause$1L")
            }
            16 -> {
                val fragment = target as BaseDiscoverAndSearchFragmentNew
                val tpcConsent = next as ITpcConsentService
                TraceLogger.begin("BaseDiscoverAndSearchFragmentNew@d3de.com_ss_android_ugc_aweme_search_middle_BaseDiscoverAndSearchFragmentNew__onResume\$___twin___$1L")
                // Consent is refreshed before the pending disposable is disposed.
                tpcConsent.refreshConsent()
                fragment
                    .pendingDisposable
                    ?.dispose()
                TraceLogger.end("BaseDiscoverAndSearchFragmentNew@d3de.com_ss_android_ugc_aweme_search_middle_BaseDiscoverAndSearchFragmentNew__onResume\$___twin___$1L")
            }
            17 -> {
                TraceLogger.begin("PnSSearchHistoryServiceImpl@ae21.deleteRemoteSearchItems$1")
                (target as SaveTask).onDeleteSuccess()
                TraceLogger.end("PnSSearchHistoryServiceImpl@ae21.deleteRemoteSearchItems$1")
            }
            18 -> {
                TraceLogger.begin("PnSSearchHistoryServiceImpl@ae21.deleteRemoteSearchItems$2")
                (target as SaveTask).onDeleteFailure()
                TraceLogger.end("PnSSearchHistoryServiceImpl@ae21.deleteRemoteSearchItems$2")
            }
            19 -> {
                TraceLogger.begin("SearchHotSpotWithVideoItemHolder@1130.<init>$1")
                // Two kinds of value are handled. A ScenePageHost whose host is PageAware clears
                // the hint at once, while a HostActivity clears it only if the item's SAF scene is
                // visible. Any other value is ignored.
                if (next is ScenePageHost && next.host is PageAware) {
                    (target as SearchHotSpotHolder).contentView.updateHint("")
                } else if (next is HostActivity) {
                    val view = (target as SearchHotSpotHolder).contentView
                    // The first choice of scene is the one given by the scene host found from the
                    // view's context.
                    val sceneHost = SAFExtensionKt.getSafSceneHost(view.context)
                    var safScene: SafScene? = sceneHost?.getSafScene()
                    if (safScene == null) {
                        // Without a scene from the host, look for one among the view's parent fragments
                        var searchFragments = true
                        // If no activity can be resolved from the context, searchFragments stays
                        // true and the fragment search still runs.
                        if (SAFExtensionKt.getActivity(view.context) != null) {
                            val hostActivity = SAFExtensionKt.getActivity(view.context)
                            // When SAF is forced, being a SafActivity is enough; otherwise the
                            // activity must also have enableSAF set.
                            searchFragments = if (SafConfig.isSafForced()) {
                                hostActivity is SafActivity
                            } else {
                                hostActivity is SafActivity && hostActivity.enableSAF
                            }
                        }
                        if (searchFragments) {
                            // The fragment found from the view is checked with the same SAF rule
                            // against its own context's activity before its parent chain is
                            // walked.
                            var fragment: Fragment? = ViewTagHelper.findFragment(view)
                            if (fragment != null) {
                                val fragmentActivity = fragment.context?.let { SAFExtensionKt.getActivity(it) }
                                val fragmentSafEnabled = if (SafConfig.isSafForced()) {
                                    fragmentActivity is SafActivity
                                } else {
                                    fragmentActivity is SafActivity && fragmentActivity.enableSAF
                                }
                                if (fragmentSafEnabled) {
                                    // The walk climbs parentFragment links and stops at the first
                                    // fragment that is a SafScene, so the closest enclosing scene
                                    // wins. If none is found, safScene stays null.
                                    while (fragment != null) {
                                        if (fragment is SafScene) {
                                            safScene = fragment
                                            break
                                        }
                                        fragment = fragment.parentFragment
                                    }
                                }
                            }
                        }
                    }
                    // The HostActivity value is cast to Activity here; whether a null scene counts
                    // as visible is decided by SAFHelper.isSceneVisible.
                    if (SAFHelper.isSceneVisible(safScene, next as Activity)) {
                        (target as SearchHotSpotHolder).contentView.updateHint("")
                    }
                }
                TraceLogger.end("SearchHotSpotWithVideoItemHolder@1130.<init>$1")
            }
        }
    }
}
