/*
 * Starts the refer engine once. It registers the recorder, build manager and page-load listener on
 * the lifecycle event hub, then builds a new EventHub2 from fresh components and publishes it,
 * with the application and debug flag, in EventHub2's static fields. Order matters: the hub must
 * be set before OidDowngrader.resolver is read from it and before the init task is posted.
 * Afterwards it applies regression-test experiment switches and swaps the activity lifecycle
 * callbacks. If a HostActivity is current, it replays that activity's resume, hooks its fragments
 * and downgrades oids, then requests a tree build.
 */
package app.ui

import android.app.Application
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.bytedance.ies.ugc.statisticlogger.experiment.NxETAutoTestExp
import com.bytedance.ies.ugc.statisticlogger.experiment.NxETMapExperiment
import com.bytedance.ies.ugc.statisticlogger.experiment.NxETMultiReferSettings
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.nxet.ISSCNxETEventService
import com.ss.android.ugc.aweme.nxet.info.NxETEventMap
import com.ss.android.ugc.aweme.nxet.info.NxETUIAutomationManager
import com.ss.android.ugc.aweme.nxet.vtree.v2.VTreeBuildManager

object ReferStartup {

    val instance: ReferStartup = this
    var started = false
    val startupTimer = StartupTimer()

    var multiReferLength = 5

    fun init(app: Application) {
        // Later calls return immediately, so the whole setup runs once per process.
        if (started) return
        started = true
        FeatureFlags134.startTime = SystemClock.uptimeMillis()

        // This separate guard keeps the three hub listeners from being registered twice, even if
        // started were reset.
        if (!InitState7.initialized) {
            InitState7.initialized = true

            // --- Initialize engine components ---

            val rec = VTreeRecorder.instance
            ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.register(rec)

            val bm = VTreeBuildManager.instance
            // The holder gets the same build manager that is registered on the hub.
            ActivityHolder6.buildManagerHolder.manager = bm
            ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.register(bm)

            val pl = PageLoadListener2.instance
            ActivityLifecycleTracker2.lifecycleDispatcher.eventHub.register(pl)
        }

        // The builder only carries the components into the engine below. Its reporter becomes the
        // engine's monitorReporter, which CostTimeReporter2 reports through.
        val builder = RuntimeConfigBuilder()
        builder.collector = FrameReferCollector()
        builder.runner = ReferStrategy()
        builder.reporter = KevaValueStore()
        builder.resolver = PageNameResolver()
        builder.policy = ReferPolicy()
        builder.sink = ReferEventSink()

        val engine = EventHub2().apply {
            referPolicy = builder.policy
            frameCollector = builder.collector
            eventSink = builder.sink
            pageResolver = builder.resolver
            monitorReporter = builder.reporter
            taskDispatcher = builder.runner
        }

        val appSvc = pluggableSpi(IAppContextService::class.java)
        // This is false when the app context service is absent, since null compared with true is
        // false.
        val isDebug = appSvc?.isLogEnabled() == true
        EventHub2.application = app
        EventHub2.hub = engine
        EventHub2.isDebug = isDebug

        // Read after hub is assigned, so the resolver is the PageNameResolver just built.
        val config = EventHub2.hub?.pageResolver
        OidDowngrader.resolver = config

        if (SettingsManager.getInstance().getBooleanValue(
                "enable_gecko_ssc_preload",
                false
            )
        ) {
            pluggableSpi(ISSCNxETEventService::class.java)?.preload()
        }

        // Replaces the default length of 5 with the configured setting.
        multiReferLength = NxETMultiReferSettings.length

        // Run initialization tasks
        EventHub2.hub?.taskDispatcher?.post(ReferInitTask.instance)
        EventHub2.hub?.taskDispatcher?.registerListener(ReferTaskListener.instance)
        StartupHooks.run()

        // An offline run or a regression test counts as regression; a missing service counts as
        // neither.
        val isRegressionTest =
            pluggableSpi(IAppContextService::class.java)?.isOffline() == true ||
                    pluggableSpi(IAppContextService::class.java)?.isRegressionTest() == true
        val isDebugBuild =
            pluggableSpi(IAppContextService::class.java)?.isDebug() == true
        if (isRegressionTest) {
            // Map refer is enabled only in non-debug regression builds. isClickViewEnable is set
            // to isRegressionTest, which is always true inside this branch.
            if (!isDebugBuild) {
                if (NxETMapExperiment.value.enableMapRefer) {
                    val enableSnapshot = NxETMapExperiment.value.enableSnapshot
                    NxETEventMap.isClickViewEnable = isRegressionTest
                    NxETEventMap.isExposeViewEnable = enableSnapshot
                    NxETEventMap.isFirstLaunch = true
                }
            }
            // UI automation depends only on its own experiment, not on the build type.
            if (NxETAutoTestExp.enable) {
                NxETUIAutomationManager.init()
            }
        }

        val raw = ActivityHolder6.currentActivity?.get()
        // Only a HostActivity is kept; any other activity is treated as null, which skips the
        // replay and fragment steps.
        val currentActivity = if (raw is HostActivity) raw else null
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("doLazyFirstInit act: ")
                .append(currentActivity?.javaClass?.simpleName)
        )

        if (currentActivity != null) {
            // The lifecycle tracker is registered only below, and registering callbacks does not
            // replay past events, so the current resume is delivered by hand.
            VTreeBuildManager.instance.reportAppEvent()
            VTreeRecorder.instance.onActivityResume(currentActivity)
        }

        // Switches from the early ActivityCallbacks4 to the full lifecycle tracker.
        EventHub2.application?.unregisterActivityLifecycleCallbacks(ActivityCallbacks4.instance)
        EventHub2.application?.registerActivityLifecycleCallbacks(ActivityLifecycleTracker2.instance)

        // Passing true also covers fragments nested in child fragment managers.
        currentActivity?.let { host ->
            host.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                FragmentLifecycleCallbacks5.instance,
                true
            )
            OidDowngrader.downgradeActivityOid(host)
            val fragments = FragmentTreeUtil.collectFragments(host)
            if (fragments.isNotEmpty()) {
                for (f in fragments) OidDowngrader.downgradeFragmentOid(f)
            }
        }

        // The tree build is requested last, after every hub, callback and oid setup step above.
        VTreeBuildManager.requestBuildTree(false)
    }
}
