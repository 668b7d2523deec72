/*
 * Process-wide static state for the bridge: plain boolean switches, an atomic preloading guard, an
 * ordered set of registered names, default options, and single shared config and registry
 * instances. The static initializer turns on only autoRetry and optimizeEnabled, so every other
 * boolean starts false.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BridgeGlobals {

    public static boolean debugMode;

    public static boolean strictMode;

    public static boolean enableLogFlag;

    public static boolean enableWebFlag;

    public static boolean enableLynxFlag;

    public static boolean retryFlag;

    public static boolean trustedFlag;

    public static boolean reportedFlag;

    public static boolean loadedFlag;

    public static boolean registeredFlag;

    public static boolean readyFlag;

    /**
     * An AtomicBoolean, so threads can test and set it in one step with compareAndSet.
     */
    public static final AtomicBoolean preloading;

    public static boolean autoRetry;

    public static boolean optimizeEnabled;

    /**
     * A LinkedHashSet keeps names in insertion order and ignores duplicates; it is not
     * synchronized.
     */
    public static final Set<String> registeredNames;

    /**
     * Not final, so the options can be swapped out at runtime.
     */
    public static BridgeOptions defaultOptions;

    /**
     * The reference is final, but the config's own fields stay writable.
     */
    public static final BridgeRegisterConfig registerConfig;

    public static final BridgeRegistry bridgeRegistry;

    static {
        boolean z = debugMode;
        preloading = new AtomicBoolean(false);
        autoRetry = true;
        optimizeEnabled = true;
        registeredNames = new LinkedHashSet<>();
        defaultOptions = new BridgeOptions(0);
        registerConfig = new BridgeRegisterConfig(0);
        bridgeRegistry = new BridgeRegistry();
    }
}
