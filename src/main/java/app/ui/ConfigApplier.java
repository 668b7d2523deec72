/*
 * Copies an InitConfig's switches, task listener, bundle and retry limit into the global
 * DebugSwitch2 fields. Each call overwrites the values from earlier calls and resets forceDisabled
 * to false.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ConfigApplier {

    public static final List<InitCallback> callbacks = new ArrayList<>();

    public static void apply(InitConfig config) {
        DebugSwitch2.enableMain = config.enableMain;
        DebugSwitch2.enableCrash = config.enableCrash;
        DebugSwitch2.enableSampling = config.enableSampling;
        DebugSwitch2.enableFps = config.enableFps;
        DebugSwitch2.enableSettings = config.enableSettings;
        DebugSwitch2.enableTrace = config.enableTrace;
        DebugSwitch2.taskListener = config.taskListener;

        ConfigBundle bundle = config.bundle;
        // A null bundle would leave the previous global bundle in place, but InitConfig always
        // creates one, so a bundle from InitConfig is always copied.
        if (bundle != null) {
            DebugSwitch2.bundle = bundle;
        }
        DebugSwitch2.enableLog = config.enableLog;
        DebugSwitch2.enableCache = config.enableCache;
        DebugSwitch2.enableAsync = config.enableAsync;
        DebugSwitch2.forceDisabled = false;
        DebugSwitch2.enableStrict = config.enableStrict;
        DebugSwitch2.enableHook = config.enableHook;
        DebugSwitch2.enableAb = config.enableAb;
        DebugSwitch2.maxRetries = config.maxRetries;
    }
}
