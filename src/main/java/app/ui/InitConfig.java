/*
 * Mutable options object that AppInitializer fills and ConfigApplier copies into global fields. By
 * default enableMain and enableCache start true and the other switches start false; maxRetries is
 * 3, the bundle is a fresh ConfigBundle and the plugin set starts empty and insertion-ordered.
 */
package app.ui;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public final class InitConfig {
    public boolean enableMain = true;
    /**
     * LinkedHashSet keeps plugins in insertion order and ignores a second add of an equal plugin.
     */
    public final Set<BaseMonitor<?>> plugins = new LinkedHashSet<>();
    public boolean enableCrash;
    public boolean enableTrace;
    public boolean enableNetwork;
    public boolean enableFps;
    public boolean enableSettings;
    public boolean enableMonitor;
    public boolean enableAb;
    public boolean enableCache;
    public boolean enableAsync;
    public TaskEventListener taskListener;
    public final ConfigBundle bundle;
    public DeviceTypeProvider deviceTypeProvider;
    public boolean enableLog;
    public boolean enableSampling;
    public boolean enableStrict;
    public Application application;
    public InitCallback initCallback;
    public boolean enableHook;
    public final int maxRetries = 3;

    public InitConfig() {
        this.bundle = new ConfigBundle();
        this.enableCache = true;
    }
}
