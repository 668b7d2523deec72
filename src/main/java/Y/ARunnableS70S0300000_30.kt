/*
 * Bundles twenty-one unrelated deferred jobs into one Runnable type. The constructor stores up to
 * three untyped arguments and a taskId, and run() passes control to a static companion handler
 * that casts the arguments to the types that job expects. Most handlers put their work between
 * TraceLogger.begin and TraceLogger.end under a fixed label, and run it inside runCatching, which
 * rethrows any failure that ExceptionFilter does not mark as ignored. Longer jobs live in instance
 * methods that read arg0..arg2 directly. Some jobs queue further work: task 6 posts a fresh task 5
 * instance to the main handler, and task 2 posts an ARunnableS40S0101000_30.
 */
package Y

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityGuard
import app.ui.AdaptationStrategyConfigHolder
import app.ui.AppThreadUtils
import app.ui.ArticlePublishPanel
import app.ui.AsyncJob
import app.ui.ChannelType5
import app.ui.CoroutineLauncher6
import app.ui.DensityUtils9
import app.ui.DiamondPackageList
import app.ui.DimensionUtils
import app.ui.DimensionUtils2
import app.ui.DisplayUtils3
import app.ui.DpConverter2
import app.ui.DraftBoxCleanStorageContinuation
import app.ui.DraftBoxLifecycleBinder
import app.ui.DraftBoxPostMockFlag
import app.ui.DraftEnterFromProvider
import app.ui.EmptyStateStyle
import app.ui.ErrorStateStyle
import app.ui.EventReporter36
import app.ui.EventTracker43
import app.ui.ExceptionFilter
import app.ui.ExchangeCallback2
import app.ui.FeatureFlags136
import app.ui.FeatureFlags94
import app.ui.FeedAdaptionMultiContainerFlag
import app.ui.IapObserverService
import app.ui.IapResult3
import app.ui.ImLogger
import app.ui.ImageLoader10
import app.ui.InboxReporter2
import app.ui.LayoutModeConfig
import app.ui.LoadingStatsReporter
import app.ui.LogChannel
import app.ui.Logger3
import app.ui.MainHandlerProvider3
import app.ui.MainThreadPoster5
import app.ui.PaddingUtils
import app.ui.PerformanceTracker3
import app.ui.PictureModeChecker
import app.ui.PreloadBatch
import app.ui.PreloadGlobals
import app.ui.PreloadInstanceCache
import app.ui.PreloadStage
import app.ui.PreloadState2
import app.ui.PreloadTask26
import app.ui.ProfileBannerContainerManager
import app.ui.ProfileBannerTemplate
import app.ui.RechargeReportHelper
import app.ui.RechargeTimeline
import app.ui.RequestInfo4
import app.ui.ResolveEmitter
import app.ui.SafeGuardRunner
import app.ui.ScreenUtils3
import app.ui.ScrollAnimator
import app.ui.ServiceHolder17
import app.ui.StatusClickTrackingFlag
import app.ui.StatusPanel
import app.ui.StatusView4
import app.ui.StringBuilderUtils
import app.ui.SurveyPanel2
import app.ui.TaskScene
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ViewPreloader
import app.ui.ViewUtils5
import app.ui.WalletRechargeUtils
import app.ui.isNotTrue
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRemoveViewPagerSetting
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleConnectorImpl
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.InteractBottomBannerAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS276S0300000_30
import kotlin.jvm.internal.AwS557S0100000_30

/**
 * The three argument slots mean something only relative to taskId, and the same slot holds
 * different types in different tasks. For example, arg0 is a PreloadBatch for task 7 but a
 * PreloadTask26 for task 8. A slot filled with the wrong type fails with ClassCastException inside
 * the handler, not at construction.
 */
