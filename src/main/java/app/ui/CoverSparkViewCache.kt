/*
 * Holds at most one preloaded SparkView for a cover card in a process-wide atomic slot, with a
 * scheduled task that expires it. preloadCover chooses, by settings and scene, between a
 * main-looper idle handler and a background executor that calls loadCoverView, which opens a
 * container and caches the view only if the container callback set the handled flag. Each cache
 * hit or store pushes back the expiry.
 */
package app.ui

import android.os.MessageQueue
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFYPCardPerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedUniqueCardSchema
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.Ref

object CoverSparkViewCache {
    val cachedView: AtomicReference<SparkView?> = AtomicReference(null)

    var expireFuture: ScheduledFuture<*>? = null
    val skipFlag: AtomicBoolean = AtomicBoolean(false)

    var coverViewRef: WeakReference<LinkMicView>? = null

    // Cancels the pending expiry of the cached view and schedules a new one.
    fun rescheduleExpire() {
        // runCatching swallows scheduler failures; cancel(false) lets an expiry that is already
        // running finish.
        runCatching {
            expireFuture?.cancel(false)
            expireFuture = ExecutorHolder.scheduler().schedule(
                CacheExpireTask,
                LinkMicFYPCardPerformanceOptSetting.cacheExpireTime,
                TimeUnit.SECONDS
            )
        }
    }

    fun cacheView(sparkView: SparkView?) {
        Logger20.info("CoverViewHandler", "cacheSparkView")
        // The atomic swap hands the replaced view to exactly this caller, which recycles it after
        // the new one is stored.
        val oldView: SparkView? = cachedView.getAndSet(sparkView)
        rescheduleExpire()
        if (oldView != null) {
            runCatching { oldView.recycle(true) }
        }
    }

    fun loadCoverView(scene: Int?) {
        val dirtyView: SparkView? = cachedView.get()
        // On a hit only the expiry is extended; no container is opened.
        if (dirtyView != null) {
            rescheduleExpire()
            return
        }
        // A true skipFlag cancels this single load and is reset for the next one.
        if (skipFlag.getAndSet(false)) {
            return
        }
        val schema: String = LinkMicFeedUniqueCardSchema.getSchema()
        val handled: Ref.BooleanRef = Ref.BooleanRef()
        val sparkView: SparkView? =
            ServiceLocator.getService(IHybridContainerService::class.java)
                .openContainer(
                    RoomHelperV2.toActivityContext(ResourceUtils4.getHostContext()),
                    schema,
                    null,
                    true,
                    AwS387S0200000_28(scene, handled, 0)
                )
        // Keep the view when the container callback marked it as handled, otherwise recycle it.
        if (handled.element) {
            cacheView(sparkView)
            return
        }
        // An unhandled view is discarded; a null result is ignored.
        runCatching { sparkView?.recycle(true) }
    }

    fun preloadCover(scene: Int?) {
        if (!LinkMicFYPCardPerformanceOptSetting.preloadOptEnable()) {
            return
        }
        if (cachedView.get() != null) {
            rescheduleExpire()
            return
        }
        skipFlag.set(false)
        // With async preload off, every scene uses an idle handler built with 1; with it on, scene
        // 7 goes to the background executor and other scenes get an idle handler built with 0.
        if (!LinkMicFYPCardPerformanceOptSetting.asyncPreloadOptEnable()) {
            val idleHandler: MessageQueue.IdleHandler = IdleHandlerTask(scene, 1)
            if (FeatureGate.useWrapper()) {
                MainHandlerProvider.get().getLooper().queue
                    .addIdleHandler(IdleHandlerWrapper(idleHandler))
            } else {
                MainHandlerProvider.get().getLooper().queue.addIdleHandler(idleHandler)
            }
        } else if (scene != 7) {
            val idleHandler2: MessageQueue.IdleHandler = IdleHandlerTask(scene, 0)
            if (FeatureGate.useWrapper()) {
                MainHandlerProvider.get().getLooper().queue
                    .addIdleHandler(IdleHandlerWrapper(idleHandler2))
            } else {
                MainHandlerProvider.get().getLooper().queue.addIdleHandler(idleHandler2)
            }
        } else {
            ExecutorHolder.executor().submit(Runnable { loadCoverView(scene) })
        }
    }
}
