/*
 * Runs one of two background tasks chosen by type, each wrapped in a TraceLogger begin/end pair.
 * Type 0 stores a settings response on a BaseCallback, caching it natively, as a string, or both,
 * depending on cold-boot flags; it then refreshes settings, posts a main-thread runnable and
 * notifies the callback. Type 1 clears caches for a Context and reports how much the storage size
 * dropped to a StorageCleanListener. The constructors set target, argument and flag, whose meaning
 * depends on type.
 */
package Y;

import X.BaseCallback;
import X.CacheCleaner;
import X.ColdBootConfigHolder;
import X.GsonToJsonConverter;
import X.HandlerUtils;
import X.NativeHandle;
import X.NativeJsonWriter;
import X.NativeMode;
import X.NativeSettingFlag;
import X.SettingRefresher;
import X.SettingsPersister;
import X.StorageCleanListener;
import X.StorageInfoProvider;
import X.TraceLogger;

import android.content.Context;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.otis.memory.OtisGson;
import com.bytedance.otis.memory.OtisMemoryOpt;
import com.google.gson.internal.w;
import com.google.gson.n;

import java.util.concurrent.Callable;

public class ACallableS47S0210000_4 implements Callable {
    // Selects which task call() runs
    public final int type;
    /**
     * Holds the Context for type 1 and the BaseCallback for type 0; call() casts it according to
     * type.
     */
    public Object target;
    /**
     * Holds the StorageCleanListener for type 1, which may be null, and the response object for
     * type 0.
     */
    public Object argument;
    /**
     * For type 1 it turns on measuring storage before and after cleaning; for type 0 it is read as
     * shouldPersist. Both constructors set it to true.
     */
    public boolean flag;

    /**
     * Storage-clean constructor, paired with type 1 so that call() reaches manualClean.
     */
    public ACallableS47S0210000_4(Context context, StorageCleanListener storageCleanListener, int i) {
        this.type = i;
        this.flag = true;
        this.target = context;
        this.argument = storageCleanListener;
    }

