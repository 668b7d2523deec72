/*
 * Hands out views for a layout, preferring ones inflated ahead of time by an ECAsyncInflaterV2
 * registered for the same context, and starts that ahead-of-time inflation for an activity.
 * preloadViews creates or reuses the activity's inflater in ECAsyncInflaterV2.inflaterMap, records
 * a pending count per layout and queues a PreloadLayoutTask on either InflateThread or the
 * main-idle scheduler. obtainView later drains that inflater's soft-referenced view queue and
 * falls back to inflating on the caller's thread when nothing usable is left. Both paths share the
 * inflater's viewCache and pendingCounts, and obtainView only finds cached views for a context
 * that has an entry in inflaterMap, which preloadViews adds. isTestEnvironment reports whether the
 * local-test or regression-test flag is set on the application dependency service.
 */
package app.ui

import Y.ARunnableS43S0300000_3
import Y.ARunnableS88S0100000_3
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommercebase.preload.ECAsyncInflaterV2
import java.lang.ref.SoftReference
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Helper for obtaining and preloading async-inflated views.
 */
object EcAsyncViewHelper {
    /**
     * Checks whether the app is running in a test or regression environment.
     *
     * Uses the [IApplicationDependencyService] to check [isLocalTest] or [isRegressionTest].
     * When monster-plugin is enabled, uses the plugin-provided service directly.
     *
     * @return `true` if running in a test/regression environment, `false` otherwise.
     */
    fun isTestEnvironment(): Boolean {
        // Starts as true and is cleared only when neither flag is set; once isLocalTest is true,
        // the regression lookup is skipped entirely.
        var result = true
        val instance: IECommerceHostService?
        if (MonsterPluginGate.isEnabled()) {
            MonsterPluginAccessHelper.prepare()
            val startTime = SystemClock.elapsedRealtime()
            instance =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(
                    false
                )
            ServiceLoadMonitor.reportLoad(
                startTime,
                1,
                IApplicationDependencyService::class.java.name,
                instance?.javaClass?.name,
                instance != null
            )
        } else {
            MonsterPluginAccessHelper.prepare()
            instance = MonsterPluginAccessHelper.serviceRegistry.getService(IApplicationDependencyService::class.java)
        }
        if (!(instance as IApplicationDependencyService).isLocalTest) {
            // The service is looked up a second time in the same way instead of reusing instance,
            // so with the gate on a second plugin instance is built and a second load report is
            // sent.
            val regressionInstance: IECommerceHostService?
            if (MonsterPluginGate.isEnabled()) {
                MonsterPluginAccessHelper.prepare()
                val startTime = SystemClock.elapsedRealtime()
                regressionInstance =
                    ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(
                        false
                    )
                ServiceLoadMonitor.reportLoad(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    regressionInstance?.javaClass?.name,
                    regressionInstance != null
                )
            } else {
                MonsterPluginAccessHelper.prepare()
                regressionInstance =
                    MonsterPluginAccessHelper.serviceRegistry.getService(IApplicationDependencyService::class.java)
            }
            if (!(regressionInstance as IApplicationDependencyService).isRegressionTest) {
                result = false
            }
        }
        return result
    }

    /**
     * Obtain a View instance from ECAsyncInflaterV2 cache
     * @param context Context used during inflation
     * @param layoutResId layout resource id
     * @param parent parent used during inflation
     * @param attachToRoot whether to attachToRoot used during inflation
     * @return the inflated View instance
     */
    fun obtainView(
        context: Context,
        layoutResId: Int,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        // inflaterMap is keyed by context, so only a context registered by preloadViews finds
        // cached views; any other context falls through to the plain inflate at the bottom.
        val inflater = ECAsyncInflaterV2.inflaterMap[context]
        val view: View?
        if (inflater != null) {
            val viewQueue = inflater.viewCache[layoutResId]
            var cache: SoftReference<View>? = null
            var cachedView: View? = null
            if (viewQueue != null) {
                // Draining happens under the queue's monitor, so other code that locks the same
                // queue sees poll and isEmpty as one step. Each poll removes one soft reference.
                // Cleared references are logged and dropped, and the loop stops at the first live
                // view or when the queue runs out; for example, [cleared, cleared, live] logs
                // twice and yields the live view.
                synchronized(viewQueue) {
                    do {
                        cache = viewQueue.poll()
                        cachedView = cache?.get()
                        // ref be gc
                        if (cachedView == null && cache != null) {
                            isTestEnvironment()
                            EcLogger.warn("ECAsyncInflaterV2 getView: cache be gc")
                        }
                    } while (!viewQueue.isEmpty() && cachedView == null)
                    // A live view leaves the queue in place, even if it is now empty; only a drain
                    // that finds no live view removes the layout's entry from viewCache.
                    if (cachedView != null) {
                        isTestEnvironment()
                    } else {
                        // remove item from view queue
                        inflater.viewCache.remove(layoutResId)
                    }
                }
            }
            // A view that already has a parent is treated like a miss, because adding it to
            // another parent would throw; it is not put back in the queue.
            if (cachedView == null || cachedView.parent != null) {
                // Each miss lowers this layout's pending count by one but never below zero, and a
                // missing entry stays absent; for example, 2 becomes 1 and 0 stays 0.
                val pendingCount = inflater.pendingCounts[layoutResId]
                if (pendingCount != null && pendingCount > 0) {
                    inflater.pendingCounts[layoutResId] = pendingCount - 1
                }
                val start = System.currentTimeMillis()
                // The miss is inflated synchronously with the inflater's own context and a
                // throwaway FrameLayout as parent, with attachToRoot false. The view therefore
                // gets FrameLayout layout params but no parent. The caller's parent is not used
                // here.
                cachedView = ViewUtils.inflate(
                    ViewUtils.layoutInflaterOf(inflater.context),
                    layoutResId,
                    FrameLayout(inflater.context),
                    false
                )
                if (isTestEnvironment()) {
                    val layoutName: String =
                        inflater.context.resources.getResourceName(layoutResId)
                    "ECAsyncInflater main cost ${System.currentTimeMillis() - start} miss load $layoutName".toString()
                }
            }
            view = cachedView
            // Attaching happens afterwards for both cached and freshly inflated views, and only
            // when a parent was given; with attachToRoot true and a null parent, the view is
            // returned unattached.
            if (attachToRoot && parent != null) {
                parent.addView(view)
            }
            return view
        } else {
            System.currentTimeMillis()
            // Without a registered inflater, this is an ordinary inflate with the caller's own
            // context, parent and attachToRoot.
            view = ViewUtils.inflate(
                ViewUtils.layoutInflaterOf(context),
                layoutResId,
                parent,
                attachToRoot
            )
            isTestEnvironment()
            return view
        }
    }

