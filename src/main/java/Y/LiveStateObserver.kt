/*
 * Routes LiveData changes to one of four callbacks picked by variant, reading its collaborators
 * from first and second by cast. Variant 0 compares camera layout changes against a layout
 * remembered in a ValueBox. Variant 1 schedules deferred work on an extract-frames component's
 * lifecycle scope. Variant 2 maps a fetch result to a load state and drives message center load
 * and first-show reporting. Variant 3 asks a seek controller whether a play time maps to an index
 * and reports the answer through a callback. The ValueBox and the message center's pendingCount
 * carry state from one change to the next.
 */
package Y

import X.CameraLayoutCaptureFlowComponent
import X.CameraLayoutRegistrar
import X.ChatEntryHelper
import X.EditPresenterBase2
import X.FetchResult2
import X.LoadState27
import X.MessageCenterWarmUpTask
import X.MessageType3
import X.PowerList
import X.RecordSeekPresenter
import X.SettingsManager2
import X.ToolbarState2
import X.UpdatingState
import X.ValueBox
import X.ViewUtils5
import X.AiChatExtractFramesComp
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.bytedance.als.extensions.lifecycleScope
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECWebViewWarmupAB
import java.util.Locale
import kotlin.jvm.functions.Function1

// Shared observer; [variant] selects which callback runs on each change.
class LiveStateObserver(
    var first: Any?,
    var second: Any?,
    val variant: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (variant) {
            0 -> {
                // Only an UpdatingState whose layout type differs from the remembered one clears
                // medias and reapplies camera settings. In every case the box is then reset to the
                // current layout, so the next change compares against it.
                val keys = t as ToolbarState2?
                (keys as? UpdatingState)?.let {
                    if (it.layoutType != (first as ValueBox).element) {
                        CameraLayoutRegistrar.logDebug(
                            "CameraLayoutCaptureFlowComponent", "changing layout type"
                        )
                        (second as CameraLayoutCaptureFlowComponent).clearMedias(false)
                        (second as CameraLayoutCaptureFlowComponent)
                            .applyCameraSettings(it.layoutType.typeId)
                    }
                }
                (first as ValueBox).element =
                    (second as CameraLayoutCaptureFlowComponent).layoutStateApi.currentLayout()
            }
            1 -> {
                val extractFramesComp = first as AiChatExtractFramesComp
                // Wraps the component and the presenter in a DeferredRunnable with variant 13 and
                // hands it to the lifecycle scope; t is ignored.
                extractFramesComp.lifecycleScope(DeferredRunnable(extractFramesComp, second as EditPresenterBase2, 13))
            }
            2 -> {
                val type = t as FetchResult2?
                val loadState = when (type) {
                    FetchResult2.SUCCESS -> LoadState27.SUCCESS
                    FetchResult2.EMPTY -> LoadState27.EMPTY
                    FetchResult2.ERROR -> LoadState27.FAILED
                    else -> null
                }
                loadState?.let {
                    val assem = first as MessageCenterAssem
                    val contentView = second as PowerList
                    // Reporting runs only after a start time was recorded. The elapsed time is now
                    // minus that start, so a start of 1000 with now at 1350 reports 350 ms, and
                    // success means any state except FAILED.
                    if (assem.startLoadTime > 0) {
                        ChatEntryHelper.reportLoadResult(MessageType3.NOTICE, loadState != LoadState27.FAILED, SystemClock.elapsedRealtime() - assem.startLoadTime, assem.traceParams.toMap())
                        // As used here, pendingCount is 0 before any result, 1 after a first
                        // EMPTY, and 2 once first show was reported. Either a result after that
                        // EMPTY (1 to 2) or a first non-EMPTY result (0 to 2) reports first show.
                        // compareAndSet keeps the report from repeating.
                        if (assem.pendingCount.compareAndSet(1, 2) || loadState != LoadState27.EMPTY && assem.pendingCount.compareAndSet(0, 2)) {
                            ChatEntryHelper.reportFirstShow(assem.traceParams.pageName, MessageType3.NOTICE.toString().lowercase(Locale.ROOT), assem.traceParams.toMap())
                            // The warmup task is posted with a 1000 ms delay on the main looper
                            // only when the warmup config enables it for the inbox; a missing
                            // config leaves it off.
                            if ((SettingsManager2.primaryProvider.getConfig(ECWebViewWarmupAB.EcWebViewWarmupConfig::class.java, ECWebViewWarmupAB.SETTINGS_KEY, "is_webview_preload", true) as? ECWebViewWarmupAB.EcWebViewWarmupConfig)?.inInbox ?: 0 > 0) {
                                ViewUtils5.postDelayed(1000, BPEAHandler(Looper.getMainLooper()), MessageCenterWarmUpTask.instance)
                            }
                        } else if (loadState == LoadState27.EMPTY) {
                            // An EMPTY before any first show moves the counter from 0 to 1. If the
                            // seller view model asked for a refresh, the flag is cleared first so
                            // the refresh happens once, and the seller content view is removed.
                            // Data reloads only while the list still has children.
                            assem.pendingCount.compareAndSet(0, 1)
                            if (assem.sellerMessageViewModel2.needsRefresh) {
                                assem.sellerMessageViewModel2.needsRefresh = false
                                val view = assem.contentView
                                if (view != null) {
                                    assem.sellerAdapter.removeView(view)
                                }
                                if (contentView.getChildCount() > 0) {
                                    assem.refreshData()
                                }
                            }
                        }
                    }
                    // Runs for every mapped state, whether or not any reporting happened above.
                    assem.messageCenterViewModel2.updateLoadState(MessageType3.NOTICE, loadState)
                }
            }
            3 -> {
                val presenter = first as RecordSeekPresenter
                // A null play time returns without invoking the callback.
                val playTime = (t as Long?)?.toLong() ?: return
                // The callback gets true only when findIndex returns -1 for the time truncated to
                // Int. A found index or a missing seek controller both give false.
                presenter.seekController?.let {
                    val seekTo = it.findIndex(playTime.toInt())
                    if (seekTo == -1) {
                        (second as Function1<Boolean?, Unit>)
                            .invoke(true)
                    } else {
                        (second as Function1<Boolean?, Unit>)
                            .invoke(false)
                    }
                } ?: ((second as Function1<Boolean?, Unit>)
                    .invoke(false))
            }
        }
    }
}