class ARunnableS70S0300000_30(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField var arg2: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    // taskId selects which of the merged tasks this runnable performs
    override fun run() {
        // A taskId outside 0..20 matches no branch, so run() returns without doing anything.
        when (taskId) {
            0 -> runSetStatusClick(this)
            1 -> runTrackRender(this)
            2 -> runOpenedPreDraw(this)
            3 -> runScheduleAutoDismiss(this)
            4 -> runConnectionStateChange(this)
            5 -> runInflateAsyncInner(this)
            6 -> runInflateAsync(this)
            7 -> runPreloadTask(this)
            8 -> runPreloadArsenal(this)
            9 -> runNotifyPay(this)
            10 -> runNotifyInit(this)
            11 -> runNotifyQuery(this)
            12 -> runShowSurveyView(this)
            13 -> runReadCharacteristic(this)
            14 -> runDispatchBindViewHolder(this)
            15 -> runShowAddedToFavorite(this)
            16 -> runExchangeFailCampaign(this)
            17 -> runExchangeFailLiveTask(this)
            18 -> runProductLoadSuccess(this)
            19 -> runInitCleanStorageHint(this)
            20 -> runHandleDataUpdate(this)
        }
    }

    /**
     * Puts the task number in front of the default Object string, e.g. "7_" followed by the class
     * name and hash, so queued instances can be told apart in logs.
     */
    override fun toString(): String = taskId.toString() + "_" + super.toString()

    companion object {
        // Task 0. arg0 is the StatusPanel, arg1 the StatusView4 and arg2 the click callback. The
        // click event is reported only when the flag is on and the status is the empty or error
        // style. The callback runs after that whether or not anything was reported.
        @JvmStatic
        fun runSetStatusClick(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("TuxStatusView@cf27.setStatus\$1\$1")
            runCatching {
                val status = runnable.arg0 as StatusPanel
                val statusView = runnable.arg1 as StatusView4
                if (StatusClickTrackingFlag.isEnabled()) {
                    val statusType = status.statusType
                    if (statusType == EmptyStateStyle.INSTANCE || statusType == ErrorStateStyle.INSTANCE) {
                        val params = LoadingStatsReporter.buildParams(status, statusView)
                        EventReporter36.onEvent("status_ui_click", null, params, null)
                        EventTracker43.track("status_ui_click", params)
                    }
                }
                (runnable.arg2 as (StatusView4) -> Unit).invoke(runnable.arg1 as StatusView4)
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("TuxStatusView@cf27.setStatus\$1\$1")
        }

        // Task 1: all the logic is in reportPreloadStatics, with arg1 as the view holder and arg2
        // as the PreloadStage.
        @JvmStatic
        fun runTrackRender(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("PreloadStatics@8b16.trackRender\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
            runCatching {
                runnable.reportPreloadStatics()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("PreloadStatics@8b16.trackRender\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
        }

        // Task 2: delegates to adjustEditorHeight, with arg1 as the ArticlePublishPanel and arg2
        // as the view whose top bounds the title section.
        @JvmStatic
        fun runOpenedPreDraw(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("NewsAnchorPublishViewHolder@8b0d.onOpened\$lambda\$21\$\$inlined\$doOnPreDraw\$1")
            runCatching {
                runnable.adjustEditorHeight()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("NewsAnchorPublishViewHolder@8b0d.onOpened\$lambda\$21\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runScheduleAutoDismiss(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("ProfileBannerContainerManager@7630.scheduleAutoDismiss\$runnable\$1")
            runCatching {
                val manager = runnable.arg0 as ProfileBannerContainerManager
                // return@runCatching leaves only the lambda, so TraceLogger.end still runs when
                // the container reference has gone null.
                if (manager.bannerContainer.get() == null) return@runCatching
                val previous = manager.currentView
                if (previous != null) {
                    ViewUtils5.detach(previous)
                }
                // Any view currently shown is detached first. Then the state is cleared with the
                // reason "beyond_time_limit", which marks this path as the timed dismissal.
                manager.clearStateAndHide(
                    runnable.arg1 as ProfileBannerTemplate,
                    runnable.arg2 as ProfileBannerInfoModel,
                    "beyond_time_limit",
                )
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("ProfileBannerContainerManager@7630.scheduleAutoDismiss\$runnable\$1")
        }

        // Task 4: delegates to discoverGattServices, with arg0 as the BluetoothGatt, arg1 as the
        // ResolveEmitter and arg2 as the holder of the pending runnable.
        @JvmStatic
        fun runConnectionStateChange(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("NearbyBleConnectorImpl@5dfd.connectToPeripheral\$1\$1\$onConnectionStateChange\$1")
            runCatching {
                runnable.discoverGattServices()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("NearbyBleConnectorImpl@5dfd.connectToPeripheral\$1\$1\$onConnectionStateChange\$1")
        }

        // Task 5 is the second half of task 6: it runs on the main handler with the view that task
        // 6 created.
        @JvmStatic
        fun runInflateAsyncInner(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("InteractBottomBannerAssem@96c0.inflateAsync\$1\$1")
            runCatching {
                val view = runnable.arg0 as InteractBottomBannerAssem
                val finalView = runnable.arg1 as View?
                if (AbilityGuard.isReleased(view) || view.isDestroyed) return@runCatching
                view.bannerView?.setInteractionArea(finalView)
                val config = runnable.arg2 as FeedBottomBannerConfig
                config.interactionLayoutCallback?.onFinishedInflate(finalView)
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("InteractBottomBannerAssem@96c0.inflateAsync\$1\$1")
        }

        // Task 6: delegates to showBottomBannerAsync. arg0 is the assem, arg1 an optional layout
        // id and arg2 the banner config.
        @JvmStatic
        fun runInflateAsync(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("InteractBottomBannerAssem@96c0.inflateAsync\$1")
            runCatching {
                runnable.showBottomBannerAsync()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("InteractBottomBannerAssem@96c0.inflateAsync\$1")
        }

        // Task 7 has no trace label. Its slot order is batch, then task info, then scene; task 8
        // uses task info, then job, then scene.
        @JvmStatic
        fun runPreloadTask(runnable: ARunnableS70S0300000_30) {
            runCatching {
                val batch: AsyncJob = runnable.arg0 as PreloadBatch
                val taskInfo = runnable.arg1 as PreloadTask26
                batch.runTask(taskInfo, taskInfo.sceneName, runnable.arg2 as TaskScene)
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
        }

        // Task 8: unlike task 7, it checks the preload config and records RUNNING/SUCCESS state
        // via preloadArsenalItem.
        @JvmStatic
        fun runPreloadArsenal(runnable: ARunnableS70S0300000_30) {
            runCatching {
                runnable.preloadArsenalItem()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
        }

        // Tasks 9 to 11 forward an IAP result to the observer service without runCatching, so any
        // exception propagates to the caller of run(). The casts happen before TraceLogger.begin,
        // so a bad cast throws before any trace opens.
        @JvmStatic
        fun runNotifyPay(runnable: ARunnableS70S0300000_30) {
            val manager = runnable.arg0 as IapObserverService
            val result = runnable.arg1 as IapResult3
            val request = runnable.arg2 as RequestInfo4
            TraceLogger.begin("IapObserverServiceImpl@105b.notifyPayCallback\$1L")
            manager.notifyPayCallback(result, request)
            TraceLogger.end("IapObserverServiceImpl@105b.notifyPayCallback\$1L")
        }

        @JvmStatic
        fun runNotifyInit(runnable: ARunnableS70S0300000_30) {
            val manager = runnable.arg0 as IapObserverService
            val channelType = runnable.arg1 as ChannelType5
            val result = runnable.arg2 as IapResult3
            TraceLogger.begin("IapObserverServiceImpl@105b.notifyInitCallback\$1L")
            manager.notifyInitCallback(channelType, result)
            TraceLogger.end("IapObserverServiceImpl@105b.notifyInitCallback\$1L")
        }

        @JvmStatic
        fun runNotifyQuery(runnable: ARunnableS70S0300000_30) {
            val manager = runnable.arg0 as IapObserverService
            val result = runnable.arg1 as IapResult3
            val subscriptions = runnable.arg2 as List<*>
            TraceLogger.begin("IapObserverServiceImpl@105b.notifyQuerySubscriptionCallback\$1L")
            manager.notifyQuerySubscriptionCallback(result, subscriptions)
            TraceLogger.end("IapObserverServiceImpl@105b.notifyQuerySubscriptionCallback\$1L")
        }

        // Task 12: delegates to updateWalletLayoutOffsets. arg0 is the SurveyPanel2, arg1 a
        // Context used for the screen-height fallback and arg2 the Aweme.
        @JvmStatic
        fun runShowSurveyView(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("BackgroundSurveyViewHelper@7190.showSurveyView\$2")
            runCatching {
                runnable.updateWalletLayoutOffsets()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("BackgroundSurveyViewHelper@7190.showSurveyView\$2")
        }

        // Task 13: delegates to readCharacteristicWithRetry, with the gatt, the characteristic and
        // the connector in slots 0..2.
        @JvmStatic
        fun runReadCharacteristic(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("NearbyBleConnectorImpl@5dfd.queueRunnableToReadCharacteristic\$result\$1")
            runCatching {
                runnable.readCharacteristicWithRetry()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("NearbyBleConnectorImpl@5dfd.queueRunnableToReadCharacteristic\$result\$1")
        }

        // arg0 is never read; the job only appends the arg2 widget to the arg1 container's widget
        // list.
        @JvmStatic
        fun runDispatchBindViewHolder(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("InboxPageWidgetContainer@c98.dispatchBindViewHolder\$lambda\$11\$\$inlined\$doOnPreDraw\$1")
            runCatching {
                (runnable.arg1 as InboxPageWidgetContainer).widgets.add(
                    runnable.arg2 as InboxWidget,
                )
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("InboxPageWidgetContainer@c98.dispatchBindViewHolder\$lambda\$11\$\$inlined\$doOnPreDraw\$1")
        }

        // Task 15 sizes, places and shows the favorite popup anchored to arg1. It does nothing if
        // the fragment has no live activity or no popup.
        @JvmStatic
        fun runShowAddedToFavorite(runnable: ARunnableS70S0300000_30) {
            val fragment = runnable.arg0 as BaseNewMusicTabFragment
            val anchor = runnable.arg1 as View
            val model = runnable.arg2 as MusicModel
            TraceLogger.begin("BaseNewMusicTabFragment@f68f.showAddedToFavoritePopup\$1L")
            if (fragment.activity != null && fragment.activity?.isFinishing == false &&
                fragment.getFavoritePopup() != null
            ) {
                val popup = fragment.getFavoritePopup()!!
                // picPremium takes priority over picBig. If both are empty, the cover view keeps
                // whatever it showed before.
                if (!TextUtils.isEmpty(model.picPremium)) {
                    ImageLoader10.load(popup.coverView, model.picPremium, -1, -1)
                } else if (!TextUtils.isEmpty(model.picBig)) {
                    ImageLoader10.load(popup.coverView, model.picBig, -1, -1)
                }
                val text = popup.popupContent.context.getString(R.string.cfj)
                // The minimum width is the measured width of the popup text plus 47dp of padding,
                // so the text is never clipped by a narrow anchor.
                val minWidth = DensityUtils9.dp2px(47.0) + popup.titleView.paint.measureText(text)
                // Example: anchor width 100 and dp2px(24) = 72 give 172. If minWidth is 200.5, the
                // next check raises the width to 200.
                popup.width = anchor.width + DensityUtils9.dp2px(24.0)
                if (popup.width < minWidth) {
                    popup.width = minWidth.toInt()
                }
                if (!popup.isShowing) {
                    // The x offset centers the popup on the anchor: (100 - 172) / 2 = -36. The
                    // negative y offset lifts it above the anchor by the anchor's height plus the
                    // popup's own height, minus a 16dp overlap.
                    popup.showAsDropDown(
                        anchor,
                        (anchor.width - popup.width) / 2,
                        -(anchor.height + popup.popupContent.measuredHeight - DensityUtils9.dp2px(16.0)),
                    )
                }
                // Removing and then reposting the dismiss runnable restarts the 2000 ms countdown
                // on each call, including when the popup was already showing.
                HandlerHook.viewRemoveCallbacks(popup.popupContent, popup.dismissRunnable)
                HandlerHook.viewPostDelay(popup.popupContent, popup.dismissRunnable, 2000L)
                // The flag is stored every time the popup path runs, not only on the first show.
                fragment.musicPreferences.storeBoolean("added_to_favorites_show_once", true)
            }
            TraceLogger.end("BaseNewMusicTabFragment@f68f.showAddedToFavoritePopup\$1L")
        }

        // Task 16 retries a failed campaign exchange. It marks the params to skip the KYC
        // reminder, copies the penalty-warning skip from the error extra when one exists, and
        // sends the same params back through WalletRechargeUtils with the arg2 callback.
        @JvmStatic
        fun runExchangeFailCampaign(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("ExchangeUtilKt@6570.requestExchangeForCampaign\$1\$onExchangeFail\$1")
            runCatching {
                (runnable.arg0 as ExchangeParams).skipKycReminder = true
                val errorExtra = runnable.arg1 as CustomErrorExtra?
                (runnable.arg0 as ExchangeParams).penaltyWarningSkip =
                    if (errorExtra == null) "" else errorExtra.penaltyWarningSkip
                WalletRechargeUtils.requestExchange(
                    runnable.arg0 as ExchangeParams,
                    runnable.arg2 as (Any?) -> Unit,
                )
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("ExchangeUtilKt@6570.requestExchangeForCampaign\$1\$onExchangeFail\$1")
        }

        // Task 17 prepares the params the same way as task 16. It then calls the wallet exchange
        // service directly, using the application context and a two-argument callback.
        @JvmStatic
        fun runExchangeFailLiveTask(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("ExchangeUtilKt@6570.requestExchangeForLiveTask\$1\$onExchangeFail\$1")
            runCatching {
                (runnable.arg0 as ExchangeParams).skipKycReminder = true
                val errorExtra = runnable.arg1 as CustomErrorExtra?
                (runnable.arg0 as ExchangeParams).penaltyWarningSkip =
                    if (errorExtra == null) "" else errorExtra.penaltyWarningSkip
                val exchangeParams = runnable.arg0 as ExchangeParams
                val callback = runnable.arg2 as (Any?, Any?) -> Unit
                val walletExchange = ServiceHolder17.instance().walletExchange()
                val context = AppThreadUtils.getAppContext()
                // ExchangeCallback2 holds both the params and the caller's callback, so the result
                // can be reported together with the params that produced it.
                val exchangeCallback = ExchangeCallback2(exchangeParams, callback)
                (walletExchange as WalletExchange).exchange(
                    context,
                    null,
                    false,
                    exchangeParams,
                    exchangeCallback,
                )
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("ExchangeUtilKt@6570.requestExchangeForLiveTask\$1\$onExchangeFail\$1")
        }

        // Task 18: delegates to showRechargePanel, with the dialog, the diamond package list and
        // an optional timeline in slots 0..2.
        @JvmStatic
        fun runProductLoadSuccess(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("RechargeDialogNew@383d.onProductLoadSuccess\$2")
            runCatching {
                runnable.showRechargePanel()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("RechargeDialogNew@383d.onProductLoadSuccess\$2")
        }

        // Task 19: delegates to initDraftCleanStorageHint, with the lifecycle binder, the activity
        // and the enter-from provider.
        @JvmStatic
        fun runInitCleanStorageHint(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("DraftBoxCleanStorageHintComponent@1396.init\$2")
            runCatching {
                runnable.initDraftCleanStorageHint()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("DraftBoxCleanStorageHintComponent@1396.init\$2")
        }

        // Task 20: delegates to dispatchPictureCallback, with the instance cache, the Lynx data
        // map and the banner picture.
        @JvmStatic
        fun runHandleDataUpdate(runnable: ARunnableS70S0300000_30) {
            TraceLogger.begin("FeedLynxPreloadManager@83fe.handleWhenDataUpdate\$1")
            runCatching {
                runnable.dispatchPictureCallback()
            }.onFailure { if (!ExceptionFilter.isIgnoredException(it)) throw it }
            TraceLogger.end("FeedLynxPreloadManager@83fe.handleWhenDataUpdate\$1")
        }
    }

    /**
     * Closes one preload stage and reports all stages at most once per process state held in
     * InboxReporter2.reported. Each call first logs the arg1 holder.
     */
    fun reportPreloadStatics() {
        PerformanceTracker3.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("doOnPreDraw -> holder is ")
                    .append(arg1 as RecyclerView.ViewHolder?)
            )
        )
        // Once a report has gone out, later calls stop here without closing their stage.
        if (InboxReporter2.reported.get()) {
            return
        }
        val lifecycle = arg2 as PreloadStage
        // The stage is closed before the completeness check, so the last stage to finish is the
        // one whose call can trigger the report.
        lifecycle.intervalEnd()
        val readyButNoData = PreloadStage.DM_READY_BUT_NO_DATA.value == true
        // The full stage list applies only when DM is enabled and the DM stage has not flagged
        // ready-but-no-data. Otherwise only the base stages are required.
        val stages: List<PreloadStage> = if (InboxReporter2.dmEnabled && !readyButNoData) {
            InboxReporter2.fullStages
        } else {
            InboxReporter2.baseStages
        }
        // Any stage with no record yet, or with a non-positive duration, ends this attempt. A
        // later call made when another stage finishes tries again.
        for (stage in stages) {
            if (!stage.hasRecord.get() || stage.interval.duration <= 0L) {
                return
            }
        }
        // compareAndSet lets exactly one caller through even if several threads pass the checks
        // above at the same time.
        if (InboxReporter2.reported.compareAndSet(false, true)) {
            Logger3.info(
                "PreloadStatics",
                "realReport",
            )
            MainThreadPoster5.post(
                AwS557S0100000_30(
                    stages,
                    800
                )
            )
        }
    }

    /**
     * Stretches the title section so it ends where the arg2 view begins. Example: arg2.top = 600
     * and titleSectionView.top = 120 give a height of 480.
     */
    fun adjustEditorHeight() {
        val panel = arg1 as ArticlePublishPanel
        // With no title section the method returns before the editor step, so focus handling is
        // skipped too.
        val titleSectionView = panel.titleSectionView ?: return
        val layoutParams = titleSectionView.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.height = (arg2 as View).top - titleSectionView.top
        ViewUtils5.setLayoutParams(titleSectionView, layoutParams)

        val editorPanel = panel.editorPanel ?: return
        val editor = editorPanel.editor
        // Only when the editor holds focus does it post task 5 of ARunnableS40S0101000_30 to the
        // scroll view, passing the current height of the scroll content.
        if (editor != null && editor.isFocused) {
            val content = panel.scrollView?.getChildAt(0) ?: return
            val targetY = content.height
            val scrollView = panel.scrollView
            if (scrollView != null) {
                HandlerHook.viewPost(
                    scrollView,
                    ARunnableS40S0101000_30(
                        targetY,
                        panel,
                        5
                    )
                )
            }
        }
    }

    /**
     * Starts GATT service discovery after a connection state change.
     */
    fun discoverGattServices() {
        val logger = ImLogger.logger
        val channel = LogChannel.CONNECT_NOW
        logger.get(channel).log("NearbyBle_Connector", "GATT onConnectionStateChange, discover service run")
        val discovered = (arg0 as BluetoothGatt).discoverServices()
        // A false return from discoverServices is passed to the emitter as an
        // IllegalStateException. The runnable held in the ValueBox is cleared afterwards whether
        // discovery started or not.
        if (!discovered) {
            logger.get(channel)
                .log("NearbyBle_Connector", "GATT ERROR onConnectionStateChange, failed to discover service")
            (arg1 as ResolveEmitter).onError(
                IllegalStateException("onConnectionStateChange: discover service failed")
            )
        }
        (arg2 as ValueBox<Runnable>).element = null
    }

    /**
     * Runs off the main thread. It creates the banner view, then hands it to a new task 5 instance
     * on the main handler.
     */
    fun showBottomBannerAsync() {
        val view = arg0 as InteractBottomBannerAssem
        if (AbilityGuard.isReleased(view)) {
            return
        }
        // Any missing link in the session, fragment or activity chain ends the job quietly, and no
        // task 5 is posted.
        val session = view.getBannerContext().session ?: return
        val fragment = session.fragment ?: return
        val activity: FragmentActivity = fragment.activity ?: return
        if (view.isDestroyed) {
            return
        }
        // arg1 may be null; the result of createView is passed on as is, and task 5 accepts a null
        // view.
        val createdView = ViewPreloader.createView(arg1 as Int?, activity)
        ViewUtils5.postRunnable(
            MainHandlerProvider3.mainHandler(),
            ARunnableS70S0300000_30(
                view,
                createdView,
                arg2 as FeedBottomBannerConfig?,
                5
            ),
        )
    }

    /**
     * Runs one preload task when its config enables it, and records the state before and after.
     */
    fun preloadArsenalItem() {
        val taskInfo = arg0 as PreloadTask26
        // A disabled config returns before the state changes, so the task keeps its previous
        // state.
        if (!taskInfo.preloadConfig.enable()) {
            return
        }
        if (PreloadGlobals.debugLogEnabled) {
            println(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("Arsenal-Preload: preload ")
                        .append(taskInfo.taskClass.name)
                )
            )
        }
        val job = arg1 as AsyncJob
        val scene = arg2 as TaskScene
        // If runTask throws, SUCCESS is never set. The task stays RUNNING and the exception goes
        // on to the runCatching in runPreloadArsenal.
        taskInfo.state = PreloadState2.RUNNING
        job.runTask(taskInfo, taskInfo.sceneName, scene)
        taskInfo.state = PreloadState2.SUCCESS
    }

    /**
     * Places the survey background and the slide touch area relative to the screen and the info
     * icon.
     */
    fun updateWalletLayoutOffsets() {
        // When both flags are on, ScrollAnimator does all the layout work and nothing below runs.
        if (FeedAdaptionMultiContainerFlag.enabled && AdaptationStrategyConfigHolder.enableSurveyTopMargin) {
            val panel = arg0 as SurveyPanel2
            val scrollView = panel.backgroundView
            val surveyTouchView = panel.touchListener
            val backgroundHeight = panel.surveyBackground?.height ?: 0
            val infoIconTop = panel.infoIcon?.top ?: 0
            ScrollAnimator.adjustLayout(scrollView, surveyTouchView, backgroundHeight, infoIconTop, 0)
            return
        }
        val surveyPanel = arg0 as SurveyPanel2
        // If the lazy holder has no value, the full screen height of the arg1 context is used as
        // touchY.
        val touchY = surveyPanel.lazyTouchHolder.value as Int? ?: ScreenUtils3.getScreenHeight(arg1 as Context)

        // For photo-mode or picture posts, the background is pushed down by touchY; other posts
        // get an offset of 0.
        if (LayoutModeConfig.enabled && AdaptationStrategyConfigHolder.enableSurveyTopMargin) {
            val aweme = arg2 as Aweme
            val isPicture = aweme.isPhotoMode() || PictureModeChecker.isPicture(aweme)
            val offsetY = if (isPicture) touchY else 0
            val scrollView = surveyPanel.backgroundView
            if (scrollView != null) {
                DimensionUtils.setTopOffset(offsetY, scrollView)
            }
        }

        val backgroundHeight = surveyPanel.surveyBackground?.height ?: 0
        val infoIconTop = surveyPanel.infoIcon?.top ?: 0
        val scrollHeight = surveyPanel.backgroundView?.height ?: 0
        val topMargin =
            (surveyPanel.backgroundView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // Despite its name, this is the background's height plus its top margin, used below as the
        // space for centering the touch area.
        val touchYDperOffset = scrollHeight + topMargin
        val statusBarHeight = touchY - FeatureFlags136.topOffset
        // Stores the shared padding: the gap between the info icon and the content above it,
        // scaled by 0.26, plus 58dp, plus statusBarHeight. Example: infoIconTop 1200,
        // statusBarHeight 100, background 300, 58dp = 174 give (626 * 0.26 + 174).toInt() + 100 =
        // 436.
        SurveyPanel2.sharedCounter =
            ((infoIconTop - statusBarHeight - backgroundHeight - DimensionUtils2.toPx(DpConverter2.toDp(58))) * 0.26 +
                DimensionUtils2.toPx(DpConverter2.toDp(58))).toInt() + statusBarHeight
        val paddingTop = SurveyPanel2.sharedCounter

        val scrollView = surveyPanel.backgroundView
        if (scrollView != null) {
            PaddingUtils.setPaddingTop(paddingTop, scrollView)
        }

        // The touch area's default height is 108dp when FeatureFlags94 is on and 160dp otherwise.
        val defaultTouchTop = DimensionUtils2.toPx(
            DpConverter2.toDp(if (FeatureFlags94.isEnabled()) 108 else 160)
        )
        // Centers the touch area within the scroll space, measured from the padding. Example: 1000
        // / 2f - 436 - 480 / 2 = -176.
        val finalTouchTop = touchYDperOffset / 2f - SurveyPanel2.sharedCounter - defaultTouchTop / 2
        surveyPanel.touchListener?.setSlideOffset(finalTouchTop)
    }

    /**
     * Reads a characteristic once; if the read fails, the retry is handed to the connector.
     */
    fun readCharacteristicWithRetry() {
        val gatt = arg0 as BluetoothGatt
        // A false return means the read was not started. The connector's retryReadCharacteristic
        // decides what happens next, and readPending stays set.
        if (!gatt.readCharacteristic(arg1 as BluetoothGattCharacteristic)) {
            ImLogger.logger.get(LogChannel.CONNECT_NOW)
                .log(
                    "NearbyBle_Connector",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("Error reading char failed for uuid: ")
                            .append((arg1 as BluetoothGattCharacteristic).uuid)
                            .append(", retry count ")
                            .append((arg2 as NearbyBleConnectorImpl).retryCount)
                    ),
                )
            (arg2 as NearbyBleConnectorImpl).retryReadCharacteristic(gatt)
        } else {
            // readPending is cleared as soon as the read is accepted, before any result callback.
            ImLogger.logger.get(LogChannel.CONNECT_NOW).log(
                "NearbyBle_Connector",
                "Success reading characteristic",
            )
            (arg2 as NearbyBleConnectorImpl).readPending = false
        }
    }

    /**
     * Reports the first-screen package count, then posts WalletRechargePanelRendered with the arg2
     * timeline on the dialog's data channel. The post is skipped only if the channel is null.
     */
    fun showRechargePanel() {
        // The content height is read before resetPanelLayout runs, so the count is based on the
        // layout as it was before the reset.
        val contentHeight = (arg0 as RechargeDialogNew).getContentHeight()
        if (!LiveWalletRemoveViewPagerSetting.getValue()) {
            (arg0 as RechargeDialogNew).resetPanelLayout()
        }

        // isNotTrue passes for a null or false refresh flag, so a first-screen report is skipped
        // only for a refresh triggered by KYC.
        if ((arg0 as RechargeDialogNew).viewModel.kycState.value?.isRefreshFromKyc.isNotTrue) {
            // Estimates the visible rows from 68dp rows, then times 3 per row. Example: 700 / 204
            // + 0.2 = 3.63, truncated to 3, gives 9.
            val visibleCount = (contentHeight * 1.0f / DisplayUtils3.dp2px(68.0f).toInt() + 0.2f).toInt() * 3
            val diamonds: List<Diamond>? =
                (arg1 as DiamondPackageList).getDiamonds((arg0 as RechargeDialogNew).viewModel.getListType())
            val size = diamonds?.size ?: 0
            // The count is capped at the list size: with 6 diamonds and 9 visible slots, 6 is
            // reported; with a null list, 0.
            val count = if (visibleCount > size) size else visibleCount
            val model = (arg0 as RechargeDialogNew).viewModel
            val dialog = arg0 as RechargeDialogNew
            val channel = dialog.dataChannel
            val bannerParams = dialog.bannerParams
            // bannerParams must be non-null here, or the !! throws into the runCatching of
            // runProductLoadSuccess.
            RechargeReportHelper.reportFirstScreen(count, model, channel, bannerParams!!.source)
        }

        (arg0 as RechargeDialogNew).dataChannel
            ?.post(
                WalletRechargePanelRendered::class.java,
                Pair(true, arg2 as RechargeTimeline?),
            )
    }

    /**
     * Decides whether to start the clean-storage hint coroutine for the draft box.
     */
    fun initDraftCleanStorageHint() {
        val binder = arg0 as DraftBoxLifecycleBinder
        val activity = arg1 as FragmentActivity?
        val fromProvider = arg2 as DraftEnterFromProvider?
        val blocked = fromProvider?.enterFrom == "click_profile_guide_widget"
        // Entry from "click_profile_guide_widget" is excluded in the same way as a missing or
        // finishing activity.
        if (activity == null || activity.isFinishing || blocked) {
            return
        }
        val intent = activity.intent
        val publishIntentMethod = if (intent != null) {
            // Any exception while reading the extra is treated as no value, so the hint can still
            // launch.
            try {
                intent.getStringExtra("enter_method")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Entries with "managedrafts" and runs with the mock flag never show the hint.
        if (publishIntentMethod == "managedrafts" || DraftBoxPostMockFlag.isEnabled()) {
            return
        }
        // The continuation runs in the binder's scope and gets the activity and the binder.
        CoroutineLauncher6.launch(binder.scope, null, null, DraftBoxCleanStorageContinuation(activity, binder, null), 3)
    }

    /**
     * Forwards updated Lynx data to the cached instance for the picture's jsSource, if one exists.
     */
    fun dispatchPictureCallback() {
        val cache = arg0 as PreloadInstanceCache
        val lynxData = arg1 as Map<*, *>
        val picture = arg2 as LynxFeedBannerPicture
        if (cache.cacheMap.containsKey(picture.jsSource)) {
            // Both containsKey and the null-safe let are needed, since a key can map to null. In
            // that case nothing runs.
            cache.cacheMap[picture.jsSource]?.let { book ->
                if (book.instanceState.refCount > 1) {
                    // A shared instance (refCount above 1) is handled by task 30 of
                    // AwS276S0300000_30; a single-owner instance goes to task 29.
                    SafeGuardRunner.execute(
                        AwS276S0300000_30(
                            book,
                            lynxData,
                            picture,
                            30
                        )
                    )
                } else {
                    SafeGuardRunner.execute(
                        AwS276S0300000_30(
                            book,
                            lynxData,
                            picture,
                            29
                        )
                    )
                }
            }
        }
    }
}
