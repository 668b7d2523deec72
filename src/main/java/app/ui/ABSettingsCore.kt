/*
 * Receives configuration from a fetcher and from stored snapshots, writes each key's typed value
 * into several stores, and tells four listener groups what happened. `start` connects a config
 * source, the fetcher and the event reporter. Each of the two apply methods works through the same
 * phases: it notifies data listeners, writes values, refreshes settings, posts per-key listeners
 * to the main looper, and then dispatches data listeners again. The fetch stage (FIRST, FINISH or
 * FIRST_FINISH) decides which listener groups fire and in what order. Heavier follow-up work goes
 * to a single-thread executor, and `getInstance` lazily creates the one shared core.
 */
package app.ui

import runnables.MultiArgRunnable
import runnables.PairArgRunnable
import runnables.SingleArgRunnable

import android.app.Application
import android.content.Context
import android.os.Looper

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.ConfigItem
import com.bytedance.ies.abmock.SaveConfigType.ConfigType
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ABSettingsCore {
    /**
     * Each key maps to its cleanup actions, with no duplicates in a list. Every read or write of
     * this map synchronizes on the map itself, and a list that becomes empty is dropped along with
     * its key.
     */
    val listenersByKey: MutableMap<String, MutableList<CleanupAction>> = HashMap()
    /**
     * A concurrent deque lets the notify and dispatch loops iterate without a lock while other
     * threads add or remove listeners.
     */
    val dataListeners = ConcurrentLinkedDeque<DataUpdateListenerBase>()
    /**
     * A plain set, so `notifyConfigListeners` synchronizes on it for the whole loop. A listener
     * that throws is logged and the rest still run.
     */
    val configChangeListeners: MutableSet<ConfigChangeListener> = HashSet()
    /**
     * Guarded the same way as the config change listeners: the set is locked during notification,
     * and each callback's failure is logged separately.
     */
    val updateListeners: MutableSet<ConfigUpdateListener> = HashSet()
    /**
     * One core thread, at most one thread and an unbounded queue, so submitted tasks run one at a
     * time in submission order. Together with the timeout enabled in `init`, the thread exits
     * after 30 idle seconds and a new one starts for the next task.
     */
    val executor = ConfigThreadPool(
        1, 1,
        30L, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )
    /**
     * The same instance is handed to the registry hook on every `start` call, and only when a hook
     * exists.
     */
    val sharedCallback = CaptureFilter()

    /**
     * Set by `start`. `isEnabled` dereferences it with `!!`, so reading `isEnabled` before `start`
     * has stored a non-null source throws `NullPointerException`.
     */
    @Volatile
    var configSourceA: ConfigSourceProvider? = null
    /**
     * Set by `initHostConfig`, even to null, which replaces any earlier source.
     */
    @Volatile
    var configSourceB: ConfigSourceProvider? = null

    /**
     * A null value means the enabled state has not been read yet. Once set, it is never cleared in
     * this class.
     */
    @Volatile
    var isEnabledFlag: Boolean? = null

    var application: Application? = null

    var settings: ConfigSettings? = null

    init {
        executor.allowCoreThreadTimeOut(true)
    }

    /**
     * Reads the source's flag once and caches it, so later changes on the source are not seen. The
     * check and the set are not locked, so two threads racing on first use may both read the
     * source.
     */
    val isEnabled: Boolean
        get() {
            if (isEnabledFlag == null) isEnabledFlag = configSourceA!!.isEnabled
            return isEnabledFlag!!
        }

    /**
     * The reporter callback and the fetcher's source and application are assigned before `fetch(0,
     * true)`, so that call already sees them. With `deferFetch` true, nothing is fetched here. The
     * reported cost is elapsed nanoseconds as a string and includes the fetch when it runs:
     * 2,500,000 ns is sent as "2500000" under "config_center_init".
     */
    fun start(application: Application, configSource: ConfigSourceProvider?, deferFetch: Boolean) {
        val startTime = System.nanoTime()
        this.application = application
        configSourceA = configSource
        val reporter = ConfigEventReporter.instance
        reporter.callback = ConfigEventCallback(this)
        val fetcher = ConfigFetcher.getInstance()
        fetcher.configSource = configSource
        fetcher.application = application
        if (!deferFetch) {
            fetcher.fetch(0, true)
        }
        val event = ConfigEvent()
        event.name = "config_center_init"
        val cost = (System.nanoTime() - startTime).toString()
        event.params["cost"] = cost
        reporter.onEvent(event)
        val hook = ConfigHookRegistry.instance.hook
        if (hook != null) {
            hook.register(sharedCallback)
        }
    }

    /**
     * The factory is initialized only when the source is enabled and its `provider()` returns
     * non-null. `provider()` is called twice, and the second result is the one initialized.
     */
    fun initHostConfig(context: Context, configSource: ConfigSourceProvider?) {
        configSourceB = configSource
        if (configSourceB != null) {
            if (!configSourceB!!.isEnabled || configSourceB!!.provider() == null) return
            val factory = configSourceB!!.provider()
            factory!!.init(context)
        }
    }

    /**
     * A null listener is ignored, and a listener already in the key's list (by `equals`) is not
     * added again. A key that exists but maps to null is left untouched. Exceptions are logged,
     * never thrown.
     */
    fun addListener(key: String, listener: CleanupAction?) {
        if (listener == null) return
        synchronized(listenersByKey) {
            try {
                val listeners: MutableList<CleanupAction>?
                if (listenersByKey.containsKey(key)) {
                    listeners = listenersByKey[key]
                    if (listeners == null) return
                } else {
                    listeners = ArrayList()
                    listenersByKey[key] = listeners
                }
                if (!listeners.contains(listener)) listeners.add(listener)
            } catch (e: Exception) {
                ConfigLogger.log("FetchAB/ConfigManager", e)
            }
        }
    }

    /**
     * Removes one matching entry. Dropping the key when its list empties means a later
     * `addListener` creates a fresh list.
     */
    fun removeListener(key: String, listener: CleanupAction?) {
        if (listener == null) return
        synchronized(listenersByKey) {
            try {
                val listeners = listenersByKey[key] ?: return
                listeners.remove(listener)
                if (listeners.isEmpty()) listenersByKey.remove(key)
            } catch (e: Exception) {
                ConfigLogger.log("FetchAB/ConfigManager", e)
            }
        }
    }

    // ---- Data Listeners ----

    fun notifyDataListeners(
        priority: DataPriority, delta: ConfigDelta?, updateType: UpdateType,
    ) {
        // Only priority and update type reach listeners, not the delta. No catch surrounds the
        // callback, so a throwing listener stops the remaining ones and propagates to the apply
        // method.
        for (listener in dataListeners) listener.onUpdate(priority, updateType)
    }

    fun dispatchDataListeners(priority: DataPriority, updateType: UpdateType) {
        // Second phase, called by the apply methods after values are stored. As in
        // `notifyDataListeners`, an exception from one listener ends the loop.
        for (listener in dataListeners) listener.onDispatch(priority, updateType)
    }

    // ---- Config Change Listeners ----

    fun notifyConfigListeners(delta: ConfigDelta?) {
        // The lock is held across every callback, so another thread changing this set waits until
        // all listeners have run.
        synchronized(configChangeListeners) {
            for (listener in configChangeListeners) {
                try {
                    listener.onChange(delta)
                } catch (t: Throwable) {
                    ConfigLogger.log("FetchAB/ConfigManager", t)
                }
            }
        }
    }

    // ---- Update Listeners ----

    fun notifyUpdateListeners() {
        // Runs from `applyConfigUpdate` on FINISH and FIRST_FINISH stages, whether or not any new
        // data arrived.
        synchronized(updateListeners) {
            for (listener in updateListeners) {
                try {
                    listener.onConfigUpdated()
                } catch (t: Throwable) {
                    ConfigLogger.log("FetchAB/ConfigManager", t)
                }
            }
        }
    }

    /**
     * A null or empty key set does nothing. Each list is copied under the lock, so listeners added
     * or removed afterwards do not affect this round, and the main-looper task never needs the
     * lock. Both apply methods pass every registered key rather than only the keys that changed.
     */
    fun notifyChangedConfigs(changedKeys: Set<String>?) {
        AbMockLog.log("notifyChangedConfigs: $changedKeys")
        if (changedKeys != null && changedKeys.isNotEmpty()) {
            val listenerMap: MutableMap<String, List<CleanupAction>> = HashMap()
            synchronized(listenersByKey) {
                for ((key, listenerList) in listenersByKey) {
                    val copy: MutableList<CleanupAction> = ArrayList(listenerList)
                    listenerMap[key] = copy
                }
            }
            // The keys and the copied lists are handed to `HandlerUtils.postToHandler` with a
            // handler bound to the main looper, instead of running on the calling thread.
            val handler = BPEAHandler(Looper.getMainLooper())
            val task: Runnable = PairArgRunnable(changedKeys, listenerMap, 37)
            HandlerUtils.postToHandler(handler, task)
        }
    }

    fun checkConfigSource() {
        if (configSourceA != null) {
            configSourceA!!.javaClass
        }
    }

    // Applies a stored snapshot and, when creative experiment preloading is on, moves the preloaded values into the cache.
    fun storeStart(snapshot: ConfigSnapshot) {
        // The stored flag can only switch preloading on here; a false value leaves
        // `preloadEnabled` as it was. The snapshot is then applied as a FINISH with
        // `localDataLoaded` false, so no executor task is scheduled at the end of that call.
        val remote = SettingsPrefs.getBoolean(
            AppContextProvider.getContext(),
            "preload_ab_setting_creative_exp",
            false
        )
        if (remote) {
            CreativeExpCache.preloadEnabled = true
        }
        applyConfigUpdate(false, snapshot, FetchStage.FINISH, UpdateType.GET_ALL_UPDATE)
        if (CreativeExpCache.preloadEnabled) {
            CreativeExpPreloader.load()
            // An empty boolean map in the cache is taken as a sign it was never filled. If it
            // already holds any boolean, the preloader's values are neither copied nor cleared.
            if (CreativeExpCache.instance.booleanValues.size <= 0) {
                val booleanValues = LinkedHashMap<String, Boolean>()
                val intValues = LinkedHashMap<String, Int>()
                val longValues = LinkedHashMap<String, Long>()
                val floatValues = LinkedHashMap<String, Float>()
                val doubleValues = LinkedHashMap<String, Double>()
                val stringValues = LinkedHashMap<String, String>()
                // When the preloader reports it was cleared, all six cache maps are replaced by
                // empty maps.
                if (!CreativeExpPreloader.cleared) {
                    // Copying into fresh `LinkedHashMap`s keeps insertion order and keeps the
                    // values alive after `CreativeExpPreloader.clear()` runs below.
                    for ((key, value) in CreativeExpPreloader.booleanValues) booleanValues[key] = value
                    for ((key, value) in CreativeExpPreloader.longValues) longValues[key] = value
                    for ((key, value) in CreativeExpPreloader.intValues) intValues[key] = value
                    for ((key, value) in CreativeExpPreloader.floatValues) floatValues[key] = value
                    for ((key, value) in CreativeExpPreloader.doubleValues) doubleValues[key] = value
                    for ((key, value) in CreativeExpPreloader.stringValues) stringValues[key] = value
                }
                CreativeExpPreloader.clear()
                // `notifyChanged` is called both before and after the swap. The six assignments
                // happen under the cache instance's lock, so readers that lock it see all maps
                // replaced together.
                CreativeExpCache.instance.notifyChanged()
                synchronized(CreativeExpCache.instance) {
                    CreativeExpCache.instance.booleanValues = booleanValues
                    CreativeExpCache.instance.longValues = longValues
                    CreativeExpCache.instance.doubleValues = doubleValues
                    CreativeExpCache.instance.floatValues = floatValues
                    CreativeExpCache.instance.intValues = intValues
                    CreativeExpCache.instance.stringValues = stringValues
                }
                CreativeExpCache.instance.notifyChanged()
            }
        }
    }

    /**
     * Stage decides the steps. FIRST notifies and dispatches high-priority data only. FINISH
     * notifies all-data and config listeners, refreshes settings, posts per-key and update
     * listeners, and dispatches all-data. FIRST_FINISH does both sets, high priority first. Value
     * writing, JSON storage and meta handling run for every stage.
     */
    fun applyConfigUpdate(
        localDataLoaded: Boolean, snapshot: ConfigSnapshot,
        fetchStage: FetchStage, updateType: UpdateType,
    ) {
        val startTime = System.currentTimeMillis()
        // The delta wraps only the snapshot's remote delta. Config change listeners receive it,
        // while data listeners get just the priority and update type.
        val delta = ConfigDelta(null, snapshot.remoteDelta)
        if (fetchStage == FetchStage.FIRST || fetchStage == FetchStage.FIRST_FINISH) notifyDataListeners(
            DataPriority.HIGH_PRIORITY_DATA,
            delta, updateType
        )
        if (fetchStage == FetchStage.FINISH || fetchStage == FetchStage.FIRST_FINISH) {
            notifyDataListeners(DataPriority.ALL_DATA, delta, updateType)
            notifyConfigListeners(delta)
        }
        val lynxConfig = snapshot.lynxConfig
        val saveLynxStart = System.currentTimeMillis()
        if (lynxConfig != null) {
            val keys = snapshot.keys
            val size = lynxConfig.size()
            // An empty object skips the whole key pass, including the final `removeKeys` and
            // `sync`.
            if (size != 0) {
                if (AbTestKeyProvider.keyList.isEmpty()) AbTestKeyProvider.reset()
                val configMap = AbConfigRegistry.configMapB
                // Each key registered in `configMapB` has its entry's "val" written to
                // `PlayerConfigStore` by the registered type, after `removeKey` is called for it.
                // A registered key with no entry or no "val" has its stored value removed, so
                // values missing from a snapshot do not linger. `continue` skips that removal.
                for (entry in configMap.entries) {
                    val key = entry.key
                    val item = entry.value
                    when (item.type) {
                        ConfigType.BOOLEAN -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    // `getAsJsonPrimitive` and `getAsJsonObject` throw
                                    // `ClassCastException` when the element has another shape. The
                                    // catch logs it with the key, and the stored value is left as
                                    // it was.
                                    val v = json.getAsJsonPrimitive("val")
                                    if (v != null) {
                                        // Numbers map to a boolean by nonzero test (2 gives true,
                                        // 0 gives false). Other primitives go through Gson's
                                        // `asBoolean`, which parses strings, so "TRUE" gives true
                                        // and "yes" gives false.
                                        if (v.isNumber) {
                                            PlayerConfigStore.repo
                                                .putBoolean(key, v.asInt != 0)
                                        } else {
                                            PlayerConfigStore.repo
                                                .putBoolean(key, v.asBoolean)
                                        }
                                        continue
                                    }
                                }
                                PlayerConfigStore.repo.removeValue(key)
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.INT -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    val v = json.getAsJsonPrimitive("val")
                                    if (v != null) {
                                        // Booleans become 1 or 0. Numbers go through `asInt`,
                                        // which truncates, so 3.7 is stored as 3. A non-numeric
                                        // string throws `NumberFormatException`, which is caught
                                        // and logged.
                                        if (v.isBoolean) {
                                            PlayerConfigStore.repo
                                                .putInt(key, if (v.asBoolean) 1 else 0)
                                        } else {
                                            PlayerConfigStore.repo
                                                .putInt(key, v.asInt)
                                        }
                                        continue
                                    }
                                }
                                PlayerConfigStore.repo.removeValue(key)
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.LONG -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    // `get` instead of `getAsJsonPrimitive` accepts any element
                                    // here. An explicit JSON null or an object makes `asLong`
                                    // throw, which is caught and logged. The long is written
                                    // through `storage()` directly rather than a repo put method.
                                    val v = json.get("val")
                                    if (v != null) {
                                        val store = PlayerConfigStore.repo
                                        val value = v.asLong
                                        store.storage().putLong(key, value)
                                        continue
                                    }
                                }
                                PlayerConfigStore.repo.removeValue(key)
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.DOUBLE -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    val v = json.get("val")
                                    if (v != null) {
                                        val store = PlayerConfigStore.repo
                                        val value = v.asDouble
                                        store.storage().putDouble(key, value)
                                        continue
                                    }
                                }
                                PlayerConfigStore.repo.removeValue(key)
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.FLOAT -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    val v = json.get("val")
                                    if (v != null) {
                                        val store = PlayerConfigStore.repo
                                        val value = v.asFloat
                                        store.storage().putFloat(key, value)
                                        continue
                                    }
                                }
                                PlayerConfigStore.repo.removeValue(key)
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.STRING -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    // An explicit JSON null "val" is a `JsonNull`, not Kotlin
                                    // null, so `asString` throws and the catch logs it instead of
                                    // storing anything.
                                    val v = json.get("val")
                                    if (v != null) {
                                        PlayerConfigStore.repo
                                            .putString(key, v.asString)
                                        continue
                                    }
                                }
                                // An entry that exists but has no "val" stores a null string,
                                // while a key absent from the object removes the stored value. The
                                // distinction lets a present-but-empty entry override defaults.
                                if (lynxConfig.has(key)) {
                                    PlayerConfigStore.repo.putString(key, null)
                                } else {
                                    PlayerConfigStore.repo.removeValue(key)
                                }
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        ConfigType.STRING_ARRAY -> {
                            val desc = "key: $key"
                            try {
                                AbTestKeyProvider.removeKey(lynxConfig, key)
                                val json = lynxConfig.getAsJsonObject(key)
                                if (json != null) {
                                    val v = json.get("val")
                                    if (v != null) {
                                        val store = PlayerConfigStore.repo
                                        // The array is parsed with the repo's own Gson instance
                                        // into `Array<String>`. Handling of null or empty input is
                                        // left to `GsonProtectorUtils.fromJson`.
                                        val gson = store.gson()
                                        store.putStringArray(
                                            key,
                                            GsonProtectorUtils.fromJson(
                                                gson,
                                                v,
                                                Array<String>::class.java
                                            )
                                        )
                                        continue
                                    }
                                }
                                if (lynxConfig.has(key)) {
                                    PlayerConfigStore.repo.putStringArray(key, null)
                                } else {
                                    PlayerConfigStore.repo.removeValue(key)
                                }
                            } catch (t: Throwable) {
                                ConfigLogger.log(
                                    "PreciseExposureManager",
                                    Throwable("cause: $t--message: $desc", t)
                                )
                            }
                        }

                        else -> AbTestKeyProvider.removeKeyOnly(lynxConfig, key)
                    }
                }
                // Second pass over every key in the object: entries whose "type" reads as the
                // string "1" and that are not registered in `configMapB` go through `removeKey`. A
                // numeric type 1 also matches, because `asString` renders it as "1", but 1.0 does
                // not.
                for (otherKey in lynxConfig.keySet()) {
                    val obj = lynxConfig.getAsJsonObject(otherKey)
                    var type: String? = null
                    if (obj != null) {
                        val primitive = obj.getAsJsonPrimitive("type")
                        if (primitive != null) {
                            type = primitive.asString
                        }
                    }
                    if ("1" == type && !configMap.containsKey(otherKey)) {
                        AbTestKeyProvider.removeKey(
                            lynxConfig,
                            otherKey
                        )
                    }
                }
                // The snapshot's own key list is removed after both passes, and then
                // `AbTestKeyProvider.sync` runs once for the whole update.
                AbTestKeyProvider.removeKeys(keys)
                AbTestKeyProvider.sync()
            }
        }
        val configJson = snapshot.lynxJson
        val hasLynxJson = configJson != null
        val saveJsonStart = System.currentTimeMillis()
        // With the feature flag on, the parser also keeps the object itself. Values, types and
        // extras are stored in that order. "config_center_saved" is set only when all three
        // succeed, because any throw skips straight to the outer catch.
        if (hasLynxJson) {
            try {
                if (PlayerFeatureToggle.flag) ConfigJsonParser.value = configJson
                ConfigJsonParser.storeValues(configJson)
                ConfigJsonParser.storeTypes(configJson)
                ConfigJsonParser.storeExtras(configJson)
                try {
                    PlayerConfigStore.repo
                        .putBoolean("config_center_saved", true)
                } catch (t: Throwable) {
                    ConfigLogger.log("SaveConfigValue", t)
                }
            } catch (t: Throwable) {
                ConfigLogger.log("SaveConfigValue", t)
            }
        }
        val saveJsonEnd = System.currentTimeMillis()
        val metaJson = snapshot.metaJson
        // Meta handling is handed to `ConfigTaskRunner` under the "ConfigMetaDataManager" name, so
        // it need not complete before this method returns.
        if (metaJson != null) {
            val metaDataManager = ConfigMetaDataManager.instance
            ConfigTaskRunner.execute(
                "ConfigMetaDataManager",
                "",
                ConfigMetaDataCallback(metaDataManager, metaJson)
            )
        }
        // Starts true and only becomes false on a FINISH stage without a remote delta. On FIRST it
        // is never read.
        var hasRemoteDelta = true
        if (fetchStage == FetchStage.FINISH || fetchStage == FetchStage.FIRST_FINISH) {
            if (snapshot.remoteDelta != null) {
                val cacheStart = System.currentTimeMillis()
                snapshot.cacheKey = ConfigHolder.createKey(snapshot.remoteDelta)
            } else {
                hasRemoteDelta = false
            }
            // Settings refresh and per-key posts need new data, either JSON or a remote delta. For
            // example, a FINISH snapshot carrying neither still notifies update listeners, but
            // nothing else.
            if (hasLynxJson || hasRemoteDelta) {
                val changedKeys: Set<String>
                // The key set is copied under the lock so it stays fixed while
                // `notifyChangedConfigs` copies the lists.
                synchronized(listenersByKey) { changedKeys = HashSet(listenersByKey.keys) }
                SettingRefresher.instance().refresh()
                notifyChangedConfigs(changedKeys)
            }
            notifyUpdateListeners()
        }
        // Dispatch runs after every write above, mirroring the notify order at the start:
        // FIRST_FINISH dispatches high priority before all data.
        if (fetchStage == FetchStage.FIRST) dispatchDataListeners(
            DataPriority.HIGH_PRIORITY_DATA,
            updateType
        ) else if (fetchStage == FetchStage.FINISH) dispatchDataListeners(
            DataPriority.ALL_DATA,
            updateType
        ) else if (fetchStage == FetchStage.FIRST_FINISH) {
            dispatchDataListeners(DataPriority.HIGH_PRIORITY_DATA, updateType)
            dispatchDataListeners(DataPriority.ALL_DATA, updateType)
        }
        // A background follow-up runs only when local data was loaded and the stage is FINISH or
        // FIRST_FINISH. The task receives this core and the constant 185.
        if (localDataLoaded && (fetchStage == FetchStage.FINISH || fetchStage == FetchStage.FIRST_FINISH)) executor.execute(
            SingleArgRunnable(this, 185)
        )
        val endTime = System.currentTimeMillis()
    }

    /**
     * Wraps raw JSON in a snapshot and applies it as a full FINISH update with `localDataLoaded`
     * false, so listeners fire but no executor follow-up is queued.
     */
    fun applyConfigJson(json: JsonObject) {
        val builder = CdnConfigBuilder()
        builder.json = json
        applyConfigUpdate(false, ConfigSnapshot(builder), FetchStage.FINISH, UpdateType.GET_ALL_UPDATE)
    }

    /**
     * Request-based path. It clears stale values for every key in `delta.keys`, sorts each entry
     * of `delta.json` into groups, starts a background task, and saves launch keys and then
     * non-launch keys on this thread. It waits for the latch, then refreshes settings and
     * dispatches by stage. Unlike `applyConfigUpdate`, it never calls the update listeners.
     */
    fun applyLibraConfigUpdate(
        request: FetchRequest,
        delta: ConfigDelta?,
        stage: FetchStage,
        updateType: UpdateType
    ) {
        val startTime = System.currentTimeMillis()
        val config = request.json
        if (stage == FetchStage.FIRST || stage == FetchStage.FIRST_FINISH) notifyDataListeners(
            DataPriority.HIGH_PRIORITY_DATA,
            delta,
            updateType
        )
        if (stage == FetchStage.FINISH || stage == FetchStage.FIRST_FINISH) {
            notifyDataListeners(DataPriority.ALL_DATA, delta, updateType)
            notifyConfigListeners(delta)
        }
        // `delta` must be non-null despite its type. A null throws here, after the data and config
        // listeners were already notified.
        val changedKeys = delta!!.keys
        val localConfigs = AbConfigRegistry.configMap
        val cdnConfigs = AbConfigRegistry.configMapB
        val pluginPredicates = ConfigPluginRegistry.instance().plugins
        val pluginConfigs = HashMap<String?, ConfigItem?>()
        // Only plugins whose map value is false contribute their config maps. Each map is copied
        // first, and a later plugin overwrites an earlier one for the same key.
        for ((plugin, enabled) in pluginPredicates) {
            if (!enabled) {
                val map = plugin.configMap
                if (map != null) {
                    pluginConfigs.putAll(HashMap(map))
                }
            }
        }
        val selfConfigs = delta.json
        // Turned off here and not turned back on anywhere in this method.
        AbSettingsStore.syncEnabled = false
        if (changedKeys != null) {
            val abConfigKeys = AbTestKeyProvider.keyHolder.keys()
            val libConfigKeys = ConfigMetaDataManager.instance.keyStore().keys()
            // Every changed key is dropped from the remote-key store, the settings repo, and the
            // local key cache and pending set. Keys known to the key holder or the meta key store
            // also get the extra removals below.
            for (key in changedKeys) {
                if (abConfigKeys.contains(key)) {
                    AbTestKeyProvider.keyHolder.remove(key)
                    if (AbTestKeyProvider.flag) AbTestKeyProvider.keySet.value.remove(key)
                }
                AbRemoteKeys.instance.removeValue(key)
                AbSettingsStore.repo.removeValue(key)
                val localKeyStore = AbLocalKeys.instance.store
                localKeyStore.cache.remove(key)
                localKeyStore.pendingKeys.remove(key)
                if (libConfigKeys.contains(key)) ConfigMetaDataManager.instance.save(key, null, selfConfigs, null)
            }
        }
        val selfTasks = ArrayList<ConfigCandidate>()
        val tasks1 = ArrayList<String>()
        val tasks2 = ArrayList<String>()
        val syncKeys = ArrayList<String>()
        val abTestKeys = ArrayList<String>()
        val latch = CountDownLatch(1)
        if (selfConfigs != null) {
            val parseStart = System.currentTimeMillis()
            // Sorting, for example: {"type":"1","vid":"v9"} with no CDN config becomes a candidate
            // and then falls through to the local lookup. If the local registry holds the key with
            // `isLaunch` true, it joins `tasks1`. A CDN-configured non-launch key joins the
            // candidates, `abTestKeys` and `tasks2`. A key found nowhere joins `syncKeys`.
            for (key in selfConfigs.keySet()) {
                val obj = selfConfigs.getAsJsonObject(key) ?: continue
                // Entries with no "type" are skipped entirely and join no group.
                val typeAttr = obj.getAsJsonPrimitive("type") ?: continue
                // Type 21 entries only carry a vid, which is copied into the request's json.
                if (typeAttr.isNumber && typeAttr.asInt == 21) {
                    val vidValue = obj.getAsJsonPrimitive("vid")
                    if (config != null) config.add(key, vidValue)
                    continue
                }
                val libConfig = cdnConfigs[key]
                var vid: String? = null
                // A numeric type 1 matches too, since its `asString` is "1".
                if ("1" == typeAttr.asString) {
                    val vidObj = obj.getAsJsonPrimitive("vid")
                    if (vidObj != null) vid = vidObj.asString
                }
                if (libConfig != null || vid != null) {
                    selfTasks.add(ConfigCandidate(libConfig, vid, key))
                    if (libConfig != null) {
                        abTestKeys.add(key)
                        if (!libConfig.isLaunch) {
                            tasks2.add(key)
                            continue
                        }
                        tasks1.add(key)
                        continue
                    }
                }
                // Keys found in the local registry count toward `abTestKeys`, while keys found
                // only among plugin configs do not.
                var localItem = localConfigs[key]
                if (localItem == null) {
                    localItem = pluginConfigs[key]
                    if (localItem == null) {
                        syncKeys.add(key)
                        continue
                    }
                } else abTestKeys.add(key)
                if (localItem.isLaunch) {
                    tasks1.add(key)
                } else {
                    tasks2.add(key)
                }
            }
        }
        // Submitted before this thread's saving begins and run on the single executor thread. The
        // latch is handed to the task and awaited at the end of the try block, so the saving phase
        // does not finish until it reaches zero.
        executor.execute(
            MultiArgRunnable(
                syncKeys,
                abTestKeys,
                request,
                latch,
                selfConfigs,
                4
            )
        )
        try {
            val applyStart = System.currentTimeMillis()
            // Candidates are written before any key is saved. Launch keys registered only in the
            // CDN map find no fallback and are skipped. String-array keys fetch their current
            // value typed as `Array<String>`, and all other keys fetch it untyped.
            for (task in selfTasks) AbTestKeyProvider.putCandidate(task.key, task.item, task.value)
            for (taskKey in tasks1) {
                var fallback = localConfigs[taskKey]
                if (fallback == null) fallback = pluginConfigs[taskKey]
                if (fallback == null) continue
                ConfigSaver.save(
                    taskKey,
                    fallback,
                    selfConfigs,
                    if (fallback!!.type === ConfigType.STRING_ARRAY)
                        SettingRefresher.instance().fetch(Array<String>::class.java, taskKey, null)
                    else SettingRefresher.instance().fetch(null, taskKey, null)
                )
            }
            // When `request.flag` is false, the request's keys are removed before syncing. When it
            // is true, they are kept.
            val sync = request.flag
            val removedKeys = request.keys
            if (AbTestKeyProvider.keyList.isEmpty()) AbTestKeyProvider.reset()
            if (!sync) AbTestKeyProvider.removeKeys(removedKeys)
            AbTestKeyProvider.sync()
            // Non-launch keys are saved according to their registered type. A null type throws at
            // `!!`, which ends the block before `latch.await`.
            for (taskKey in tasks2) {
                var fallback = localConfigs[taskKey]
                if (fallback == null) fallback = pluginConfigs[taskKey]
                if (fallback == null) continue
                when (fallback.type!!) {
                    ConfigType.BOOLEAN -> ConfigHolder.saveBoolean(selfConfigs, taskKey)
                    ConfigType.INT -> ConfigHolder.saveInt(selfConfigs, taskKey)
                    ConfigType.LONG -> ConfigHolder.saveLong(selfConfigs, taskKey)
                    ConfigType.DOUBLE -> ConfigHolder.saveDouble(selfConfigs, taskKey)
                    ConfigType.FLOAT -> ConfigHolder.saveFloat(selfConfigs, taskKey)
                    ConfigType.STRING -> ConfigHolder.saveString(selfConfigs, taskKey)
                    ConfigType.STRING_ARRAY -> ConfigHolder.saveStringArray(selfConfigs, taskKey)
                    else -> ConfigHolder.saveOther(selfConfigs, taskKey)
                }
            }
            latch.await()
        } catch (t: Throwable) {
        }
        try {
            // The saved flag is written even when the block above stopped early.
            AbSettingsStore.repo.putBoolean("libra_config_center_saved", true)
        } catch (t: Throwable) {
            ErrorReporter.reportError(t)
        }
        if (stage == FetchStage.FINISH || stage == FetchStage.FIRST_FINISH) SettingRefresher.instance()
            .refresh()
        // FIRST only dispatches high-priority data and posts no per-key listeners. A stage other
        // than the three handled ones returns before any dispatch or posting.
        if (stage == FetchStage.FIRST) {
            dispatchDataListeners(DataPriority.HIGH_PRIORITY_DATA, updateType)
        } else {
            if (stage == FetchStage.FINISH) dispatchDataListeners(
                DataPriority.ALL_DATA,
                updateType
            ) else if (stage == FetchStage.FIRST_FINISH) {
                dispatchDataListeners(DataPriority.HIGH_PRIORITY_DATA, updateType)
                dispatchDataListeners(DataPriority.ALL_DATA, updateType)
            } else {
                val endTime = System.currentTimeMillis()
                return
            }
            val listenerKeys: Set<String>
            synchronized(listenersByKey) { listenerKeys = HashSet(listenersByKey.keys) }
            notifyChangedConfigs(listenerKeys)
            // The follow-up task, with constant 184, is queued only when `request.flagB` is set,
            // and runs behind any earlier executor work.
            if (request.flagB) executor.execute(SingleArgRunnable(this, 184))
        }
        val endTime = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ABSettingsCore? = null

        @JvmStatic
        fun log(str: String) {
            // `lazyHolder.value` is read before parsing, so the holder is created even when
            // `parseKeys` returns null. In that case only the syncs run.
            val config = AbTestKeyProvider.lazyHolder.value
            val keys = ConfigJsonHolder.parseKeys(str)
            if (keys != null) config.keyStore.config(keys)
            AbTestKeyProvider.sync()
            AbTestKeyProvider.sync()
        }

        @JvmStatic
        fun saveKeys(list: List<String>, remove: Boolean) {
            for (key in list) {
                AbTestKeyProvider.putKey(key, remove)
            }
        }

        @JvmStatic
        fun getInstance(): ABSettingsCore {
            if (instance == null) {
                synchronized(ABSettingsCore::class.java) {
                    if (instance == null) instance =
                        ABSettingsCore()
                }
            }
            return instance!!
        }

        @JvmStatic
        fun runSafely(config: CdnConfig) {
            val cacheMap = ConfigCache.map
            val task = CdnVersionIdCleanupTask(config)
            try {
                task.call()
            } catch (t: Throwable) {
                ConfigLogger.log("", Throwable("cause: $t--message: ", t))
            }
        }
    }
}
