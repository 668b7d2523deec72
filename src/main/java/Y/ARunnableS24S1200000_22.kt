/*
 * Packs several deferred UI and event tasks into one Runnable, and run() picks which body executes
 * by taskId. Each body reads its inputs from the shared fields target, extra and key, casting them
 * to the types it expects, so whoever posts the task must fill those fields to match the chosen
 * id. Each dispatched body goes through a static helper that opens a trace section, does the work,
 * drops throwables that ExceptionFilter deems ignorable, rethrows the rest, and then closes the
 * section. The show-more check and the story subscription are instance methods, while the other
 * bodies are inlined in their helpers.
 */
package Y

import X.AbilityRegistry
import X.AuthorUidSelector
import X.CollectActivityState
import X.CollectStatusState
import X.EventLogger13
import X.EventParams3
import X.ExceptionFilter
import X.FragmentAbilityHost
import X.IntRef
import X.InjectJsCallback
import X.LifecycleWrapper
import X.MainScheduler
import X.MainScheduler2
import X.PhotoModeSpark
import X.PropertyRef
import X.ReflectionFactory
import X.StoryCacheQuery
import X.StoryErrorHandler
import X.StoryFallbackReceiver
import X.StoryReceiveEvent
import X.StringBuilderUtils
import X.TraceSection
import X.WebViewJsBinder

import android.graphics.Rect
import android.view.View
import android.webkit.WebView

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl
import com.ss.android.ugc.aweme.model.BannerDisplayInfo
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.ui.MDPSquareShowMoreViewHolder
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.story.base.distribution.dispatcher.StoryReceiver

import kotlin.jvm.internal.AwS10S3100000_22

