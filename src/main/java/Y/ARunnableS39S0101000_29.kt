/*
 * Runs one small deferred action, chosen by taskIndex, against target, with intArg as that
 * action's integer input: a buffer percent, a visibility code, a status, a list position, a
 * connection id or a message code. Each branch casts target to its own expected type, so a target
 * of the wrong type makes the cast throw. Most branches bracket their work with TraceLogger begin
 * and end calls. They swallow throwables that ExceptionFilter calls recoverable and rethrow the
 * rest. Branches 8, 9 and 10 have no catch, so their exceptions propagate to whoever runs the
 * Runnable.
 */
package Y

import app.ui.AnchorPanelAdapter
import app.ui.AwemeEcomUtils
import app.ui.CallRegistry
import app.ui.CronetWsManager
import app.ui.CssImageView
import app.ui.EventReporter
import app.ui.ExceptionFilter
import app.ui.FetchImageView
import app.ui.Headers
import app.ui.JsonUtils
import app.ui.ListUtils
import app.ui.RenderImageView
import app.ui.TabBarHost
import app.ui.TraceLogger
import android.os.Handler
import com.ss.android.ugc.aweme.commercialize.widget.AdFakeUserProfileVideoPlayWidget
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.contentDiffType
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Runnable that runs one of several small tasks on [target], selected by [taskIndex].
 */
