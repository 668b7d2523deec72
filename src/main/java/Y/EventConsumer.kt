/*
 * Routes values emitted by reactive streams to one of nineteen handlers, chosen once by the
 * integer kind given at construction, and each handler works on the object held in target. Every
 * handler casts target and the incoming value to the types it expects, so a kind must be paired
 * with a matching target or the cast throws. The handlers cover duet layout events, hashtag and
 * challenge fetches, recommended effects, sound effect paging and favorites, beauty effect
 * downloads, and live photo auto play. Kinds 16 and 18 work as a chain: on success, kind 16
 * subscribes a new kind-18 consumer on the same scene, and the autoPlayStarted flag that 16 sets
 * is cleared by 18. Most handlers wrap their work in TraceLogger begin and end calls that use the
 * same label.
 */
package Y

import app.ui.AnimatorAutoPlayTask
import app.ui.AutoPlayTaskBuilder
import app.ui.AutoSwitchState
import app.ui.BeautyComposerManager
import shared.BeautyLogger
import app.ui.CodedException
import app.ui.CollectionUtils2
import shared.Consumer2
import shared.DebugLogger
import app.ui.EditorReport
import app.ui.EffectEventInfo
import app.ui.EffectListFormatKt
import shared.ErrorHandlers
import app.ui.HashTagPanel
import app.ui.ImageProgressScene2
import app.ui.LiveDataHolder2
import app.ui.LiveRecorder2
import shared.MainScheduler
import shared.PendingDownloadAction
import app.ui.SoundEffectPanelPresenter
import app.ui.SoundEffectSheetFragment
import app.ui.SoundEffectTabViewHolder
import shared.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils5

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.gamora.editor.recommendhashtag.EditInfo
import com.ss.android.ugc.gamora.editorpro.soundeffect.data.SoundEffectListApiResponse
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.internal.AwS41S0001000_32
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * Consumer whose behaviour is chosen by [kind]; [target] is the object each callback works on.
 */
open class EventConsumer(@JvmField var target: Any?, @JvmField val kind: Int) : Consumer2<Any?> {
    /**
     * Each kind from 0 to 18 maps to the handler with the same number; any other kind falls
     * through the when, and the value is dropped without error.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> accept0(t)
            1 -> accept1(t)
            2 -> accept2(t)
            3 -> accept3(t)
            4 -> accept4(t)
            5 -> accept5(t)
            6 -> accept6(t)
            7 -> accept7(t)
            8 -> accept8(t)
            9 -> accept9(t)
            10 -> accept10(t)
            11 -> accept11(t)
            12 -> accept12(t)
            13 -> accept13(t)
            14 -> accept14(t)
            15 -> accept15(t)
            16 -> accept16(t)
            17 -> accept17(t)
            18 -> accept18(t)
        }
    }

    /**
     * Takes a Pair whose second element is an optional EffectEventInfo and ignores the first
     * element. The layout state is set on every call, even when the info is null, and this happens
     * before the type checks.
     */
    fun accept0(p1: Any?) {
        TraceLogger.begin("RecordDuetLayoutUIComponent@8d77.onCreate\$5")
        val it = p1 as Pair<*, *>
        val eventInfo = it.second as EffectEventInfo?
        (target as LiveDataHolder2).setLayoutState(AwS594S0100000_32(eventInfo, 113))
        if (eventInfo != null) {
            if (eventInfo.type == 60) {
                val value = eventInfo.value
                (target as LiveDataHolder2).cacheIndex.push(value)
            }
            // Only type 61 with value 1 sets layoutSwitched, and nothing here clears it, so a
            // later event with another value leaves it true.
            if (eventInfo.type == 61 && eventInfo.value == 1) {
                (target as LiveDataHolder2).layoutSwitched = true
            }
        }
        TraceLogger.end("RecordDuetLayoutUIComponent@8d77.onCreate\$5")
    }