// Runs one of several posted tasks, selected by taskId.
class ARunnableS24S1200000_22(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField var key: String?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Puts taskId first in the text, so taskId 3 gives "3_" followed by the default Object string,
     * and a log line shows which branch the task will take.
     */
    override fun toString(): String {
        return "$taskId" + "_" + super.toString()
    }

    /**
     * Logs a show-more impression at most once per songId. Nothing happens unless the target view
     * is attached, has a visible on-screen rect and has visibility 0 (VISIBLE). The IMDPMobAbility
     * is then looked up from the fragment host of the holder's itemView.
     */
    fun checkAndShowMore() {
        val hvMember = this.target as View?
        if (hvMember == null || hvMember.parent == null || !hvMember.getGlobalVisibleRect(Rect()) || hvMember.visibility != 0) {
            // Returning here leaves holder.lastKey unchanged, so a later run with the same key can
            // still log once the view is on screen.
            return
        }
        val holder = this.extra as MDPSquareShowMoreViewHolder
        val songId = this.key
        var hvDataHeader: IMDPMobAbility? = null
        val hostView = holder.itemView
        // Without an itemView no ability is found, so no event is logged, but lastKey is still
        // updated below.
        if (hostView != null) {
            val fragmentAbilityHost = FragmentAbilityHost.findHost(hostView, null)
            hvDataHeader = AbilityRegistry.getAbility(fragmentAbilityHost, IMDPMobAbility::class.java, null)
        }
        // If the key matches the previous run on this holder, that key was already handled and
        // logging is skipped.
        if (holder.lastKey != songId) {
            if (hvDataHeader != null) {
                // The dedup key is the event name followed by songId, so songId "42" gives
                // "show_more_in_mdp42".
                val hvEntity: String = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("show_more_in_mdp").append(songId))
                // containsParam then putParam form a once-only guard stored on the ability, so a
                // key seen before is not logged again, even by another holder that resolves the
                // same ability.
                if (!hvDataHeader.containsParam(hvEntity)) {
                    hvDataHeader.putParam(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("show_more_in_mdp").append(songId)))
                    val eventParams = EventParams3()
                    eventParams.putSanitized("music_id", hvDataHeader?.id)
                    EventLogger13.trackEventAll("show_more_in_mdp", eventParams.params)
                }
            }
        }
        // Set on every visible run, whether or not an event was logged, so the next run with this
        // key returns at the lastKey check.
        holder.lastKey = songId
    }

    /**
     * Subscribes a callback to story events for one uid. target must be a LifecycleWrapper, key is
     * the uid, and extra is the (StoryReceiveEvent) -> Unit callback. The method builds a
     * StoryReceiver helper, registers it on the DEFAULT selector, and stores the resulting
     * subscription on the helper.
     */
    fun subscribeStoryReceiver() {
        val lifecycleOwner = this.target as LifecycleWrapper
        val targetUid = this.key
        val eventChains: Array<PropertyRef> = emptyArray()
        @Suppress("UNCHECKED_CAST")
        val onReceive = this.extra as (StoryReceiveEvent) -> Unit
        val storyReceiver = AuthorUidSelector.DEFAULT
        val clazz = if (StoryReceiveEvent::class.java == StoryReceiveEvent::class.java) {
            StoryReceiveEvent::class.java
        } else {
            StoryFallbackReceiver::class.java
        }
        val kClass = ReflectionFactory.createKClass(clazz)
        val storyReceiverHelp = StoryReceiver(targetUid, lifecycleOwner, storyReceiver)
        // Registration with lifecycleOwner happens only when the resolved class equals
        // StoryReceiveEvent's KClass.
        if (kClass == ReflectionFactory.createKClass(StoryReceiveEvent::class.java)) {
            storyReceiver.register(lifecycleOwner, storyReceiverHelp)
        }
        // The source is filtered to entries matching targetUid, mapped through FunctionAdapter
        // with the empty chain, and deduplicated by the selector's handler. The work is subscribed
        // on MainScheduler.get() and observed on MainScheduler2.ui() before onReceive runs. Errors
        // go to StoryErrorHandler.errorHandler.
        storyReceiverHelp.subscription = storyReceiver.source().filter(StoryCacheQuery(storyReceiver, targetUid)).map(FunctionAdapter(eventChains, 2)).distinct(storyReceiver.handler).subscribeOn(MainScheduler.get()).observeOn(MainScheduler2.ui()).subscribe(ActionConsumer6(onReceive, 25), StoryErrorHandler.errorHandler)
    }

    /**
     * A taskId outside 0..8 hits the empty else branch, so the task does nothing and raises no
     * error.
     */
    override fun run() {
        when (taskId) {
            0 -> runCheckAndShowMore(this)
            1 -> runPlayCollectAnimation(this)
            2 -> runUpdateCollectUi(this)
            3 -> runScrollToModule(this)
            4 -> runSubscribeStoryReceiver(this)
            5 -> runPreRenderWebView(this)
            6 -> runEvaluateHtml(this)
            7 -> runHighLightMarker(this)
            8 -> runUpdateMarkerList(this)
            else -> {}
        }
    }

    companion object {
        /**
         * Wraps the show-more check in a trace section. An ignorable throwable is swallowed, and
         * execution continues to traceEnd.
         */
        @JvmStatic
        fun runCheckAndShowMore(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("MDPSquareShowMoreViewHolder@c0f0.<init>\$1\$2\$1")
            try {
                task.checkAndShowMore()
            } catch (t: Throwable) {
                // Only throwables that ExceptionFilter does not mark as ignorable propagate to the
                // thread running this task.
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("MDPSquareShowMoreViewHolder@c0f0.<init>\$1\$2\$1")
        }

        /**
         * target must be a PoiCollectStatusBaseActivityAssem and extra a CollectActivityState. The
         * animation for key plays first, then the view model rebinds collect status for the same
         * poiId with a callback built from suDropAction, the adapter and the assem.
         */
        @JvmStatic
        fun runPlayCollectAnimation(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("PoiCollectStatusBaseActivityAssem@9a90.onViewCreated\$3\$2\$onResultOK\$1")
            try {
                val activity = task.target as PoiCollectStatusBaseActivityAssem
                activity.playCollectAnimation(task.key)
                val activity2 = task.target as PoiCollectStatusBaseActivityAssem
                val poiId = task.key
                val data = task.extra as CollectActivityState
                val suDropAction = data.suDropAction
                val adapter = data.adapter
                activity2.viewModel.bindCollectStatus(poiId, AwS10S3100000_22(poiId, suDropAction, adapter, activity2, 1), null)
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("PoiCollectStatusBaseActivityAssem@9a90.onViewCreated\$3\$2\$onResultOK\$1")
        }

        /**
         * Same shape as the activity variant, but for PoiCollectStatusBaseAssem with a
         * CollectStatusState extra. It refreshes the collect UI for key before rebinding status,
         * and passes 2 instead of 1 to the callback.
         */
        @JvmStatic
        fun runUpdateCollectUi(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("PoiCollectStatusBaseAssem@e27a.onCollectContainerClick\$2\$onResultOK\$1")
            try {
                val assem = task.target as PoiCollectStatusBaseAssem
                assem.updateCollectUi(task.key)
                val assem2 = task.target as PoiCollectStatusBaseAssem
                val poiId = task.key
                val state = task.extra as CollectStatusState
                val suDropAction = state.suDropAction
                val adapter = state.adapter
                assem2.viewModel.bindCollectStatus(poiId, AwS10S3100000_22(poiId, suDropAction, adapter, assem2, 2), null)
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("PoiCollectStatusBaseAssem@e27a.onCollectContainerClick\$2\$onResultOK\$1")
        }

        @JvmStatic
        fun runScrollToModule(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("PoiDetailSlashFragment@9df6.scrollerToModule\$2\$1")
            try {
                val fragment = task.target as PoiDetailSlashFragment
                // The IntRef element is read when the task runs, not when it was posted, so any
                // change made to it in between is what updateIndex receives.
                val indexRef = task.extra as IntRef
                fragment.updateIndex(task.key, indexRef.element)
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("PoiDetailSlashFragment@9df6.scrollerToModule\$2\$1")
        }

        @JvmStatic
        fun runSubscribeStoryReceiver(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$1")
            try {
                task.subscribeStoryReceiver()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$1")
        }

        @JvmStatic
        fun runPreRenderWebView(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("EducatePhotoModeServiceImpl@a1bb.preRenderWebViewNew\$1")
            // Any Exception from warm-up or banner rendering is swallowed by the first catch. Only
            // throwables that are not Exceptions reach the ExceptionFilter check.
            try {
                PhotoModeSpark.warmUp()
                task.target as EducatePhotoModeServiceImpl
                // extra must be the BannerDisplayInfo to render, and key is passed along to
                // renderBanner with it.
                val info = task.extra as BannerDisplayInfo
                EducatePhotoModeServiceImpl.renderBanner(info, task.key)
            } catch (e: Exception) {
                // pre-rendering failures are ignored
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("EducatePhotoModeServiceImpl@a1bb.preRenderWebViewNew\$1")
        }

        @JvmStatic
        fun runEvaluateHtml(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("LLMUtilsKt@da2.pipoCollectHtml\$\$inlined\$postDelayed\$1")
            try {
                // target must be a WebView and extra a SparkContext. Both, with key, are handed to
                // WebViewJsBinder.evaluateOrQueue through an InjectJsCallback.
                val webView = task.target as WebView
                val sparkContext = task.extra as SparkContext
                WebViewJsBinder.evaluateOrQueue(webView, InjectJsCallback(task.key, sparkContext))
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("LLMUtilsKt@da2.pipoCollectHtml\$\$inlined\$postDelayed\$1")
        }

        @JvmStatic
        fun runHighLightMarker(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("PoiMapDetailMapAssem@dde8.handleHighLightMarker\$1")
            try {
                val map = task.target as PoiMapDetailMapAssem
                // If mapController is null, bounds and zoom both become null and are passed to
                // buildMarkerList as they are. If markerManager is null, the update is skipped
                // entirely.
                val visibleRegion = map.mapController?.visibleRegion()
                val bounds = visibleRegion?.bounds
                val zoom = map.mapController?.zoomLevel()
                // extra must be a List, and the marker list is rebuilt against the current visible
                // bounds and zoom before updateMarkers receives it with key.
                map.markerManager?.updateMarkers(task.key, map.buildMarkerList(task.extra as List<*>, bounds, zoom))
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("PoiMapDetailMapAssem@dde8.handleHighLightMarker\$1")
        }

        /**
         * Hands key and the extra list straight to the assem's own updateMarkers, with no bounds
         * or zoom step. A non-List extra throws a ClassCastException, which is subject to the
         * ExceptionFilter check.
         */
        @JvmStatic
        fun runUpdateMarkerList(task: ARunnableS24S1200000_22) {
            TraceSection.traceStart("PoiMapDetailMapAssem@dde8.updateMarkerList\$1\$1")
            try {
                (task.target as PoiMapDetailMapAssem).updateMarkers(task.key, task.extra as List<*>)
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.traceEnd("PoiMapDetailMapAssem@dde8.updateMarkerList\$1\$1")
        }
    }
}
