/*
 * Runs the application-level startup sequence inside one init-monitor span: it loads the build
 * config, stores the application in shared holders, registers a scene host and page-lifecycle
 * subscribers, and queues a background task. It then starts the lifecycle bridge if one is set and
 * registers activity lifecycle callbacks. The bridge holder on the repository singleton is created
 * lazily under a lock, so concurrent callers end up sharing a single holder.
 */
package app.ui

import android.app.Application
import com.bytedance.ies.ugc.appcontext.AppBuildConfig
import com.ss.android.ugc.aweme.SAFExtensionKt

object AppInitializer2 {

    fun init(application: Application, buildConfig: AppBuildConfig) {
        AbInitMonitor.start("application_injectapplication_appmonitor", false)
        buildConfig.load()
        // Fetched before the holders are populated but only published at the end, through
        // ActivityProvider.
        val monitor = DeferredMonitorHolder.instance
        AppHolder.application = application
        AppHolder.flag = false
        TracerHolder.application = application
        val lifecycleHolder = AdServiceSingletons.provideRepositorySingleton()
        SAFExtensionKt.registerSceneHost(
            ActivityTracker2(lifecycleHolder, application)
        )
        PageLifecycleHolder.registry.firstEvents().subscribe(PageLifecycleLambda1.INSTANCE)
        PageLifecycleHolder.registry.secondEvents().subscribe(PageLifecycleLambda2.INSTANCE)
        PageLifecycleHolder.registry.thirdEvents().subscribe(PageLifecycleLambda3.INSTANCE)
        PageLifecycleHolder.registry.fourthEvents().subscribe(PageLifecycleLambda4.INSTANCE)
        PageLifecycleHolder.registry.fifthEvents().subscribe(PageLifecycleLambda5.INSTANCE)
        PageLifecycleHolder.registry.embeddedEvents().subscribe(EmbeddedEventsConsumer.INSTANCE)
        PageLifecycleHolder.registry.sixthEvents().subscribe(PageLifecycleLambda6.INSTANCE)
        ExecutorHolder11.getExecutor().execute(ExecutorLambda.INSTANCE)
        // 双重检查加锁，按需创建 bridgeHolder
        var bridgeHolder = lifecycleHolder.bridgeHolder
        if (bridgeHolder == null) {
            synchronized(lifecycleHolder) {
                bridgeHolder = lifecycleHolder.bridgeHolder
                if (bridgeHolder == null) {
                    bridgeHolder = ValueHolder()
                    lifecycleHolder.bridgeHolder = bridgeHolder
                }
            }
        }
        val current = bridgeHolder?.value
        // The marker means the holder was never filled, so it is treated as null and start() is
        // skipped.
        val bridge = (if (current == UninitializedMarker.INSTANCE) null else current) as LifecycleBridge?
        bridge?.start()
        application.registerActivityLifecycleCallbacks(
            ActivityCallbacks(application)
        )
        ActivityProvider.activityStopSignalRaw = monitor
        // Uses the same key and flag as the start call above, so the two close the same span.
        AbInitMonitor.end("application_injectapplication_appmonitor", false)
    }
}
