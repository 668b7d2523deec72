/*
 * Holds UI work back while the mall tab is preloading: runOrDefer queues a runnable instead of
 * running it when deferral is enabled in config, mall is preloading, the page is visible and
 * ready, and the call is on the main thread. onPreloadTabs sets the preloading flag and
 * onPageEnter and onPageExit clear it, but only onPageExit replays the queue through the
 * main-thread handler.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.LinkedList

class MallLoadRetreatListener: LoadRetreatListener {

    private val handler = LoadRetreatTracker.mainHandler

    private var pendingTasks = LinkedList<Runnable>()

    private val enable: Boolean by lazy { EcomLoadRetreats.currentConfig().deferUiTask }

    fun runOrDefer(runnable: Runnable, source: String) {
        checkDependencies()

        if (enable && mallPreloading && visible && pageReady && isOnMainThread()) {
            append(runnable, pendingTasks)
            // Each deferred task is counted on the tracker's current state, if there is one.
            LoadRetreatTracker.currentState?.let { it.uiTaskCount++ }
        } else {
            runnable.run()
        }
    }

    private var visible = false
    private var pageReady = false

    /** mall 是否处于预加载中 */
    private var mallPreloading = false

    companion object {

        /**
         * 读取宿主的调试状态
         */
        private fun checkDependencies() {
            if (!dependencyService().isDebug) {
                dependencyService().channel == "local_test"
            }
        }

        /**
         * With the plugin switch on, the service comes from the plugin factory, and its load time
         * and success are reported; otherwise it comes from the service locator. A null service
         * makes the final cast throw.
         */
        private fun dependencyService(): IApplicationDependencyService {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator.initializer.ensureInitialized()
                val start = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    start,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceLocator.initializer.ensureInitialized()
                service = ServiceLocator.provider.getService(IApplicationDependencyService::class.java)
            }
            return service as IApplicationDependencyService
        }
    }

    override fun onPreloadTabs(list: List<String>) {
        if (!list.contains("mall")) return
        mallPreloading = true
        checkDependencies()
    }

    override fun onPageEnter(page: String) {
        if (page != "mall") return
        mallPreloading = false
        checkDependencies()
    }

    override fun onPageExit(page: String, from: String) {
        if (page != "mall") return
        mallPreloading = false
        // The queue is run and then replaced inside the same posted runnable, so tasks appended
        // before it runs are flushed too.
        handler.postRunnable {
            pendingTasks.forEach {
                it.run()
            }
            pendingTasks = LinkedList()
        }
    }
}
