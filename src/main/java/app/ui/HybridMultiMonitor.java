/*
 * Static entry point for hybrid monitoring across the whole process. init registers activity
 * lifecycle trackers, starts the monitor holder and posts startup work to the main thread.
 * initSettings fills the tracing contexts with app and device properties once an init config is
 * available. report sends custom events through EventSender with container parameters attached.
 * Callbacks and providers passed to the setters are kept in static fields that other classes read;
 * for example SparkTracingClient reads dataCallback and sampleProvider. getConfigProvider falls
 * back to a default provider that is created on first use. initStarted and configReady stop init
 * and initSettings from repeating their work.
 */
package app.ui;

import android.app.Application;

import com.bytedance.android.monitorV2.hybridSetting.entity.HybridSettingInitConfig;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class HybridMultiMonitor {
    public static DataCallback dataCallback = null;
    public static ActivityLifecycleTracker lifecycleCallback = null;
    public static boolean lifecycleRegistered = false;
    public static List<MonitorWrapper> monitorList;
    public static boolean startedFlag;
    public static HybridConfigProvider settingConfig;
    public static WebViewAttacherBase serviceConfig;
    public static SampleProvider sampleProvider;
    public static final HybridMultiMonitor INSTANCE = new HybridMultiMonitor();
    public static final DefaultCallbackHolder3 defaultHolder = new DefaultCallbackHolder3();
    public static int initialPoolSize = 4;
    public static int maxPoolSize = 8;
    public static volatile Application application = null;
    public static volatile boolean configReady = false;
    public static boolean initStarted = false;

    /**
     * With the SparkTracing feature off, tracing is turned off and queued items are dropped.
     * Otherwise loading is posted to the main thread along with the current time, which
     * SparkTracingInitTask uses to report how long loading took.
     */
    public static void initSparkTracing(ResourceCacheSetting setting) {
        if (MonitorFeature.SparkTracing.not()) {
            TraceManager traceManagerSInstance = TraceManager.sInstance;
            traceManagerSInstance.getClass();
            TraceManager.sEnabled = false;
            ((ArrayBlockingQueue) TraceManager.sPendingQueue).clear();
            return;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        MainThreadExecutor23.postToMain(new SparkTracingInitTask(setting, new BooleanHolder(), jCurrentTimeMillis));
    }

    /**
     * A shortcut report with an empty bid and no client extra. eBase, eData and eExtra become
     * client_category, client_metric and extra, and the sample level is fixed at 2.
     */
    @StrategyMarker
    public static void reportEvent(String url, String eventName, JSONObject eBase, JSONObject eData, JSONObject eExtra) {
        new JSONObject();
        NativeInfoBuilder nativeInfoBuilder = new NativeInfoBuilder(eventName);
        nativeInfoBuilder.url = url;
        nativeInfoBuilder.bid = "";
        nativeInfoBuilder.clientCategory = eBase;
        nativeInfoBuilder.clientMetric = eData;
        nativeInfoBuilder.clientExtra = null;
        nativeInfoBuilder.extra = eExtra;
        nativeInfoBuilder.setSampleLevel(2);
        report(nativeInfoBuilder.build());
    }

    /**
     * Wraps the event in a CustomNativeInfo and sends it once, on one of three paths. A null or
     * blank containerId sends with no container parameters. Otherwise the live view's collector is
     * used if the view exists and has one. Failing that, ContextParamsSink creates a collector for
     * that id.
     */
    public static void report(CustomEventData eventData) {
        MonitorEvent6 item = NativeInfoFactory.create(eventData);
        String str = eventData.containerId;
        if (str == null || StringsKt.isBlank(str)) {
            EventSender.sendEvent(item, null);
            return;
        }
        ContainerPage view = ViewSessionManager.getView(str);
        if (view != null) {
            ContainerParamCollector collector = view.getParamCollector();
            if (collector != null) {
                item.paramCollector = collector;
                EventSender.sendEvent(item, null);
                return;
            }
        }
        ContextParamsSink contextParamsSink = ContextParams.Companion;
        String str2 = eventData.containerId;
        contextParamsSink.getClass();
        item.paramCollector = ContextParamsSink.create(str2);
        EventSender.sendEvent(item, null);
    }

    /**
     * Returns the configured provider if there is one. Otherwise it returns a
     * DefaultConfigProvider singleton created under double-checked locking, so the result is never
     * null.
     */
    public static HybridConfigProvider getConfigProvider() {
        HybridConfigProvider hybridConfigProvider = settingConfig;
        if (hybridConfigProvider != null) {
            return hybridConfigProvider;
        }
        if (DefaultConfigProvider.sInstance == null) {
            synchronized (DefaultConfigProvider.class) {
                if (DefaultConfigProvider.sInstance == null) {
                    DefaultConfigProvider.sInstance = new DefaultConfigProvider();
                }
            }
        }
        return DefaultConfigProvider.sInstance;
    }

    /**
     * A null application, and every call after the first, does nothing. initStarted is set before
     * any work, so a failure later in the method is not retried. Any Throwable from the steps is
     * reported as startup_handle instead of being thrown to the caller.
     */
    public static void init(HybridMultiMonitor hybridMultiMonitor, Application application2) {
        hybridMultiMonitor.getClass();
        if (application2 == null || initStarted) {
            return;
        }
        initStarted = true;
        application = application2;
        try {
            // Both the lifecycle tracker and ActivityStateTracker are registered, and
            // lifecycleRegistered stops them from being registered twice.
            if (application != null && !lifecycleRegistered) {
                lifecycleCallback = new ActivityLifecycleTracker();
                Application application3 = application;
                if (application3 != null) {
                    application3.registerActivityLifecycleCallbacks(lifecycleCallback);
                }
                Application application4 = application;
                if (application4 != null) {
                    application4.registerActivityLifecycleCallbacks(ActivityStateTracker.INSTANCE);
                }
                lifecycleRegistered = true;
            }
            MonitorHolder4.init();
            MainThreadExecutor23.postToMain(StartupTask.INSTANCE);
            HybridMultiMonitor hybridMultiMonitor2 = INSTANCE;
            MonitorRegistryHolder.INSTANCE.getClass();
            // The lazily created listener is added to ListenerRegistry only when it is non-null.
            LifecycleListener listener = (LifecycleListener) MonitorRegistryHolder.listenerLazy.getValue();
            hybridMultiMonitor2.getClass();
            if (listener != null) {
                ListenerRegistry.listeners.add(listener);
            }
        } catch (Throwable th) {
            ExceptionReporter4.report("startup_handle", th);
        }
    }

    /**
     * Reads settingConfig directly rather than getConfigProvider. While no provider has been set,
     * or while it has no init config, this does nothing and later calls try again. The first call
     * that finds a config sets configReady, and every call after that returns at once.
     */
    public static void initSettings() {
        HybridSettingInitConfig initConfig;
        if (configReady) {
            return;
        }
        HybridConfigProvider configProvider = settingConfig;
        if (configProvider != null && (initConfig = configProvider.getInitConfig()) != null) {
            configReady = true;
            TraceManager traceManagerSInstance = TraceManager.sInstance;
            // Registers the COMMON, LYNX_COMMON and WEB_COMMON contexts, links the last two to
            // COMMON with EXTEND, and then tags each engine context with its engine type.
            TraceManager.registerContext(traceManagerSInstance, "COMMON", Long.MAX_VALUE, true, false, 8);
            TraceManager.registerContext(traceManagerSInstance, "LYNX_COMMON", Long.MAX_VALUE, true, false, 8);
            TraceManager.registerContext(traceManagerSInstance, "WEB_COMMON", Long.MAX_VALUE, true, false, 8);
            ExtendAction extendAction = ExtendAction.EXTEND;
            TraceManager.updateLink("WEB_COMMON", "COMMON", extendAction);
            TraceManager.updateLink("LYNX_COMMON", "COMMON", extendAction);
            ViewEventName viewEventName = ViewEventName.VIEW_ENGINE_TYPE;
            TraceManager.setPropertyWithDefaults(traceManagerSInstance, "LYNX_COMMON", viewEventName.getKey(), "lynx");
            TraceManager.setPropertyWithDefaults(traceManagerSInstance, "WEB_COMMON", viewEventName.getKey(), "web");
            Pair[] pairArr = new Pair[7];
            pairArr[0] = TuplesKt.to(ViewEventName.OS.getKey(), initConfig.LIZJ);
            pairArr[1] = TuplesKt.to(ViewEventName.OS_VERSION.getKey(), initConfig.LIZLLL);
            pairArr[2] = TuplesKt.to(ViewEventName.APP_ID.getKey(), initConfig.LIZ);
            pairArr[3] = TuplesKt.to(ViewEventName.APP_CHANNEL.getKey(), initConfig.LJFF);
            String key = ViewEventName.APP_VERSION_CODE.getKey();
            String str = initConfig.LJII;
            // The version code string is parsed into a long, and a null string gives a null value.
            pairArr[4] = TuplesKt.to(key, str != null ? NumberParsingJvm.parseLongOrNull(str) : null);
            // DEVICE_TOTAL_MEMORY is taken from Runtime.maxMemory, which is the JVM's maximum heap
            // size.
            pairArr[5] = TuplesKt.to(ViewEventName.DEVICE_TOTAL_MEMORY.getKey(), Runtime.getRuntime().maxMemory());
            pairArr[6] = TuplesKt.to(ViewEventName.CPU_CORES.getKey(), Runtime.getRuntime().availableProcessors());
            TraceManager.setPropertiesWithDefaults(traceManagerSInstance, "COMMON", MapUtilsKt.mapOfPairs(pairArr));
        }
    }

    /**
     * Returns true only when a provider, its init config and its third-party config all exist and
     * that config reports the URL as third party. If any of these is missing, the result is false.
     */
    public static boolean isThirdPartyUrl(String hit) {
        HybridSettingInitConfig.IThirdConfig iThirdConfig;
        HybridConfigProvider configProvider = getConfigProvider();
        if (configProvider != null) {
            HybridSettingInitConfig initConfig = configProvider.getInitConfig();
            if (initConfig != null && (iThirdConfig = initConfig.LJIIJ) != null) {
                return iThirdConfig.isThirdPartyUrl(hit);
            }
            return false;
        }
        return false;
    }

    /**
     * SparkTracingClient.onEvent hands each sanitized app-log event to the callback stored here.
     */
    public static void setCallback(CommonSchemaInterceptor callback) {
        dataCallback = callback;
    }

    /**
     * SparkTracingClient.getSampleRatio asks this provider for sample ratios and returns 0 while
     * it is unset.
     */
    public static void setCallbackFz(SampleCallback callbackFz) {
        sampleProvider = callbackFz;
    }

    public static void setServiceCallback(WebViewAttacher setCallbackServiceAttacher) {
        serviceConfig = setCallbackServiceAttacher;
    }
}
