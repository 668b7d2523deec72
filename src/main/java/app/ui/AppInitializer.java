/*
 * Startup routine that runs only when the SDK flag is on and the install check passes. It builds
 * an InitConfig from experiment flags, attaches a task listener and plugins, publishes the
 * application globally and schedules the delayed part of initialization. Each flag is read from a
 * companion object and cast to Boolean, so each must yield a non-null Boolean. The shared
 * AppStartupTask singleton is added as a plugin after the optional FluencyMonitor. The caller's
 * InitCallback is wrapped in ColdBootHook rather than called here.
 */
package app.ui;

import app.lambda.DelayedInitRunnable;

import android.app.Application;

public final class AppInitializer {
    public static final int VERSION = 0;

    public static void initialize(Application app, InitCallback callback) {
        // When the SDK flag is off or the install check fails, the method returns with no side
        // effect and the callback is never invoked.
        if (!MiloSdkFlag.isMiloSdkEnabled()) {
            return;
        }
        if (!AppInstallChecker.isInstalled(app)) {
            return;
        }

        InitConfig config = new InitConfig();
        config.enableMain = MiloSdkFlag.isMiloSdkEnabled();
        config.enableMonitor = false;
        config.enableNetwork = false;

        // Each experiment flag overrides an InitConfig field; enableCache here replaces its
        // constructor default of true.
        config.enableAsync = (Boolean) FluencyStateSwitchFlag.Companion.getValue();

        config.enableSettings = (Boolean) UserDefineConfigOptFlag.Companion.getValue();

        config.enableCrash = false;

        config.enableHook = (Boolean) TaskSchedulerByResExpFlag.Companion.getValue();

        config.enableCache = (Boolean) TaskDispatcherExpFlag.Companion.getValue();

        config.enableAb = (Boolean) NewCoreThreadPoolExpFlag.Companion.getValue();

        config.taskListener = new TaskEventReporter();
        config.application = app;

        DefaultExecutor2 executor = new DefaultExecutor2();
        config.deviceTypeProvider = executor;
        config.enableTrace = (Boolean) AppForegroundStateSwitchFlag.Companion.getValue();
        config.enableFps = (Boolean) PageStateSwitchFlag.Companion.getValue();
        config.enableLog = (Boolean) BatteryOptExpFlag.Companion.getValue();
        config.enableSampling = (Boolean) MainThreadStateSwitchFlag.Companion.getValue();
        config.enableStrict = (Boolean) PriorityListenerSwitchFlag.Companion.getValue();

        ColdBootHook coldBootCallback = new ColdBootHook(callback);
        config.initCallback = coldBootCallback;

        if ((Boolean) UiFluencySwitchFlag.Companion.getValue()) {
            FluencyMonitor mainPlugin = new FluencyMonitor();

            // Plugins is a LinkedHashSet, so when FluencyMonitor is added it comes before the
            // startup task in iteration order.
            config.plugins.add(mainPlugin);
        }

        // Lazily create the shared startup task (double-checked locking)
        if (AppStartupTask.instance == null) {
            // The volatile field and the second null check inside the lock keep concurrent callers
            // from creating two tasks.
            synchronized (AppStartupTask.class) {
                if (AppStartupTask.instance == null) {
                    AppStartupTask.instance = new AppStartupTask();
                }
            }
        }
        AppStartupTask startupPlugin = AppStartupTask.instance;
        config.plugins.add(startupPlugin);

        // Both holder fields receive the same Application, which also serves as the Context.
        AppContextHolder4.context = AppContextHolder4.application = config.application;

        // enableMonitor was set to false above, so this always writes false.
        RuntimeFlags2.enabled = config.enableMonitor;
        if (config.enableMain) {
            Application currentApp = AppContextHolder4.application;
            if (currentApp != null) {
                ActivityLifecycleListener listener = new ActivityLifecycleListener();
                // Lifecycle callbacks are registered only when enableMain is true and an
                // application was supplied.
                currentApp.registerActivityLifecycleCallbacks(listener);
            }

            // The rest of the initialization is deferred through DelayedRunner instead of running
            // during this call.
            DelayedRunner.postDelayed(new DelayedInitRunnable(config, 72));
        }
    }
}
