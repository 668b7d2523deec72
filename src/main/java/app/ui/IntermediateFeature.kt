/*
 * Keeps a list of events from incoming parameter data for one feature, stores it either as a list
 * of maps or in an EventArray container, and can cache it on disk. The constructor reloads the
 * cached list, then eviction trims it. accept passes each matching parameter to saveParam, which
 * builds one record per matching stream rule, appends it, evicts, and reports metrics. queryValue
 * evicts old records, then filters the stored events. evict and saveToDisk share items, container,
 * lastAccessTime and lastSaveTime; evict usually ends by calling saveToDisk, which allows at most
 * one write per interval.
 */
package app.ui

import android.os.Looper
import android.util.ArrayMap
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.tiktok.ttm.TTMParamData
import java.util.Collections
import org.json.JSONObject

/**
 * useContainer chooses which store is live: container when true, items when false. Every add,
 * evict and save branches on it, so only one of the two holds data at a time.
 */
class IntermediateFeature(
    featureItem: FeatureItem,
    configId: String,
    encrypt: Boolean,
    useArrayMap: Boolean,
    useContainer: Boolean
) : BaseFeature2(featureItem) {

    /**
     * The shared host that provides validation, parameter extraction, Gson, the key-value store,
     * metrics and result publishing for every method here.
     */
    val config: FeatureHost = FeatureConfig3.instance
    /**
     * Time of the last disk write attempt in epoch millis. It starts at 0, so the first saveToDisk
     * call is never throttled.
     */
    var lastSaveTime: Long = 0
    /**
     * Set at the end of every evict. queryValue compares it with the elimination lastTime, and
     * because it starts at 0 the first query evicts whenever that rule is set.
     */
    var lastAccessTime: Long = 0

    /** Collected event items. Each item is a Map of field name -> value. */
    var items: MutableList<Map<String, Any?>> = Collections.synchronizedList(mutableListOf())

    /** Whether the disk cache is encrypted. */
    val encrypt: Boolean = encrypt

    /** Whether to use ArrayMap for memory optimization. */
    val useArrayMap: Boolean = useArrayMap

    /** Whether to use TTMContainer storage. */
    val useContainer: Boolean = useContainer

    /** Container storage when useTTMContainer is enabled. */
    var container: EventArray = EventArray()

    /** Key for store and metrics. */
    val key: String = "$configId.${featureItem.name}"

    /**
     * Runs only for the disk_cache cache type. It restores the cached list, then hands
     * config.contentLayout a callback that calls saveToDisk.
     */
    init {
        if (featureItem.rule?.cacheType == "disk_cache") {
            if (featureItem.name != null) {
                // The cache entry is read under the same key that saveToDisk writes, so a restart
                // reloads the last persisted list.
                val keva = ConfigStore3.keva()
                val cachedStr = keva?.getString(key, "")
                if (!cachedStr.isNullOrEmpty()) {
                    val startTime = System.currentTimeMillis()
                    try {
                        val typeToken = MapArrayListType().type
                        var processedStr = cachedStr

                        // Decryption also runs when encrypt is off but the stored text looks
                        // encrypted, so a cache written with encryption on can still be read after
                        // the flag is switched off.
                        if (encrypt || CipherUtils.looksEncrypted(cachedStr)) {
                            processedStr = CipherUtils.decrypt(cachedStr)
                        }

                        // The cache format must match the current useContainer value; text that
                        // the parser or Gson cannot read ends in the catch below.
                        if (useContainer) {
                            NativeContainerParser.parse(processedStr)?.let { container = it }
                        } else {
                            // Each decoded map is copied into the map type that saveParam also
                            // uses, so loaded and newly added records share one representation.
                            @Suppress("UNCHECKED_CAST")
                            val rawList = config.gson().fromJson<ArrayList<Map<String, Any?>>>(processedStr, typeToken) as MutableList<Map<String, Any?>>
                            for (item in rawList) {
                                if (this.useArrayMap) {
                                    items.add(MapUtils2.toArrayMap(item))
                                } else {
                                    items.add(LinkedHashMap(item))
                                }
                            }
                        }

                        // Apply eviction
                        evict("", false)

                        // The cost covers decryption, parsing and eviction; 200 is reported on
                        // this success path and 16 on the failure path.
                        val cost = System.currentTimeMillis() - startTime
                        if (config.metrics().isEnabled()) {
                            config.metrics().setDeserializeCost(cost, key)
                            config.metrics().reportDeserialize(200, key)
                        }
                    } catch (e: Exception) {
                        // A cache entry that fails to load is erased, so the next start does not
                        // try to parse the same text again.
                        config.keva()?.erase(key)
                        val cost = System.currentTimeMillis() - startTime
                        if (config.metrics().isEnabled()) {
                            config.metrics().setDeserializeCost(cost, key)
                            config.metrics().reportDeserialize(16, key)
                        }
                        "print stack trace: ${ExceptionFormatter.format(e)}"
                    }
                }
            }

            // This callback is registered even when the name is null; saveToDisk then returns
            // early.
            config.contentLayout { saveToDisk() }
        }
    }

    /**
     * Handle incoming event param data.
     */
    override fun accept(paramData: Any?): Boolean {
        // Invalid data returns false without reporting any metrics.
        if (!config.validate(paramData)) {
            return false
        }

        val metricsEnabled: Boolean = config.metrics().reporter.isEnabled()

        // Both branches require beginningLayout, so this amounts to (isFlagged or isAny) and
        // beginningLayout.
        if ((config.isFlagged(paramData) && config.beginningLayout(paramData)) ||
            (config.isAny(paramData) && config.beginningLayout(paramData))) {
            // A null params list reports product result 1, the same code as the rejection path at
            // the end.
            val params = config.paramsOf(paramData)
            if (params == null) {
                if (metricsEnabled) {
                    config.metrics().setProductResult(1, key)
                    config.metrics().reportProduct(key)
                }
                return false
            }

            // Only TTMParamData entries are handled. Type 1 is treated as an array and each
            // element is saved; types 10 and 0 are saved whole; any other type is skipped.
            for (data in params) {
                if (data is TTMParamData) {
                    if (data.type == 1) {
                        val size: Int = data.arraySize
                        for (i in 0 until size) {
                            synchronized(this) {
                                saveParam(data.getArrayItem(i), metricsEnabled)
                            }
                        }
                    } else if (data.type == 10 || data.type == 0) {
                        // Each save holds the instance lock, so appends and evictions do not
                        // interleave with queryValue's locked eviction or with saveToDisk, which
                        // is @Synchronized.
                        synchronized(this) {
                            saveParam(data, metricsEnabled)
                        }
                    }
                }
            }

            // An empty JSONObject is published as the result under this feature's key once every
            // parameter has been processed.
            config.putResult(key, JSONObject())
            return true
        }

        // Data rejected by the layout or flag checks reports product result 1 and returns false.
        if (metricsEnabled) {
            config.metrics().setProductResult(1, key)
            config.metrics().reportProduct(key)
        }
        return false
    }

    /**
     * Save a single TTMParamData event into storage.
     *
     * @param paramData The event parameter data
     * @param metricsEnabled Whether product metrics are reported
     */
    fun saveParam(paramData: TTMParamData, metricsEnabled: Boolean) {
        // The al_event_key string picks which stream rules apply; a stream matches only when its
        // eventName equals it.
        val alEventKey: String? = paramData.getStringValue("al_event_key")
        val startTime: Long = System.currentTimeMillis()

        // With no rule or no streams, product result 2 is reported and nothing is stored.
        if (featureItem.rule == null || featureItem.rule?.streams == null) {
            if (metricsEnabled) {
                config.metrics().setProductResult(2, key)
                config.metrics().reportProduct(key)
            }
            return
        }

        // The error code adds up over all matching streams. For example, one stream with a failing
        // field that still stores its record adds 8 + 200 = 208; a second clean stream brings it
        // to 408.
        var errorCode: Int = 0

        // Several streams may share an eventName, so one parameter can produce several records.
        for (streamRule in featureItem.rule?.streams!!) {
            try {
                if (streamRule.eventName != alEventKey) {
                    continue
                }

                // Build data map
                val capacity: Int = (streamRule.fileds?.size ?: 0) + 2
                // The capacity is the number of fields plus 2 for eventName and timestamp; for
                // example, 3 fields give an ArrayMap of 5.
                val data: MutableMap<String, Any?> = if (useArrayMap) {
                    ArrayMap(capacity)
                } else {
                    LinkedHashMap()
                }

                // In container mode the record is built in eventValue and data stays unused;
                // otherwise the reverse.
                val eventValue: EventObject = EventObject()
                if (useContainer) {
                    eventValue["eventName"] = streamRule.alias ?: streamRule.eventName
                    eventValue["timestamp"] = System.currentTimeMillis()
                } else {
                    data["eventName"] = streamRule.alias ?: streamRule.eventName
                    data["timestamp"] = System.currentTimeMillis()
                }

                // Each field is stored under its alias when set, else under its own name. A
                // missing value is skipped, not stored as null.
                if (streamRule.fileds != null) {
                    var exceptionOccurred = false
                    for (filed in streamRule.fileds!!) {

                        try {
                            when (filed.filedType) {
                                "string" -> {
                                    val value: String? = paramData.getStringValue(filed.filedName)
                                    if (value != null) {
                                        if (useContainer) {
                                            eventValue[filed.alias ?: filed.filedName] = value
                                        } else {
                                            data[filed.alias ?: filed.filedName] = value
                                        }
                                    }
                                }
                                "int" -> {
                                    // Int.MAX_VALUE is the value this code skips, so a real value
                                    // equal to it is never stored.
                                    val int64Value = TtmParamNumbers.getInt( paramData, filed.filedName)
                                    if(int64Value != Int.MAX_VALUE){
                                        if (useContainer) {
                                            eventValue.putInt(filed.alias ?: filed.filedName,int64Value)
                                        } else {
                                            data[filed.alias ?: filed.filedName] = int64Value
                                        }
                                    }
                                }

                                "double", "long", "float" -> {
                                    val doubleValue = TtmParamNumbers.getDouble(paramData,filed.filedName)
                                    if(doubleValue != Double.MAX_VALUE){
                                        if (useContainer) {
                                            eventValue.putDouble(filed.alias ?: filed.filedName,doubleValue)
                                        } else {
                                            data[filed.alias ?: filed.filedName] = doubleValue
                                        }
                                    }
                                }
                                "boolean" -> {
                                    // The boolean is read as a long: 0 becomes false, any other
                                    // value true, and Long.MAX_VALUE is skipped.
                                    val boolValue: Long = paramData.getIntValue(filed.filedName)
                                    if(boolValue != Long.MAX_VALUE){
                                        if (useContainer) {
                                            eventValue[filed.alias ?: filed.filedName] = boolValue != 0L
                                        } else {
                                            data[filed.alias ?: filed.filedName] = boolValue != 0L
                                        }
                                    }
                                }
                            }
                        } catch (e : Exception){
                            // However many fields fail, each stream adds 8 at most once, because
                            // exceptionOccurred is reset per stream.
                            if(!exceptionOccurred){
                                exceptionOccurred = true
                                errorCode += 8
                            }
                        }
                    }
                }

                // The record is appended even when some of its fields failed; only an exception
                // outside the field loop drops it.
                if (useContainer) {
                    container.add(eventValue)
                } else {
                    items.add(data)
                }
                // The stream's lastN, if positive, overrides the rule's lastN. saveToDisk defaults
                // to true, so every stored record also tries a disk write, which saveToDisk
                // throttles.
                evict(streamRule.alias ?: streamRule.eventName, lastN = streamRule.er?.lastN ?: 0)

                // 200 is added only after the append and eviction succeed.
                errorCode += 200
                if (metricsEnabled) {
                    // startTime is taken once per call, so for later matching streams the cost
                    // includes the work on earlier streams.
                    val cost: Long = System.currentTimeMillis() - startTime
                    config.metrics().setProductCost(cost, key)
                    config.metrics().setListLength(if (useContainer) container.size() else items.size, key)
                    val memoryKb: Float = if (useContainer) {
                        container.nativeMemorySize / 1024f
                    } else {
                        MapUtils2.estimateSize(items) / 1024f
                    }
                    config.metrics().productEntry(key).memoryKb = memoryKb
                }
            } catch (e : Exception) {
                // Only the first failing stream adds 4; all other increments are multiples of 8
                if(errorCode % 8 != 4){
                    errorCode += 4
                }
            }
        }

        if (metricsEnabled) {
            config.metrics().setProductResult(errorCode, key)
            config.metrics().reportProduct(key)
        }
    }

    /**
     * Query stored event list.
     *
     * @param obj         Query filter parameters
     * @param stringBlock Whether the container itself is returned when container storage is used
     *                    and no filter or operation is given
     */
    override fun queryValue(obj: JSONObject?, stringBlock: Boolean): Any? {
        val elimination = featureItem.rule?.elimination
        // lastTime is in seconds. With 30, eviction runs only if more than 30000 ms have passed
        // since the last evict.
        if (elimination != null && elimination.lastTime > 0 &&
            (System.currentTimeMillis() - lastAccessTime) > elimination.lastTime * 1000) {
            synchronized(this) {
                evict("", true)
            }
        }

        // In container mode, with stringBlock set and neither filter_key nor operation present,
        // the live container is returned itself instead of a filtered list. JSONObject.opt gives
        // null for an absent key.
        if (stringBlock && useContainer && (obj == null || (obj.opt("filter_key") == null && obj?.opt("operation") == null))) {
            return this.container
        }
        
        // In container mode items is reassigned from the container contents on every query, then
        // passed through MapUtils7.copyTracked before filtering.
        if (useContainer) {
            val startTime = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            items = Collections.synchronizedList(container.tryCatch { list -> list }
                    as? MutableList<Map<String, Any?>>) as MutableList<Map<String, Any?>>
            items = MapUtils7.copyTracked(items) as MutableList<Map<String, Any?>>
        }
        
        // Every mode that does not return early ends here, with EventQueryUtils.queryList applying
        // the obj parameters to the list.
        return EventQueryUtils.queryList(items, obj)
    }

    /**
     * Persist current items to disk (with encryption if configured).
     */
    @Synchronized
    fun saveToDisk() {
        // Only the disk_cache type persists; every other cache type returns without touching
        // lastSaveTime.
        if (featureItem.rule?.cacheType != "disk_cache") {
            return
        }

        // The interval is in seconds and defaults to 60. With the default, a call 30 s after the
        // previous attempt returns without writing.
        val diskCacheInternal: Int = featureItem.rule?.diskCacheInternal ?: 60
        val now: Long = System.currentTimeMillis()
        if (now - lastSaveTime < diskCacheInternal * 1000) {
            return
        }
        // The timestamp is updated before the name check, so an attempt that stops because the
        // name is null still starts a new interval.
        lastSaveTime = now

        if (featureItem.name == null) return

        var json: String
        if (useContainer) {
            json = this.container.toString()
        } else {
            json = GsonProtectorUtils.toJson(config.gson(), items)
            json = json.toString()
        }

        // Encryption applies only when encrypt is set; the constructor can read either form back.
        if (encrypt) {
            json = CipherUtils.encrypt(json)
        }

        config.keva()?.storeString(key, json)

        if (config.metrics().isEnabled()) {
            val nowFinal: Long = System.currentTimeMillis()
            config.metrics().diskEntry(key).cost = (nowFinal - now)
            config.metrics().diskEntry(key).count = if (useContainer) container.size() else items.size
            // The size assumes two bytes per character; for example, 5120 characters give 10 KB.
            config.metrics().diskEntry(key).sizeKb = (json.length * 2 / 1024f)
            config.metrics().reportDisk(key)
        }

        if (useContainer) {
            "save TTMIntermediateFeature useTTMContainer:${featureItem.name} into disk success, value:$container"
        } else {
            "save TTMIntermediateFeature:${featureItem.name} into disk success, value:$items"
        }
    }

    /**
     * Evict expired items when config has elimination rules.
     *
     * @param alias Event alias or name (used for batch removal by name)
     * @param saveToDisk Whether to run saveToDisk after eviction
     * @param lastN Number of latest items to keep; when not positive the rule's lastN is used
     */
    fun evict(alias: String, saveToDisk: Boolean = true, lastN: Int = 0) {
        // Age-based removal always runs before the count limit, so records dropped for age do not
        // count toward lastN.
        val elimination = featureItem.rule?.elimination
        if (elimination != null && elimination.lastTime > 0) {
            val lastTime = elimination.lastTime
            if (useContainer) {
                EventQueryUtils.removeExpired(container, lastTime)
            } else {
                items = Collections.synchronizedList(
                    EventQueryUtils.removeExpiredList(lastTime.toLong(), items)
                )
            }
        }
        // An explicit positive lastN wins over the rule's value. Trimming starts only when the
        // whole list is longer than the limit; for example, lastN 3 on 5 items calls
        // keepLatestByName with 3 and the alias.
        if (lastN > 0) {
            val listSize = if (useContainer) container.size() else items.size
            if (listSize > lastN) {
                if (useContainer) {
                    EventQueryUtils.keepLatestByNameInArray(container,alias,lastN)
                } else {
                    items = Collections.synchronizedList(EventQueryUtils.keepLatestByName(lastN, alias, items))
                }
            }
        } else {
            // With no positive lastN passed in, as from the constructor and queryValue, the rule's
            // elimination.lastN applies if it is positive.
            if ((featureItem.rule?.elimination?.lastN ?: 0) > 0) {
                val lastNVal = featureItem.rule?.elimination?.lastN ?: 0
                val listSize = if (useContainer) container.size() else items.size
                if (listSize > lastNVal) {
                    if (useContainer) {
                        EventQueryUtils.keepLatestByNameInArray(container,alias,lastNVal)
                    } else {
                        items = Collections.synchronizedList(EventQueryUtils.keepLatestByName(lastNVal, alias, items))
                    }
                }
            }
        }
        // This timestamp restarts queryValue's age window, even when nothing was removed.
        lastAccessTime = System.currentTimeMillis()
        if (saveToDisk) {
            // If the main looper's thread differs from the thread returned by
            // ViewUtils5.getMainThread, the save runs inline; otherwise it is passed to
            // ExecutorProvider6.execute.
            if (Looper.getMainLooper().thread != ViewUtils5.getMainThread()) {
                saveToDisk()
            } else {
                ExecutorProvider6.execute { saveToDisk() }
            }
        }
    }
}