    /**
     * Measures storage, cleans, measures again and reports the difference; for example, 500 before
     * and 120 after gives 380. With flag false the listener gets -1. Any Throwable from measuring,
     * cleaning or the listener leads to onCleanFinished(-1, false), so the listener is reported to
     * again if its success callback throws.
     */
    private Object manualClean() {
        TraceLogger.begin("StorageCleanServiceImpl@d086.manualClean$2");
        try {
            // Stays 0 when flag is false, and is read only when flag is true.
            long j = 0;
            if (this.flag) {
                j = StorageInfoProvider.getStorageSize((Context) this.target);
            }
            CacheCleaner.cleanAll((Context) this.target);
            StorageCleanListener storageCleanListener = (StorageCleanListener) this.argument;
            if (storageCleanListener != null) {
                storageCleanListener.onCleanFinished(this.flag ? j - StorageInfoProvider.getStorageSize((Context) this.target) : -1, true);
            }
        } catch (Throwable unused) {
            StorageCleanListener storageCleanListener2 = (StorageCleanListener) this.argument;
            if (storageCleanListener2 != null) {
                storageCleanListener2.onCleanFinished(-1, false);
            }
        }
        // Reached on both the success and the failure path, because the catch swallows every
        // Throwable.
        TraceLogger.end("StorageCleanServiceImpl@d086.manualClean$2");
        return null;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                BaseCallback baseCallback = (BaseCallback) this.target;
                Object response = this.argument;
                boolean shouldPersist = this.flag;
                // Dereferences the callback, so a null target fails here with NullPointerException
                // before tracing begins.
                baseCallback.getClass();
                TraceLogger.begin("SettingManager@d659.setResponse$1L");
                // Anything that is not an n, null included, skips storing and notifyResponse; only
                // the trace pair runs.
                if (response != null && (response instanceof n)) {
                    n jsonObject = (n) response;
                    try {
                        // With the native flag on, the converted value goes to jsonValue, and none
                        // of the native or string caching below runs.
                        if (((Boolean) NativeSettingFlag.enabled.getValue()).booleanValue()) {
                            baseCallback.jsonValue = GsonToJsonConverter.convert(jsonObject);
                        } else {
                            String str = null;
                            try {
                                if (((Boolean) ColdBootConfigHolder.otisEnabled.getValue()).booleanValue()) {
                                    int intValue = ((Number) ColdBootConfigHolder.otisCacheLevel.getValue()).intValue();
                                    try {
                                        // Releases any handle left by an earlier response and
                                        // makes a fresh OtisGson, so the callback holds at most
                                        // one handle. Resetting cacheSuccess keeps a stale true
                                        // from surviving a failure below.
                                        if (baseCallback.nativeHandleValue != 0) {
                                            baseCallback.otisGson.releaseHandle(baseCallback.nativeHandleValue);
                                            baseCallback.otisGson = new OtisGson();
                                            baseCallback.nativeHandleValue = 0;
                                            baseCallback.cacheSuccess = false;
                                        }
                                        OtisGson otisGson = baseCallback.otisGson;
                                        boolean compress = ((Boolean) ColdBootConfigHolder.otisCompress.getValue()).booleanValue();
                                        long create;
                                        // Locks the OtisGson instance, so create and write are
                                        // serialised with any other code synchronized on it.
                                        synchronized (otisGson) {
                                            create = OtisGson.create(compress, intValue);
                                            // A handle of 0 means none was created. Only a nonzero
                                            // handle is written into, and a failed write resets it
                                            // to 0.
                                            if (create != 0) {
                                                try {
                                                    NativeJsonWriter jsonWriter = new NativeJsonWriter(new NativeHandle(create));
                                                    jsonWriter.lenient = true;
                                                    w.LIZIZ(jsonObject, jsonWriter);
                                                } catch (Throwable writeError) {
                                                    // A failed write gives the native handle back
                                                    OtisGson.release(create);
                                                    create = 0;
                                                }
                                            }
                                        }
                                        baseCallback.nativeHandleValue = create;
                                        // True only when a nonzero handle survived the write.
                                        baseCallback.cacheSuccess = create != 0;
                                    } catch (Throwable unused) {
                                    }
                                    // When the native cache fails, the response is serialized to a
                                    // string instead. The flag is true when nativeLevel equals or
                                    // exceeds OTIS_NATIVE's ordinal.
                                    if (!baseCallback.cacheSuccess) {
                                        boolean z2 = false;
                                        if (((Number) ColdBootConfigHolder.nativeLevel.getValue()).intValue() >= NativeMode.OTIS_NATIVE.ordinal()) {
                                            z2 = true;
                                        }
                                        str = BaseCallback.serialize(jsonObject, z2);
                                    }
                                } else if (((Boolean) ColdBootConfigHolder.fallbackEnabled.getValue()).booleanValue()) {
                                    str = BaseCallback.serialize(jsonObject, false);
                                    try {
                                        baseCallback.cacheSuccess = OtisMemoryOpt.writeString(str);
                                    } catch (Throwable unused2) {
                                    }
                                } else {
                                    str = BaseCallback.serialize(jsonObject, false);
                                }
                            } catch (Throwable unused4) {
                                // Any Throwable while reading config or serializing leaves str
                                // null, so fallbackString becomes null unless a cache holds the
                                // data.
                                str = null;
                            }
                            // When a cache holds the data, fallbackString is left unchanged. With
                            // verifyCache on, a mismatch against jsonObject.toString() throws; the
                            // outer catch swallows it, which skips persist and refresh but still
                            // notifies.
                            if (baseCallback.cacheSuccess) {
                                if (((Boolean) ColdBootConfigHolder.verifyCache.getValue()).booleanValue() && !baseCallback.getCachedValue().equals(jsonObject.toString())) {
                                    throw new RuntimeException("cacheSuccess but not equals");
                                }
                            } else {
                                baseCallback.fallbackString = str;
                            }
                        }
                        // Persisting runs only when shouldPersist is true and skipSetup is off.
                        // Both branches refresh settings and post the same runnable, code 186.
                        if (!shouldPersist || ((Boolean) ColdBootConfigHolder.skipSetup.getValue()).booleanValue()) {
                            SettingsManager.getInstance().getClass();
                            SettingRefresher.getInstance().refresh();
                            SettingsManager settingsManager = SettingsManager.getInstance();
                            settingsManager.getClass();
                            // The runnable is queued on the main looper rather than run here.
                            HandlerUtils.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS89S0100000_4(settingsManager, 186));
                        } else {
                            SettingsManager settingsManager = SettingsManager.getInstance();
                            settingsManager.getClass();
                            SettingsPersister.persistSettings(jsonObject);
                            SettingRefresher.getInstance().refresh();
                            HandlerUtils.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS89S0100000_4(settingsManager, 186));
                        }
                    } catch (Exception unused3) {
                    }
                    // Runs for every n response, even when caching or persisting threw, because
                    // the outer catch swallows Exception.
                    baseCallback.notifyResponse(response);
                }
                TraceLogger.end("SettingManager@d659.setResponse$1L");
                return null;
            case 1:
                return manualClean();
            default:
                return null;
        }
    }

    /**
     * Settings constructor, paired with type 0. Since flag defaults to true, skipSetup alone
     * decides whether settings are persisted.
     */
    public ACallableS47S0210000_4(BaseCallback baseCallback, n jsonObject, int i) {
        this.type = i;
        this.target = baseCallback;
        this.argument = jsonObject;
        this.flag = true;
    }
}
