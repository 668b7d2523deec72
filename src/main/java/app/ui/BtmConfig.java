/*
 * Process-wide BTM configuration singleton. Most settings are lazy wrappers fed by provider
 * objects, and each getter passes this instance and the descriptor at that property's index in
 * properties, then casts the result. Two copy-on-write sets record registered page classes and
 * page instances. The registration methods drop entries whose btm is empty, add the rest to a set,
 * then notify the BtmSDK service, so the service hears about an entry only after it has been
 * stored. depend is a mutable static that DependLazyProvider and ShareNodeCdProvider read when
 * they are invoked.
 */
package app.ui;

import android.app.Application;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.util.LazyKt;
import com.bytedance.android.btm.api.util.LazyNonNull;
import com.bytedance.android.btm.api.util.LazyNullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BtmConfig {
    public static final BtmConfig INSTANCE;
    /**
     * Assigned from outside this class; the providers that read it treat null as absent and return
     * null or an empty map.
     */
    public static BtmDepend depend;
    /**
     * Holds descriptors for indices 0 to 24, and every getter hardcodes its index. Reordering this
     * array without updating the getters would pair a wrapper with the wrong descriptor.
     */
    public static final PropertyDescriptor<Object>[] properties;

    static {
        // The array length must be one more than the highest index used, which here gives 25 for
        // indices 0 through 24.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[25];
        descriptors[0] = new PropertyRef(BtmConfig.class, "app", "getApp()Landroid/app/Application;", 0);
        descriptors[1] = new PropertyRef(BtmConfig.class, "debug", "getDebug()Z", 0);
        descriptors[2] = new PropertyRef(BtmConfig.class, "appLogDepend",
                "getAppLogDepend()Lcom/bytedance/android/btm/api/depend/IAppLogDepend;", 0);
        descriptors[3] = new PropertyRef(BtmConfig.class, "settingDepend",
                "getSettingDepend()Lcom/bytedance/android/btm/api/depend/ISettingDepend;", 0);
        descriptors[4] = new PropertyRef(BtmConfig.class, "schemaSettingDepend",
                "getSchemaSettingDepend()Lcom/bytedance/android/btm/api/depend/ISettingDepend;", 0);
        descriptors[5] = new PropertyRef(BtmConfig.class, "logDepend",
                "getLogDepend()Lcom/bytedance/android/btm/api/depend/ILogDepend;", 0);
        descriptors[6] = new PropertyRef(BtmConfig.class, "aLogDepend",
                "getALogDepend()Lcom/bytedance/android/btm/api/depend/IALogDepend;", 0);
        descriptors[7] = new PropertyRef(BtmConfig.class, "monitorDepend",
                "getMonitorDepend()Lcom/bytedance/android/btm/api/depend/IMonitorDepend;", 0);
        descriptors[8] = new PropertyRef(BtmConfig.class, "executorDepend",
                "getExecutorDepend()Lcom/bytedance/android/btm/api/depend/IExecutorDepend;", 0);
        descriptors[9] = new PropertyRef(BtmConfig.class, "appLaunchDepend",
                "getAppLaunchDepend()Lcom/bytedance/android/btm/api/depend/IAppLaunchDepend;", 0);
        descriptors[10] = new PropertyRef(BtmConfig.class, "appIds", "getAppIds()[Ljava/lang/String;", 0);
        descriptors[11] = new PropertyRef(BtmConfig.class, "defaultA", "getDefaultA()Ljava/lang/String;", 0);
        descriptors[12] = new PropertyRef(BtmConfig.class, "hasLancet", "getHasLancet()Z", 0);
        descriptors[13] = new PropertyRef(BtmConfig.class, "enableDebugCrash", "getEnableDebugCrash()Z", 0);
        descriptors[14] = new PropertyRef(BtmConfig.class, "enableBtmPageAnnotation",
                "getEnableBtmPageAnnotation()Z", 0);
        descriptors[15] = new PropertyRef(BtmConfig.class, "deviceId", "getDeviceId()Ljava/lang/String;", 0);
        descriptors[16] = new PropertyRef(BtmConfig.class, "versionName", "getVersionName()Ljava/lang/String;", 0);
        descriptors[17] = new PropertyRef(BtmConfig.class, "appId", "getAppId()I", 0);
        descriptors[18] = new PropertyRef(BtmConfig.class, "updateVersionCode",
                "getUpdateVersionCode()Ljava/lang/String;", 0);
        descriptors[19] = new PropertyRef(BtmConfig.class, "coldStartBPage",
                "getColdStartBPage()Ljava/lang/String;", 0);
        // Entries 20 and 21 use SetPropertyRef rather than PropertyRef and match the two set-typed
        // properties, hybridContainerSet and unknownWhiteSet.
        descriptors[20] = new SetPropertyRef(BtmConfig.class, "hybridContainerSet",
                "getHybridContainerSet()Ljava/util/concurrent/CopyOnWriteArraySet;", 0);
        descriptors[21] = new SetPropertyRef(BtmConfig.class, "unknownWhiteSet",
                "getUnknownWhiteSet()Ljava/util/concurrent/CopyOnWriteArraySet;", 0);
        descriptors[22] = new PropertyRef(BtmConfig.class, "uploadALog",
                "getUploadALog()Lkotlin/jvm/functions/Function3;", 0);
        descriptors[23] = new PropertyRef(BtmConfig.class, "shareNodeCD", "getShareNodeCD()Ljava/util/Map;", 0);
        descriptors[24] = new PropertyRef(BtmConfig.class, "defaultVirtualNodeUrl",
                "getDefaultVirtualNodeUrl()Ljava/util/List;", 0);
        properties = descriptors;
        // This line runs before any lazy field below is assigned, because static initializers
        // execute in textual order. A constructor that read those fields would see null.
        INSTANCE = new BtmConfig();
    }

    /**
     * Nullable wrappers can yield null, so callers of getters built on them, such as getApp and
     * getEventListener, must check for null, as EventRouter2 does.
     */
    public static final LazyNullable app = LazyKt.INSTANCE.lazyNullable(new BtmConfig$app$2());
    /**
     * A non-null wrapper; getDebug unboxes its value directly, so a null value would throw when
     * the getter runs.
     */
    public static final LazyNonNull debug = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$debug$2());
    public static final LazyNullable appLogDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$appLogDepend$2());
    public static final LazyNullable settingDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$settingDepend$2());
    public static final LazyNullable schemaSettingDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$schemaSettingDepend$2());
    public static final LazyNullable logDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$logDepend$2());
    public static final LazyNullable aLogDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$aLogDepend$2());
    public static final LazyNullable monitorDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$monitorDepend$2());
    public static final LazyNullable executorDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$executorDepend$2());
    public static final LazyNullable appLaunchDepend = LazyKt.INSTANCE.lazyNullable(new BtmConfig$appLaunchDepend$2());
    public static final LazyNonNull appIds = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$appIds$2());
    public static final LazyNonNull defaultA = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$defaultA$2());
    public static final LazyNonNull hasLancet = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$hasLancet$2());
    public static final LazyNonNull enableDebugCrash = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$enableDebugCrash$2());
    public static final LazyNonNull enableBtmPageAnnotation = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$enableBtmPageAnnotation$2());
    public static final LazyNonNull deviceId = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$deviceId$2());
    public static final LazyNonNull versionName = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$versionName$2());
    public static final LazyNonNull appId = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$appId$2());
    public static final LazyNonNull updateVersionCode = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$updateVersionCode$2());

    public static final LazyNonNull coldStartBPage = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$coldStartBPage$2());

    /**
     * Page classes added by registerPageClass. Copy-on-write sets let readers iterate while other
     * threads add, and an element equal to an existing one is kept once.
     */
    public static final CopyOnWriteArraySet<PageRegistration> registeredPages = new CopyOnWriteArraySet<>();
    /**
     * Page instances added by registerPageInstance; equality of BtmItem2 decides what counts as a
     * duplicate.
     */
    public static final CopyOnWriteArraySet<BtmItem2> registeredPageInstances = new CopyOnWriteArraySet<>();

    public static final LazyNonNull hybridContainerSet = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$hybridContainerSet$2());

    public static final LazyNonNull unknownWhiteSet = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$unknownWhiteSet$2());

    /**
     * Backed by DependLazyProvider, so it yields null when depend is null at the time the provider
     * runs.
     */
    public static final LazyNullable uploadALog = LazyKt.INSTANCE.lazyNullable(new DependLazyProvider());

    /**
     * ShareNodeCdProvider substitutes an empty map for an absent one, which suits this non-null
     * wrapper.
     */
    public static final LazyNonNull shareNodeCD = LazyKt.INSTANCE.lazyNonNull(new ShareNodeCdProvider());

    public static final LazyNonNull defaultVirtualNodeUrl = LazyKt.INSTANCE.lazyNonNull(new BtmConfig$defaultVirtualNodeUrl$2());

    /**
     * Index 6 is the aLogDepend descriptor; the value may be null because the wrapper is nullable.
     */
    public final ALogDepend getALogDepend2() {
        Object value = aLogDepend.getValue(this, properties[6]);
        return (ALogDepend) value;
    }

    /**
     * Index 0 is app; the result may be null.
     */
    public final Application getApp() {
        Object value = app.getValue(this, properties[0]);
        return (Application) value;
    }

    /**
     * Reads the appLogDepend value at index 2 and casts it to EventListener27. The result is null
     * when that dependency is absent.
     */
    public final EventListener27 getEventListener() {
        Object value = appLogDepend.getValue(this, properties[2]);
        return (EventListener27) value;
    }

    /**
     * Index 1 is debug; the Boolean is unboxed, so it must not be null.
     */
    public final boolean getDebug() {
        Object value = debug.getValue(this, properties[1]);
        return ((Boolean) value).booleanValue();
    }

    /**
     * Index 11 is defaultA.
     */
    public final String getDefaultA2() {
        Object value = defaultA.getValue(this, properties[11]);
        return (String) value;
    }

    /**
     * Index 8 is executorDepend; the result may be null.
     */
    public final ExecutorProvider9 getExecutorDepend2() {
        Object value = executorDepend.getValue(this, properties[8]);
        return (ExecutorProvider9) value;
    }

    /**
     * Index 7 is monitorDepend, cast to JsonMerger4; the result may be null.
     */
    public final JsonMerger4 getMonitorDepend2() {
        Object value = monitorDepend.getValue(this, properties[7]);
        return (JsonMerger4) value;
    }

    /**
     * Adds the class to the set at index 20 and then notifies the service. A class that is already
     * present is still reported to the service again, because the result of add is ignored.
     */
    public final void registerHybridContainer(HybridContainerClass cls) {
        ((CopyOnWriteArraySet) hybridContainerSet.getValue(this, properties[20])).add(cls);
        BtmSDK.INSTANCE.getService().onRegisterHybridContainer(cls);
    }

    /**
     * Converts the holder into a BtmItem2 whose target is held by a weak reference, so the
     * registration alone does not keep the page object alive. It then goes through
     * registerPageInstance, which applies the empty-btm filter.
     */
    public static void registerPage(PageInfoHolder pageInfoHolder) {
        Object target = pageInfoHolder.target;
        String pageBtm = pageInfoHolder.pageBtm;
        boolean isStartup = pageInfoHolder.isStartup;
        boolean cold = pageInfoHolder.isCold;
        registerPageInstance(new BtmItem2(
            new WeakReference<Object>(target),
            pageBtm,
            isStartup,
            cold,
            pageInfoHolder.isLaunch,
            pageInfoHolder.source,
            pageInfoHolder.isFirstShow
        ));
    }

    /**
     * An empty pageBtm is ignored without any notice, and a null one throws NullPointerException
     * at length().
     */
    public static void registerPageClass(Class cls, String pageBtm, boolean isStartup, boolean isCold) {
        if (pageBtm.length() == 0) {
            return;
        }
        // The second constructor argument is always an empty string here.
        PageRegistration pageRegistration = new PageRegistration(cls, "", pageBtm, isStartup, isCold);
        registeredPages.add(pageRegistration);
        // The service is notified after the entry is in the set, and this happens even when the
        // set already held an equal entry.
        BtmSDK.INSTANCE.getService().onRegisterPage(pageRegistration);
    }

    /**
     * Uses the same empty-btm guard as registerPageClass: for an empty btm nothing is stored,
     * logged or sent to the service.
     */
    public static void registerPageInstance(BtmItem2 btmItem2) {
        if (btmItem2.pageBtm.length() == 0) {
            return;
        }
        registeredPageInstances.add(btmItem2);
        // Logs under the tag NA_registerPageInstance before the service callback, so the log line
        // appears even if the callback later throws.
        BtmLogger.log("NA_registerPageInstance", new RegisterPageInstanceLog(btmItem2));
        BtmSDK.INSTANCE.getService().onRegisterPage(btmItem2);
    }
}
