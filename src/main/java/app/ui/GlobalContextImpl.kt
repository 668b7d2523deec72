/*
 * Keeps a process-wide key-value store whose entries are GlobalContextBean objects, and dotted
 * keys such as "a.b.c" walk through nested maps. putData turns incoming values into bridge types
 * with convertArray, convertList and convertMap, then writes them through putEntry. When a value
 * changes, putData notifies the observers carried over from the old bean: callbacks are invoked,
 * and each LynxView receives one global event. addObserver creates missing levels and placeholder
 * beans, so observers can register before any data exists, while removeObserver only looks entries
 * up. Every bean's observer map is guarded by synchronizing on that map.
 */
package app.ui

import android.os.SystemClock
import android.util.Log
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableArray
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.WritableArray
import com.zenlafen.react.bridge.WritableMap
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.ECMMKGlobalContextCallback
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class GlobalContextImpl : GlobalContext2 {

    companion object {
        /** Copies the values held by the beans in [source] into [target], keeping nested maps nested. */
        fun unwrapInto(
            source: Map<out Any?, Any?>,
            target: MutableMap<Any?, Any?>
        ) {
            // Entries that are neither maps nor beans are dropped, and so is a bean holding null.
            // For example, {"a": Bean(1), "b": {"c": Bean(2)}, "d": 5} becomes {"a": 1, "b": {"c":
            // 2}}.
            source.forEach { (k, v) ->
                when {
                    v is Map<*, *> -> {
                        val nested = mutableMapOf<Any?, Any?>()
                        unwrapInto(v, nested)
                        target[k] = nested
                    }

                    v is GlobalContextBean -> {
                        (v as GlobalContextBean?)?.value?.let { target[k] = it }
                    }
                }
            }
        }
    }

    /**
     * Holds top-level entries, which are either beans or nested ConcurrentHashMaps created by
     * dotted keys. release empties this map, but the map object itself stays.
     */
    val store by lazy {
        ConcurrentHashMap<String, Any>()
    }
    /**
     * Supplies observer ids for every key in this instance, so ids are unique per instance; the
     * first id is "1000", then "1001", and so on.
     */
    private val nextId = AtomicInteger(1000)

    /**
     * Both paths call ServiceLocator.ensureLoaded first. If the resolved service is null, the cast
     * at the end throws instead of returning null.
     */
    private fun applicationDependencyService(): IApplicationDependencyService {
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator.ensureLoaded()
            val start = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            // The start time is taken before creation, so the monitor receives the creation
            // duration along with the interface name, the implementing class and whether creation
            // succeeded.
            ServiceCreationMonitor.onServiceCreated(
                start,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator.ensureLoaded()
            service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        return service as IApplicationDependencyService
    }

    override fun exportData(): JavaOnlyMap? {
        val service = applicationDependencyService()
        // The snapshot is produced only in debug builds or when the channel equals "local_test";
        // otherwise the result is null.
        if (!service.isDebug()) {
            val ch = applicationDependencyService().getChannel()
            if ("local_test" != ch) {
                return null
            }
        }
        val out = JavaOnlyMap()
        // A top-level bean contributes its raw value, a nested map is flattened through
        // unwrapInto, and any other value is skipped.
        for ((key, value) in store) {
            when {
                value is GlobalContextBean -> {
                    (value as GlobalContextBean?)?.let { out.put(key, it.value) }
                }

                value is Map<*, *> -> {
                    (value as? MutableMap<Any?, Any?>)?.let { src ->
                        val flat = mutableMapOf<Any?, Any?>()
                        unwrapInto(src, flat)
                        out.put(key, flat)
                    }
                }
            }
        }
        return out
    }

    override fun setData(data: Map<String, Any>) {
        for ((key, value) in data) {
            // Each entry is written on its own with NATIVE scope, so each changed key triggers its
            // own round of notifications.
            putData(key, value, StorageScope.NATIVE, emptyMap())
        }
    }

    override fun putData(
        key: String,
        value: Any?,
        scope: StorageScope,
        extra: Map<String, Any?>?
    ) {
        val finalVal = when {
            value == null -> null
            // Arrays, lists and maps are rebuilt recursively as JavaOnlyArray or JavaOnlyMap, but
            // values that already are those bridge types are not rebuilt here.
            value is Array<*> -> convertArray(value as Array<Any?>)
            value is List<*> && value !is JavaOnlyArray -> convertList(value)
            value is Map<*, *> && value !is JavaOnlyMap -> convertMap(value as Map<String, Any?>?)
            value is JSONObject -> JsonConverter.convert(value)
            // Primitives, strings and the readable or writable bridge types are stored as they
            // are.
            value is Int || value is Double || value is Float || value is Long || value is String ||
                value is Boolean || value is Byte || value is Short || value is ReadableMap ||
                value is WritableMap || value is ReadableArray || value is WritableArray -> value

            else -> {
                buildString {
                    append("GlobalContext, ")
                    append("checkAndConvertFormat, not support, type=")
                    append(value::class)
                    append(" value=")
                    append(value)
                    append(", ")
                    append(Log.getStackTraceString(Throwable()))
                    append('}')
                }
                // For an unsupported type, an INVALID_VALUE error is reported, but the original
                // value is still stored unchanged.
                PerfLogger.logError()
                ErrorReporter.reportGlobalContextError(
                    dataEventType = DataEventType.SET_DATA,
                    code = ErrorCode.INVALID_VALUE,
                    key = key,
                    scope = scope,
                    extra = extra
                )
                value
            }
        }

        // For a dotted key whose parent maps exist but whose leaf is missing, findEntry returns a
        // fresh bean holding null, so this takes the update branch, not the insert branch.
        val existing = findEntry(key)
        if (existing != null) {
            // The comparison uses equals, so writing an equal value notifies no one. The
            // replacement bean reuses the old observer map, so registrations survive the write.
            if (existing.value != finalVal) {
                putEntry(key, GlobalContextBean(finalVal, existing.observers))
                val observers = existing.observers
                // This is the same lock that addObserver and removeObserver take, so the observer
                // set cannot change while notifications are being sent.
                synchronized(observers) {
                    // If one LynxView is registered under several ids, it receives the event only
                    // once per change, while callbacks run once per registration.
                    val sentToLynxViews = mutableSetOf<Any>()
                    observers.values.forEach { observer ->
                        if (applicationDependencyService().isDebug()) {
                            PerfLogger.logPerf(
                                "ec_mmk_data",
                                "TTKECMMKGlobalContextImpl, notifyDataChange, observer=$observer, newData=$finalVal"
                            )
                        }
                        when (observer) {
                            is ECMMKGlobalContextCallback -> observer.invoke(finalVal)
                            is LynxView -> if (sentToLynxViews.add(observer)) {
                                // The payload is an array holding one map from the full key,
                                // dotted if it was given that way, to the new value.
                                observer.sendGlobalEvent(
                                    "ecMixMallGlobalContextDataChange",
                                    JavaOnlyArray.of(JavaOnlyMap.from(mapOf(key to finalVal)))
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // A new key starts with an empty observer map and notifies no one.
            putEntry(key, GlobalContextBean(finalVal, HashMap()))
        }

        // The blank-key check runs after the write, so a blank key is stored and then reported
        // with INVALID_PARAMS.
        if (key.isBlank()) {
            ErrorReporter.reportGlobalContextError(
                dataEventType = DataEventType.SET_DATA,
                code = ErrorCode.INVALID_PARAMS,
                key = key,
                scope = scope,
                extra = extra
            )
        }
    }

    override fun getData(key: String, scope: StorageScope, extra: Map<String, Any?>?): Any? {
        val bean = findEntry(key)
        // A missing key and a key stored as null both produce null.
        val value = bean?.value

        if (key.isBlank()) {
            ErrorReporter.reportGlobalContextError(
                dataEventType = DataEventType.GET_DATA,
                code = ErrorCode.INVALID_PARAMS,
                key = key,
                scope = scope,
                extra = extra
            )
        }
        return value
    }

    override fun getDataBatch(
        keys: List<String>,
        scope: StorageScope,
        extra: Map<String, Any?>?
    ): JavaOnlyMap? {
        val map = JavaOnlyMap()
        for (key in keys) {
            // Keys that are not found are left out, but a found key holding null is put with a
            // null value.
            findEntry(key)?.let { map.put(key, it.value) }
            if (key.isBlank()) {
                ErrorReporter.reportGlobalContextError(
                    dataEventType = DataEventType.GET_DATA,
                    code = ErrorCode.INVALID_PARAMS,
                    key = key,
                    scope = scope,
                    extra = extra
                )
            }
        }
        // Returns null instead of an empty map when none of the keys is found.
        return if (map.isEmpty()) null else map
    }

    override fun addObserver(
        key: String,
        observer: Any?,
        scope: StorageScope,
        extra: Map<String, Any?>?
    ): String? {
        // A null observer returns null without any error report.
        observer ?: return null
        // For "a.b", a missing store["a"] becomes a new map, and "b" inside it gets a placeholder
        // bean holding null. If a level holds a bean instead of a map, the cast yields null and an
        // error is reported.
        val bean = if (key.contains(".")) {
            val keys = key.split(".")
            var current: MutableMap<String, Any>? = store
            for (i in 0 until keys.size - 1) {
                current = current?.getOrPut(keys[i]) { ConcurrentHashMap<String, Any>() } as? MutableMap<String, Any>
            }
            current?.getOrPut(keys.last()) {
                GlobalContextBean(null, HashMap())
            } as? GlobalContextBean
        } else {
            store.getOrPut(key) {
                GlobalContextBean(null, HashMap())
            } as? GlobalContextBean
        }
        val observerId: String? = if (bean != null) {
            val observers = bean.observers
            synchronized(observers) {
                // The id is taken inside the lock, together with the insertion.
                val observerId = nextId.getAndIncrement().toString()
                observers[observerId] = observer
                observerId
            }
        } else {
            null
        }
        return observerId.also {
            if (it == null) {
                ErrorReporter.reportGlobalContextError(
                    dataEventType = DataEventType.OBSERVER_DATA,
                    code = ErrorCode.INVALID_PARAMS,
                    key = key,
                    scope = scope,
                    extra = extra
                )
            }
        }
    }

    override fun removeObserver(
        key: String,
        observerId: String,
        scope: StorageScope,
        extra: Map<String, Any?>?
    ): Boolean {
        // Unlike addObserver, this lookup creates nothing; the walk stops at the first level that
        // is missing or is not a map.
        val bean = if (key.contains(".")) {
            val keys = key.split(".")
            var current: MutableMap<String, Any>? = store
            for (i in 0 until keys.size - 1) {
                current = current?.get(keys[i]) as? MutableMap<String, Any>
                if (current == null) {
                    break
                }
            }
            current?.get(keys.last()) as? GlobalContextBean
        } else {
            store[key] as? GlobalContextBean
        }
        // An unknown observer id returns false without a report; errors are reported only when the
        // entry itself is not found.
        val removed = if (bean != null) {
            val observers = bean.observers
            synchronized(observers) {
                observers.remove(observerId) != null
            }
        } else {
            false
        }
        if (bean == null) {
            ErrorReporter.reportGlobalContextError(
                dataEventType = DataEventType.UNOBSERVER_DATA,
                code = ErrorCode.INVALID_PARAMS,
                key = key,
                scope = scope,
                extra = extra
            )
        }
        return removed
    }

    override fun release() {
        // Observer maps are discarded along with their beans, but nextId is not reset, so ids keep
        // rising.
        store.clear()
    }

    /**
     * If a nested conversion throws, runCatching swallows the exception and that element is
     * omitted, so the result can be shorter than the input.
     */
    fun convertArray(arr: Array<Any?>): JavaOnlyArray {
        val out = JavaOnlyArray()
        for (element in arr) {
            when (element) {
                is List<*> -> runCatching { out.add(convertList(element)) }
                is Map<*, *> -> runCatching {
                    out.add(convertMap(element as Map<String, Any?>?))
                }

                is Array<*> -> runCatching {
                    out.add(convertArray(element as Array<Any?>))
                }

                else -> out.add(element)
            }
        }
        return out
    }

    /**
     * The same rules as convertArray apply, and elements keep their index order.
     */
    fun convertList(list: List<*>): JavaOnlyArray {
        val out = JavaOnlyArray()
        for (i in list.indices) {
            when (val element = list[i]) {
                is List<*> -> runCatching { out.add(convertList(element)) }
                is Map<*, *> -> runCatching {
                    out.add(convertMap(element as Map<String, Any?>?))
                }

                is Array<*> -> runCatching {
                    out.add(convertArray(element as Array<Any?>))
                }

                else -> out.add(element)
            }
        }
        return out
    }

    fun convertMap(map: Map<String, Any?>?): JavaOnlyMap {
        // A null map gives an empty JavaOnlyMap, and a key whose nested conversion throws is left
        // out.
        map ?: return JavaOnlyMap()
        val out = JavaOnlyMap()
        for (key in map.keys) {
            when (val value = map[key]) {
                is List<*> -> runCatching { out.put(key, convertList(value)) }
                is Map<*, *> -> runCatching {
                    out.put(key, convertMap(value as Map<String, Any?>?))
                }

                is Array<*> -> runCatching {
                    out.put(key, convertArray(value as Array<Any?>))
                }

                else -> out.put(key, value)
            }
        }
        return out
    }

    /**
     * While walking a dotted key, a bean whose value is a mutable map is unwrapped so the walk can
     * continue inside it, and a missing or non-map level returns null. A missing leaf still
     * returns a new bean holding null, and a raw leaf value is wrapped in a bean with a fresh
     * observer map.
     */
    fun findEntry(key: String): GlobalContextBean? {
        if (!key.contains(".")) {
            return store[key] as? GlobalContextBean
        }
        val keys = key.split(".")
        var current: MutableMap<String, Any> = store
        for (i in 0 until keys.size - 1) {
            var next = current[keys[i]]
            if (next is GlobalContextBean) {
                next = (next as GlobalContextBean?)?.value
            }
            current = next as? MutableMap<String, Any> ?: return null
        }
        val last = current[keys.last()]
        return if (last is GlobalContextBean) {
            last
        } else {
            GlobalContextBean(last, HashMap())
        }
    }

    /**
     * An undotted key replaces the top-level entry directly.
     */
    fun putEntry(key: String, bean: GlobalContextBean) {
        if (!key.contains(".")) {
            store[key] = bean
            return
        }
        val keys = key.split(".")
        var current: MutableMap<String, Any> = store
        // Missing levels are created here. Unlike findEntry, this loop does not look inside beans.
        // A level that is not a map ends the call without writing.
        for (i in 0 until keys.size - 1) {
            val k = keys[i]
            val next = current[k] ?: ConcurrentHashMap<String, Any>().also { current[k] = it }
            current = next as? MutableMap<String, Any> ?: return
        }
        // The leaf is overwritten whatever it held before, including a nested map.
        current[keys.last()] = bean
    }
}