open class ARunnableS39S0101000_29(
    @JvmField var target: Any?,
    @JvmField var intArg: Int,
    @JvmField val taskIndex: Int,
) : Runnable {

    /**
     * target and intArg are vars read only when run executes, so a change made before then takes
     * effect. A taskIndex outside 0 to 11 matches no branch and run does nothing.
     */
    final override fun run() {
        when (taskIndex) {
            0 -> {
                val adUserProfileVideoPlayWidget = target as AdFakeUserProfileVideoPlayWidget
                val i = intArg
                TraceLogger.begin("AdFakeUserProfileVideoPlayWidget@9006.onAdPopupWebPageEvent\$1")
                try {
                    val gSecureTabs = adUserProfileVideoPlayWidget.secureTabs
                    if (gSecureTabs != null) {
                        // The integer is passed through unchanged. If secureTabs is null, nothing
                        // happens and no error is raised.
                        gSecureTabs.setBufferPercent(i)
                    }
                } catch (e: Throwable) {
                    // A rethrown throwable skips the TraceLogger.end call below, so the begin call
                    // is left without its end.
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("AdFakeUserProfileVideoPlayWidget@9006.onAdPopupWebPageEvent\$1")
            }
            // Does the same as branch 0 and differs only in its trace label.
            1 -> {
                val adUserProfileVideoPlayWidget = target as AdFakeUserProfileVideoPlayWidget
                val i = intArg
                TraceLogger.begin("AdFakeUserProfileVideoPlayWidget@9006.onVisibilityChanged\$1")
                try {
                    val gSecureTabs = adUserProfileVideoPlayWidget.secureTabs
                    if (gSecureTabs != null) {
                        gSecureTabs.setBufferPercent(i)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("AdFakeUserProfileVideoPlayWidget@9006.onVisibilityChanged\$1")
            }
            2 -> {
                val cssImageView = target as CssImageView
                val i = intArg
                TraceLogger.begin("ECMynaAsyncImageElementView@131.setVisibility\$1")
                try {
                    val imageDrawable = cssImageView.imageDrawable
                    if (imageDrawable != null) {
                        // Only an intArg of exactly 0 makes the drawable visible. For example, 0
                        // gives setVisible(true, false), while 4 or 8 give setVisible(false,
                        // false). A null drawable is skipped.
                        imageDrawable.setVisible(i == 0, false)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("ECMynaAsyncImageElementView@131.setVisibility\$1")
            }
            3 -> {
                TraceLogger.begin("DataChangeReporter@8144.reportAbortAddItem\$1")
                try {
                    val aweme = target as Aweme
                    val status = intArg
                    // runCatching captures and discards any failure while the fields are read or
                    // the event is reported. Unlike the other branches, the cast sits inside the
                    // try, so a wrong target type reaches the outer catch.
                    runCatching {
                        val awemeType = aweme.awemeType
                        val contentDiffType = aweme.contentDiffType
                        val live = aweme.isLive
                        val ecom = AwemeEcomUtils.isEcom(aweme)
                        // For example, an Aweme that is neither live nor ecom, with intArg 2, is
                        // reported as event aweme_container_monitor, with is_live false, is_ecom
                        // false and status 2, alongside its type values.
                        JsonUtils.build(
                            "event" to "aweme_container_monitor",
                            "content" to awemeType,
                            "content2" to contentDiffType,
                            "is_live" to live,
                            "is_ecom" to ecom,
                            "status" to status
                        ).also { json ->
                            EventReporter.report("ttk_cd_monitor_normal_event", json, null, null)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("DataChangeReporter@8144.reportAbortAddItem\$1")
            }
            4 -> {
                // Applies the same visibility rule as branch 2, where only intArg 0 means visible,
                // to the drawable of a different view type.
                val asyncImageElementView = target as RenderImageView
                val i = intArg
                TraceLogger.begin("MynaAsyncImageElementView@fc00.setVisibility\$1")
                try {
                    val drawable = asyncImageElementView.drawable
                    if (drawable != null) {
                        drawable.setVisible(i == 0, false)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("MynaAsyncImageElementView@fc00.setVisibility\$1")
            }
            5 -> {
                // Applies the same rule again to a third view type. A null drawable is skipped.
                val mynaFlattenImageView = target as FetchImageView
                val i = intArg
                TraceLogger.begin("MynaFlattenImageView@e577.setVisibility\$1")
                try {
                    val drawable = mynaFlattenImageView.drawable
                    if (drawable != null) {
                        drawable.setVisible(i == 0, false)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("MynaFlattenImageView@e577.setVisibility\$1")
            }
            6 -> {
                val musicDownloadPlayHelper = target as MusicDownloadPlayHelper
                val i = intArg
                TraceLogger.begin("MusicDownloadPlayHelper@f063.buildRepeatRunnable\$1")
                try {
                    val mMusicPlayer = musicDownloadPlayHelper.cutSameHelper
                    // The action runs only while the player under cutSameHelper reports that it is
                    // playing. It then calls playAt with intArg as the first argument and
                    // refreshes afterwards. A paused or missing player makes this branch do
                    // nothing.
                    if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                        musicDownloadPlayHelper.playAt(i, null)
                        musicDownloadPlayHelper.refresh()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("MusicDownloadPlayHelper@f063.buildRepeatRunnable\$1")
            }
            7 -> {
                val anchorPanelAdapter = target as AnchorPanelAdapter
                val i = intArg
                TraceLogger.begin("AnchorPanelAdapter@4c56.updateMarketPriceAndPromote\$1\$1")
                try {
                    val productManager = anchorPanelAdapter.productManager
                    // The same index i selects the product model, is passed to createItemData and
                    // is given as the position to showEuComplianceLabels, so all three refer to
                    // one list slot.
                    val model = ListProtector.get<AnchorProductInfoModel>(anchorPanelAdapter.productInfos, i)
                    productManager.showEuComplianceLabels(
                        i,
                        anchorPanelAdapter.createItemData(intArg),
                        model,
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("AnchorPanelAdapter@4c56.updateMarketPriceAndPromote\$1\$1")
            }
            8 -> {
                val cronetWsManager = target as CronetWsManager
                val connId = intArg
                TraceLogger.begin("SocketPlatformMisc@120d.scheduleConnectTimeout\$1L")
                // The timeout entry is dropped first, whatever follows, so this connection no
                // longer tracks a timeout.
                cronetWsManager.timeoutRunnables.remove(connId)
                val activeConns = CallRegistry.callRegistry
                val activeConn = activeConns.get(connId)
                val connRunning = activeConn?.running
                // Only a connection that is not running yet is torn down on timeout.
                if (activeConn == null || connRunning == null || !connRunning.get()) {
                    // Teardown goes ahead only if a callback is still pending. Because the
                    // callback is removed here, a second run for the same connId finds nothing and
                    // does nothing.
                    val callback = cronetWsManager.pendingCallbacks.remove(connId)
                    if (callback != null) {
                        val toRelease = activeConns.remove(connId)
                        if (toRelease != null) {
                            // The registry entry is marked not running before its client's
                            // connection is stopped.
                            toRelease.running.set(false)
                            toRelease.client.stopConnection()
                        }
                        // All per-connection pending state is cleared before cleanup, so nothing
                        // stale remains for this connId.
                        cronetWsManager.pendingSockets.remove(connId)
                        cronetWsManager.pendingHeaders.remove(connId)
                        cronetWsManager.cleanup(connId)
                        // Two notifications are posted to the removed callback in this order, each
                        // with a different integer code.
                        cronetWsManager.postToCallback(AwS556S0100000_29(callback, 456))
                        cronetWsManager.postToCallback(AwS556S0100000_29(callback, 457))
                    }
                }
                TraceLogger.end("SocketPlatformMisc@120d.scheduleConnectTimeout\$1L")
            }
            9 -> {
                val cronetWsManager = target as CronetWsManager
                val connId = intArg
                TraceLogger.begin("SocketPlatformMisc@120d.schedulePendingTimeout\$1L")
                // The close entry is dropped whatever follows.
                cronetWsManager.closeRunnables.remove(connId)
                // The pending response is removed even when no callback exists, and in that case
                // it is discarded.
                val resp = cronetWsManager.pendingResponses.remove(connId)
                if (resp != null) {
                    // The callback is only read here, not removed, so it stays in
                    // pendingCallbacks. Missing headers fall back to Headers.EMPTY.
                    val callback = cronetWsManager.pendingCallbacks[connId]
                    if (callback != null) {
                        val headers = cronetWsManager.pendingHeaders.remove(connId)
                        cronetWsManager.dispatchResponse(connId, headers ?: Headers.EMPTY, resp, callback)
                    }
                }
                TraceLogger.end("SocketPlatformMisc@120d.schedulePendingTimeout\$1L")
            }
            10 -> {
                val handler = target as Handler
                val what = intArg
                TraceLogger.begin("KryptonAdapterModule\$onExit\$1@a565.invoke\$1L")
                // Sends an empty message whose what code is intArg.
                handler.sendEmptyMessage(what)
                TraceLogger.end("KryptonAdapterModule\$onExit\$1@a565.invoke\$1L")
            }
            11 -> {
                val tabBarCardViewHolder = target as TabBarHost
                val i = intArg
                TraceLogger.begin("TabBarCardViewHolder@6ba7.bindData\$1")
                try {
                    // Tab selection needs anchorId to have a parent and ListUtils.getOrNull to
                    // return a non-null entry at index i in tabItems. Otherwise nothing is
                    // selected.
                    if (tabBarCardViewHolder.anchorId.parent != null) {
                        val list = ListUtils.getOrNull(i, tabBarCardViewHolder.commentCid.tabItems)
                        if (list != null) {
                            tabBarCardViewHolder.anchorId.selectTab(i, "default", false)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
                TraceLogger.end("TabBarCardViewHolder@6ba7.bindData\$1")
            }
        }
    }

    /**
     * Prefixes the default description with the task index. For example, branch 8 gives a string
     * starting with "8_" followed by the class name and hash.
     */
    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }
}