    /**
     * Error handler for a challenge list request. With a cached list, it renders that list through
     * onSuccess as if the request had succeeded. Otherwise it clears lastResult, sets the status
     * view to visibility 0 and the loading view to 8, flags a network error and collapses the
     * panel.
     */
    fun accept1(p1: Any?) {
        val panel = target as HashTagPanel
        val e = p1 as Throwable?
        // A 1007 error falls back to the cached challenge list, if there is one
        val list = if (e is CodedException && e.getErrorCode() == 1007L) EditorReport.cachedChallengeList else null
        if (list != null) {
            panel.onSuccess(EditorReport.loadChallenges(list))
        } else {
            EditorReport.lastResult = null
            panel.setStatusVisibility(0)
            ViewUtils5.setVisibility(panel.loadingView, 8)
            panel.isNetworkError = true
            panel.setExpanded(false)
        }
        // Whichever branch ran, the panel's subscription is disposed afterwards unless it is null
        // or already disposed.
        val disposable = panel.disposable
        val z = disposable == null || disposable.isDisposed()
        if (!z) {
            panel.disposable!!.dispose()
        }
    }

    /**
     * Success path of a challenge fetch. It increments the shared EditorReport.requestSeq before
     * calling fetchChallenges, so each fetch carries a new id one higher than the last; the
     * emitted string may be null.
     */
    fun accept10(p1: Any?) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$2")
        val str = p1 as String?
        val editorReport = EditorReport
        val reqId = ++EditorReport.requestSeq
        editorReport.fetchChallenges(str, reqId, target as EditInfo)
        // pendingRequest is read after fetchChallenges returns, so it holds whatever that call
        // left there, and it is disposed if still live.
        val job = EditorReport.pendingRequest
        if (job != null && !job.isDisposed()) {
            job.dispose()
        }
        TraceLogger.end("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$2")
    }

    /**
     * Same as accept10, but it passes null instead of the emitted value, so the incoming value is
     * ignored; it still uses up a new sequence number.
     */
    fun accept11(p1: Any?) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$3")
        val editorReport = EditorReport
        val reqId = ++EditorReport.requestSeq
        editorReport.fetchChallenges(null, reqId, target as EditInfo)
        val job = EditorReport.pendingRequest
        if (job != null && !job.isDisposed()) {
            job.dispose()
        }
        TraceLogger.end("RecommendHashtagUtils@10e4.fetchRecommendChallenges\$1\$3")
    }

    /**
     * Hashtag counterpart of accept10, with the same sequence increment and pending-request
     * disposal, but it calls fetchHashtags with the emitted string.
     */
    fun accept12(p1: Any?) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$2")
        val str = p1 as String?
        val editorReport = EditorReport
        val reqId = ++EditorReport.requestSeq
        editorReport.fetchHashtags(str, reqId, target as EditInfo)
        val job = EditorReport.pendingRequest
        if (job != null && !job.isDisposed()) {
            job.dispose()
        }
        TraceLogger.end("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$2")
    }

    /**
     * Like accept12, with null in place of the emitted value.
     */
    fun accept13(p1: Any?) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$3")
        val editorReport = EditorReport
        val reqId = ++EditorReport.requestSeq
        editorReport.fetchHashtags(null, reqId, target as EditInfo)
        val job = EditorReport.pendingRequest
        if (job != null && !job.isDisposed()) {
            job.dispose()
        }
        TraceLogger.end("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags\$1\$3")
    }

    /**
     * Success handler for one sound effect page. When shouldResetLoadMore reports a reset and
     * pageType is 1, it first reports the request duration to the tracker in effectState, if a
     * tracker is present.
     */
    fun accept14(p1: Any?) {
        TraceLogger.begin("SoundEffectPageLoader@2450.sendDataRequest\$dp\$2")
        val data = p1 as SoundEffectListApiResponse
        val tabViewHolder = target as SoundEffectTabViewHolder
        if (tabViewHolder.adapter.shouldResetLoadMore()) {
            val tabViewHolder = target as SoundEffectTabViewHolder
            if (tabViewHolder.pageType == 1) {
                val tracker = tabViewHolder.effectState.value.durationTracker
                if (tracker != null) {
                    // The elapsed time adds paused time to the start. For example, now
                    // 5000, requestStart 3000 and pausedTime 200 report 5000 - 3200 = 1800 ms.
                    tracker.reportDuration(
                        System.currentTimeMillis() -
                                (tracker.requestStart + tracker.pausedTime)
                    )
                }
            }
        }
        val adapter = (target as SoundEffectTabViewHolder).adapter
        // A null list skips all adapter updates, but hideEmptyState below still runs.
        val list = data.list
        if (list != null) {
            // Example: a flag of 1 with 20 items gives true; a flag of 1 with 19 items, or a null
            // or 0 flag with any size, gives false.
            val hasMore = data.hasMore
            // A full page of 20 with the server's flag set means more can be loaded
            adapter.hasMore = if (hasMore == null || hasMore != 1 || list.size < 20) false else true
            // Items are appended only for a follow-up page, meaning not a refresh and a nonzero
            // cursor. A refresh or a cursor of 0 replaces the list and clears isRefresh, so the
            // next page appends.
            if (!adapter.isRefresh && adapter.cursor != 0) {
                adapter.appendItems(list)
            } else {
                adapter.setItems(list)
                adapter.isRefresh = false
            }
            // When no more pages remain, load-more is finished so the list stops asking for pages.
            if (!adapter.hasMore) {
                adapter.loadMoreController().finishLoadMore()
            }
            // The cursor advances only when the response carries one; a null nextCursor keeps the
            // previous value.
            val nextCursor = data.nextCursor
            if (nextCursor != null) {
                adapter.cursor = nextCursor
            }
        }
        (target as SoundEffectTabViewHolder).hideEmptyState()
        TraceLogger.end("SoundEffectPageLoader@2450.sendDataRequest\$dp\$2")
    }

    /**
     * Error handler for the same request as accept14. On a reset page with pageType 1, it marks
     * the duration tracker as failed instead of reporting a time.
     */
    fun accept15(p1: Any?) {
        TraceLogger.begin("SoundEffectPageLoader@2450.sendDataRequest\$dp\$3")
        val ex = p1 as Throwable
        val tabViewHolder = target as SoundEffectTabViewHolder
        if (tabViewHolder.adapter.shouldResetLoadMore()) {
            val tabViewHolder = target as SoundEffectTabViewHolder
            if (tabViewHolder.pageType == 1) {
                val tracker = tabViewHolder.effectState.value.durationTracker
                if (tracker != null) {
                    tracker.failed = true
                }
            }
        }
        val holder = target as SoundEffectTabViewHolder
        // A failure on a reset page replaces the list with an empty state. A failure while loading
        // a later page only finishes load-more and keeps the items already shown.
        val z = holder.adapter.shouldResetLoadMore()
        if (z) {
            // The exact message error_msg_empty is handled as an empty result: needsRefresh is
            // set, the adapter is cleared, the empty view gets Android's visible code 0 and the
            // retry view gets the gone code 8, under one title string.
            if (ex.message == "error_msg_empty") {
                holder.needsRefresh = true
                holder.hideEmptyState()
                holder.adapter.clear()
                val emptyView = holder.emptyView
                if (emptyView != null) {
                    ViewUtils5.setVisibilityOf(0, emptyView)
                }
                val retryView = holder.retryView
                if (retryView != null) {
                    ViewUtils5.setVisibilityOf(8, retryView)
                }
                val titleText = holder.titleText
                if (titleText != null) {
                    titleText.setText(R.string.i5_)
                }
            } else {
                // Any other error clears the adapter, sets needsRefresh false, hides the loading
                // indicator and sets both the empty and retry views to 0, under a different title
                // string.
                holder.adapter.clear()
                holder.needsRefresh = false
                val loadingIndicator = holder.loadingIndicator
                if (loadingIndicator != null) {
                    ViewUtils5.setIndicatorVisibility(loadingIndicator, 8)
                }
                val emptyView = holder.emptyView
                if (emptyView != null) {
                    ViewUtils5.setVisibilityOf(0, emptyView)
                }
                val retryView = holder.retryView
                if (retryView != null) {
                    ViewUtils5.setVisibilityOf(0, retryView)
                }
                val titleText = holder.titleText
                if (titleText != null) {
                    titleText.setText(R.string.fda)
                }
            }
        } else {
            holder.adapter.loadMoreController().finishLoadMore()
        }
        TraceLogger.end("SoundEffectPageLoader@2450.sendDataRequest\$dp\$3")
    }

    /**
     * Receives whether live photo processing succeeded; on false it does nothing.
     */
    fun accept16(p1: Any?) {
        TraceLogger.begin("ImageProgressScene@3772.processLivePhotoImage\$1")
        val success = p1 as Boolean
        if (success) {
            val scene = target as ImageProgressScene2
            // autoPlayStarted stays true until the kind-18 consumer subscribed below clears it,
            // and the pause here is undone by that consumer.
            scene.autoPlayStarted = true
            if (scene.autoPlay != null) {
                scene.autoPlay!!.pause()
            }
            val scene2 = target as ImageProgressScene2
            val previewView = scene2.photoLivePhotoApi
            // With no photoLivePhotoApi, or no stream from prepareItem, nothing is subscribed, so
            // autoPlayStarted stays true and auto play stays paused.
            val stream = if (previewView != null) {
                previewView.prepareItem((target as ImageProgressScene2).currentPosition)
            } else {
                null
            }
            if (stream != null) {
                // The result is delivered on the main scheduler to a new kind-18 consumer on the
                // same scene; errors go to ErrorHandlers.IGNORE.
                stream.runOn(MainScheduler.get()).listen(
                    EventConsumer(
                        target as ImageProgressScene2,
                        18
                    ), ErrorHandlers.IGNORE
                )
            }
        }
        TraceLogger.end("ImageProgressScene@3772.processLivePhotoImage\$1")
    }

    /**
     * A true value hands off to handleLivePhotoAutoPlay. A false value starts the existing auto
     * play task, if there is one, and logs whether it is running, or null when no task exists.
     */
    fun accept17(p1: Any?) {
        TraceLogger.begin("ImageProgressScene@3772.startAutoPlay\$1")
        val preloaded = p1 as Boolean
        if (preloaded) {
            (target as ImageProgressScene2).handleLivePhotoAutoPlay()
        } else {
            if ((target as ImageProgressScene2).autoPlay != null) {
                (target as ImageProgressScene2).autoPlay!!.start()
            }
            val sb = StringBuilderUtils.obtain().append("start auto play: ")
            val autoPlay = (target as ImageProgressScene2).autoPlay
            sb.append(
                if (autoPlay != null) autoPlay.isRunning() else null
            )
            DebugLogger.info("ImageProgressScene", StringBuilderUtils.release(sb.append(' ')))
        }
        TraceLogger.end("ImageProgressScene@3772.startAutoPlay\$1")
    }

    /**
     * Runs once the live photo item is ready. It clears autoPlayStarted, removes callbacks from
     * the indicator view, then restarts auto play in a way that depends on the task's type.
     */
    fun accept18(p1: Any?) {
        TraceLogger.begin("ImageProgressScene@3772.processLivePhotoImage\$1\$1")
        (target as ImageProgressScene2).autoPlayStarted = false
        val indicatorView = (target as ImageProgressScene2).indicatorView
        if (indicatorView != null) {
            HandlerHook.viewRemoveCallbacks(indicatorView, null)
        }
        val autoPlay = (target as ImageProgressScene2).autoPlay
        // An animator-backed task has its current play time set to 1666 ms before it starts, so it
        // resumes from that point rather than from zero.
        if (autoPlay is AnimatorAutoPlayTask) {
            val animator = autoPlay.animator
            if (animator != null) {
                animator.setCurrentPlayTime(1666L)
            }
            if ((target as ImageProgressScene2).autoPlay != null) {
                (target as ImageProgressScene2).autoPlay!!.start()
            }
        } else {
            // A builder-based task restarts with an 833 ms delay; any other task type is left as
            // it is, still paused by kind 16 if it is the same task.
            if (autoPlay is AutoPlayTaskBuilder) {
                val switchTaskBuilder = autoPlay
                val delay = 833L
                DebugLogger.info(
                    "AutoSwitch_handler",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("startWithDelay delay: ").append(delay)
                            .append(" state: ").append(switchTaskBuilder.state)
                    )
                )
                when (switchTaskBuilder.state) {
                    // From IDLE or PAUSED, the task becomes RUNNING, notifies every start listener
                    // in list order and schedules the next step.
                    AutoSwitchState.IDLE, AutoSwitchState.PAUSED -> {
                        switchTaskBuilder.state = AutoSwitchState.RUNNING
                        for (listener in switchTaskBuilder.startListeners) {
                            listener.invoke()
                        }
                        switchTaskBuilder.scheduleNext(delay)
                    }
                    // If the task is already RUNNING, it is stopped, set back to RUNNING and
                    // rescheduled, and the start listeners are not notified again.
                    AutoSwitchState.RUNNING -> {
                        switchTaskBuilder.stop()
                        switchTaskBuilder.state = AutoSwitchState.RUNNING
                        switchTaskBuilder.scheduleNext(delay)
                    }
                }
            }
        }
        TraceLogger.end("ImageProgressScene@3772.processLivePhotoImage\$1\$1")
    }

    /**
     * Applies the emitted recommendation string to the recorder, then disposes its
     * recommendDisposable if still live.
     */
    fun accept2(p1: Any?) {
        TraceLogger.begin("RecommendEffectComponent@eeea.onCreate\$2\$2\$3")
        val str = p1 as String?
        val liveRecorder2 = target as LiveRecorder2
        liveRecorder2.applyRecommendation(str)
        val d = (target as LiveRecorder2).recommendDisposable
        val z = d == null || d.isDisposed()
        if (!z) {
            d!!.dispose()
        }
        TraceLogger.end("RecommendEffectComponent@eeea.onCreate\$2\$2\$3")
    }

    /**
     * Only disposes the recommendation subscription; the incoming value is ignored.
     */
    fun accept3(p1: Any?) {
        TraceLogger.begin("RecommendEffectComponent@eeea.onCreate\$2\$2\$4")
        val d = (target as LiveRecorder2).recommendDisposable
        val z = d == null || d.isDisposed()
        if (!z) {
            d!!.dispose()
        }
        TraceLogger.end("RecommendEffectComponent@eeea.onCreate\$2\$2\$4")
    }

    /**
     * Applies null as the recommendation, then disposes the subscription the same way as kind 2.
     */
    fun accept4(p1: Any?) {
        TraceLogger.begin("RecommendEffectComponent@eeea.onCreate\$2\$3")
        (target as LiveRecorder2).applyRecommendation(null)
        val d = (target as LiveRecorder2).recommendDisposable
        val z = d == null || d.isDisposed()
        if (!z) {
            d!!.dispose()
        }
        TraceLogger.end("RecommendEffectComponent@eeea.onCreate\$2\$3")
    }

    /**
     * Identical to kind 3 apart from the trace label.
     */
    fun accept5(p1: Any?) {
        TraceLogger.begin("RecommendEffectComponent@eeea.onCreate\$2\$4")
        val d = (target as LiveRecorder2).recommendDisposable
        val z = d == null || d.isDisposed()
        if (!z) {
            d!!.dispose()
        }
        TraceLogger.end("RecommendEffectComponent@eeea.onCreate\$2\$4")
    }

    /**
     * Ignores the value and, on every emission, sets a panel state built from a fixed string
     * resource.
     */
    fun accept6(p1: Any?) {
        TraceLogger.begin("SoundEffectPanelComponent\$SoundEffectActionImpl@1cfa.addItemToFavorite\$dp\$2")
        val toastRes = R.string.lak
        val presenter = target as SoundEffectPanelPresenter
        val view = presenter.panel
        view.setPanelState(AwS41S0001000_32(toastRes, 28))
        TraceLogger.end("SoundEffectPanelComponent\$SoundEffectActionImpl@1cfa.addItemToFavorite\$dp\$2")
    }

    /**
     * Takes a Pair whose first element is a collection of tabs and copies it into a new ArrayList,
     * so the panel gets the copy rather than the emitted collection.
     */
    fun accept7(p1: Any?) {
        TraceLogger.begin("SoundEffectPanelComponent@5691.requestTabData\$2")
        val it = p1 as Pair<*, *>
        val holder = target as SoundEffectSheetFragment
        val callback = holder.panelCallback
        val list = it.first as Collection<*>
        val list2 = ArrayList<Any?>(list)
        val tabs = list2
        // getLoadingApi5 may return null, in which case showContent is skipped but the panel state
        // is still set.
        callback.panel.getLoadingApi5()?.showContent()
        callback.panel.setPanelState(AwS594S0100000_32(tabs, 435))
        TraceLogger.end("SoundEffectPanelComponent@5691.requestTabData\$2")
    }

    /**
     * Error counterpart of kind 7: it shows the loading API's error view if one exists and changes
     * nothing else.
     */
    fun accept8(p1: Any?) {
        TraceLogger.begin("SoundEffectPanelComponent@5691.requestTabData\$3")
        val fragment = target as SoundEffectSheetFragment
        fragment.panelCallback.panel.getLoadingApi5()?.showError()
        TraceLogger.end("SoundEffectPanelComponent@5691.requestTabData\$3")
    }

    /**
     * Receives the beauty items still to download. A non-empty list logs their effects, marks
     * effects not ready and enqueues a PendingDownloadAction on the source's downloader. A null or
     * empty list logs completion and marks effects ready.
     */
    fun accept9(p1: Any?) {
        TraceLogger.begin("BeautySource@786f.downloadEffects\$subscribe\$3")
        val list = p1 as ArrayList<*>?
        if (list != null && !list.isEmpty()) {
            val builder = StringBuilder("[downloadEffects] download: ")
            // Each element must be a ComposerBeauty, or the cast throws before anything is logged
            // or enqueued.
            val effects = ArrayList<Any?>(CollectionUtils2.collectionSizeOrDefault(list, 10))
            for (beauty in list) {
                effects.add((beauty as ComposerBeauty).getEffect())
            }
            BeautyLogger.info(builder.append(EffectListFormatKt.formatEffectList(effects)).toString())
            target as BeautyComposerManager
            // setEffectsReady is called on the class, not on target; the line before it only
            // checks that target is a BeautyComposerManager, throwing otherwise.
            BeautyComposerManager.setEffectsReady(false)
            val downloader = (target as BeautyComposerManager).source.downloader()
            // The action is given the same downloader it is queued on.
            downloader.enqueue(PendingDownloadAction(downloader))
        } else {
            val logger = BeautyLogger.delegate
            // With no delegate logger, the completion message is skipped, but effects are still
            // marked ready.
            if (logger != null) {
                logger.d("[downloadEffects] all effect downloaded")
            }
            target as BeautyComposerManager
            BeautyComposerManager.setEffectsReady(true)
        }
        TraceLogger.end("BeautySource@786f.downloadEffects\$subscribe\$3")
    }
}
