/*
 * Holds the crash reporter's registries: custom key/value data, per-crash-type lists of user-data
 * providers, callbacks, dumpers, interceptors and extra-info providers, plus OOM callbacks,
 * attachments and listeners. Custom-data writes go to NativeBridge once both
 * NativeBridge.LJJIJIIJIL() and nativeBridgeReady are true, and to the in-memory customData map
 * otherwise; getCustomData reads from the same place, with a CustomDataHub provider taking
 * precedence over both. Per-type lookups lock on the MultiMap they read, which is the same lock
 * registration uses. shouldFilter lets a configured ICrashFilter drop native and ANR reports.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.ICrashFilter;
import com.bytedance.crash.IOOMCallback;
import com.bytedance.crash.jni.NativeBridge;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class CrashConfig {
    public static boolean nativeEnabled;

    /**
     * Fallback store used while the native path is off; ConcurrentHashMap refuses null keys and
     * values, which is why the writers check key and value before putting.
     */
    public final ConcurrentHashMap<String, String> customData = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, String> intKeyCustomData = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> pendingCustomData = new ConcurrentHashMap<>();
    public final MultiMap<CrashType, AttachUserData> userDataByType;
    public final MultiMap<CrashType, ICrashCallback> callbackByType;
    public final MultiMap<CrashType, Dumper> dumperByType;
    public final List<IOOMCallback> oomCallbacks;
    public final List<IOOMCallback> oomCallbacksSecondary;
    public final List<SignalMarker> dumpers;
    public final List<CrashAttachment> attachments;
    public final List<CrashListener> crashListeners;
    public final Map<String, LinkedList<String>> multiValueData;
    public final Map<String, Integer> intCounters;
    public final MultiMap<CrashType, CrashInterceptor> interceptorByType;
    public final MultiMap<CrashType, ExtraInfoProvider> extraByType;
    public ICrashFilter crashFilter;
    public CrashDataProvider oomCallback;
    /**
     * Set to true by the constructor; volatile so the value is visible to threads other than the
     * one that built the config.
     */
    public volatile boolean initialized;
    /**
     * False by default, so custom data lands in customData until this is set and the native check
     * also passes.
     */
    public boolean nativeBridgeReady;

    public CrashConfig() {
        this.initialized = true;
        this.userDataByType = new MultiMap<>();
        this.callbackByType = new MultiMap<>();
        this.dumperByType = new MultiMap<>();
        this.oomCallbacks = new CopyOnWriteArrayList<>();
        this.oomCallbacksSecondary = new CopyOnWriteArrayList<>();
        this.dumpers = new CopyOnWriteArrayList<>();
        this.attachments = new CopyOnWriteArrayList<>();
        this.crashListeners = new CopyOnWriteArrayList<>();
        this.multiValueData = new ConcurrentHashMap<>();
        this.intCounters = new ConcurrentHashMap<>();
        this.interceptorByType = new MultiMap<>();
        this.extraByType = new MultiMap<>();
    }

    /**
     * A null data is ignored. Registration runs under the userDataByType lock, the same one
     * getAttachUserData and getUserDataMap take.
     */
    public final void addUserData(AttachUserData data, CrashType type) {
        if (data == null) {
            return;
        }
        synchronized (this.userDataByType) {
            // ALL is never stored as a key: the data is registered once under each of the six
            // concrete types, so a later lookup by, say, JAVA finds it.
            if (type == CrashType.ALL) {
                this.userDataByType.addMulti(data, new CrashType[]{CrashType.ANR, CrashType.LAUNCH, CrashType.JAVA, CrashType.DART, CrashType.GAME, CrashType.NATIVE});
            } else {
                this.userDataByType.add(type, data);
            }
        }
    }

    public final void putCustomData(String key, String value) {
        // Native path: a null value deletes the key, and a null or empty key is skipped when
        // setting. Map path: a null value removes the key, and a null key is skipped when setting.
        if (NativeBridge.LJJIJIIJIL() && this.nativeBridgeReady) {
            if (value == null) {
                NativeBridge.LJJJJIZL(key);
            } else if (!TextUtils.isEmpty(key)) {
                NativeBridge.LJJJJI(key, value);
            }
        } else if (value == null) {
            this.customData.remove(key);
        } else if (key != null) {
            this.customData.put(key, value);
        }
    }

    public final void putCustomDataAll(Map<? extends String, ? extends String> map) {
        // Applies the same per-entry rules as putCustomData; because the try wraps the whole loop,
        // a throw on one entry silently skips the remaining entries.
        try {
            if (map == null || map.isEmpty()) {
                return;
            }
            for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (NativeBridge.LJJIJIIJIL() && this.nativeBridgeReady) {
                    if (value == null) {
                        NativeBridge.LJJJJIZL(key);
                    } else if (!TextUtils.isEmpty(key)) {
                        NativeBridge.LJJJJI(key, value);
                    }
                } else if (value == null) {
                    this.customData.remove(key);
                } else if (key != null) {
                    this.customData.put(key, value);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    public final List<AttachUserData> getAttachUserData(CrashType type) {
        List<AttachUserData> userDataList;
        synchronized (this.userDataByType) {
            userDataList = this.userDataByType.getList(type);
        }
        return userDataList;
    }

    /**
     * Merges every provider's map in list order, so on a duplicate key the later provider wins: A
     * gives {k:1} and B gives {k:2}, so the result has k=2. Only the list lookup is locked;
     * getUserData runs outside the lock.
     */
    public final Map<String, String> getUserDataMap(CrashType type) {
        List<AttachUserData> list;
        synchronized (this.userDataByType) {
            list = this.userDataByType.getList(type);
        }
        HashMap<String, String> dataMap = new HashMap<>();
        for (AttachUserData aUserData : list) {
            Map map = aUserData.getUserData(type);
            // Providers that return null contribute nothing.
            if (map != null) {
                dataMap.putAll(map);
            }
        }
        return dataMap;
    }

    public final List<ICrashCallback> getCallbacks(CrashType type) {
        List<ICrashCallback> callbackList;
        synchronized (this.callbackByType) {
            callbackList = this.callbackByType.getList(type);
        }
        return callbackList;
    }

    /**
     * Precedence is a CustomDataHub provider first, then the native store, then customData; the
     * last case returns the field itself, so callers see later writes to it.
     */
    public final Map<String, String> getCustomData() {
        CustomDataProvider provider = CustomDataHub.provider;
        if (provider != null) {
            CustomDataStore store = (CustomDataStore) provider;

            Map<String, String> dataMap = (Map<String, String>) store.get(CustomDataHub.providerKey).getAll();
            return dataMap;
        }

        if (NativeBridge.LJJIJIIJIL() && this.nativeBridgeReady) {
            return NativeBridge.LJJI();
        }
        return this.customData;
    }

    public final List<CrashInterceptor> getInterceptors(CrashType type) {
        List<CrashInterceptor> interceptorList;
        synchronized (this.interceptorByType) {
            interceptorList = this.interceptorByType.getList(type);
        }
        return interceptorList;
    }

    /**
     * A true result means the report should be dropped. With no filter, any type other than NATIVE
     * or ANR, or any throw while asking the filter, the result is false, so the report is kept.
     */
    public final boolean shouldFilter(CrashType type, JSONObject dataJson) {
        if (crashFilter == null) {
            return false;
        }

        try {
            if (type == CrashType.NATIVE) {
                // optString yields "" for a missing key, so the filter always receives non-null
                // strings; its answer is inverted, so a filter returning true keeps the crash.
                String data = dataJson.optString("data");
                String threadName = dataJson.optString("crash_thread_name");
                return !crashFilter.onNativeCrashFilter(data, threadName);
            } else if (type == CrashType.ANR && crashFilter instanceof AnrCrashFilter) {
                dataJson.optString("data");
                dataJson.optString("anr_info");
                return !((AnrCrashFilter) crashFilter).shouldFilterAnr();
            }
        } catch (Throwable ignored) {
            return false;
        }

        return false;
    }
}