    /**
     * Preload specified views by async-inflation
     * @param needCacheViewList page view list
     * @param config different threads for inflater
     * @param keepTimeInMs View availability maintenance time, in ms
     */
    fun preloadViews(
        lifecycleOwner: Activity,
        needCacheViewList: List<Pair<Int, Int>>?,
        config: InflateConfig = InflateConfig.HANDLE_THREAD,
        keepTimeInMs: Long = 30000L
    ) {
        // Does nothing unless the activity is also a LifecycleOwner and the list has at least one
        // entry.
        if (lifecycleOwner is LifecycleOwner && needCacheViewList != null && needCacheViewList.isNotEmpty()) {
            val lifecycle = lifecycleOwner.lifecycle
            // ObjectRef holds the inflater so that this method and the runnable posted below share
            // the same slot.
            val inflater = ObjectRef<ECAsyncInflaterV2?>()
            inflater.element = ECAsyncInflaterV2.inflaterMap[lifecycleOwner]
            // An inflater is created and registered only on the first preload for this activity;
            // later calls reuse it and do not post the main-looper runnable again.
            if (inflater.element == null) {
                inflater.element = ECAsyncInflaterV2(lifecycleOwner as Context)
                val localInflaterMap = ECAsyncInflaterV2.inflaterMap
                val localContext = lifecycleOwner
                localInflaterMap[localContext] = inflater.element
                // The runnable receives the activity, the inflater holder and the lifecycle, and
                // runs later on the main looper.
                ViewUtils.postToHandler(
                    BPEAHandler(Looper.getMainLooper()),
                    ARunnableS43S0300000_3(
                        lifecycleOwner,
                        inflater,
                        lifecycle,
                        6
                    )
                )
            }
            val validInflater = inflater.element as ECAsyncInflaterV2
            // Each pair is (layout id, count). The count is stored under the layout id and
            // overwrites any earlier count, so with duplicate ids the last pair wins.
            for (item in needCacheViewList) {
                validInflater.pendingCounts.put(
                    item.first,
                    item.second
                )
            }

            // queue the listed layouts for inflation on the configured thread
            val pageContext = PageInflateContext(validInflater.context, validInflater, config, keepTimeInMs)
            // Unlike pendingCounts, pendingLayouts keeps every pair, including duplicates, in list
            // order.
            for (item in needCacheViewList) {
                pageContext.pendingLayouts.add(Pair(item.first, item.second))
            }
            val pageInflater = pageContext.inflater
            // The LayoutInflater lazy is forced here, on the calling thread, before the task is
            // queued.
            val layoutInflater = pageContext.layoutInflaterLazy.value as LayoutInflater
            val inflateState = InflateState()
            val preloadTask = PreloadLayoutTask(pageInflater, pageContext, inflateState, layoutInflater)
            val preloadRunnable = ARunnableS88S0100000_3(preloadTask, 59)
            when (pageContext.config) {
                InflateConfig.HANDLE_THREAD -> ViewUtils.postToHandler(InflateThread.handler, preloadRunnable)
                InflateConfig.MAIN_IDLE -> MainIdleScheduler.schedule(AwS530S0100000_3(preloadRunnable, 258))
            }
        }
    }
}
