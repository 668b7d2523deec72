/*
 * Keeps aggregated rows for one feature. Each row holds a distinct aggregate value. The rows live
 * either as maps in records or inside the EventArray nativeStore, chosen by nativeMode. Input
 * flows from process into aggregate, which matches stream rules by event name and then either
 * updates matching rows or appends a new one. After that it calls applyElimination to drop rows by
 * age and by count. applyElimination(true) then calls saveToDisk or hands a CacheTaskRunnable to
 * an executor, and saveToDisk writes the rows under cacheKey. For disk_cache items the constructor
 * reads that same key back, so the stored format and the loader must stay in step. query prunes
 * again once the elimination window has passed, then filters the rows. The aggregate calls made by
 * process, query's pruning and saveToDisk all lock on the instance.
 */
package app.ui

import runnables.CacheTaskRunnable

import android.os.Looper
import android.util.ArrayMap

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.tiktok.ttm.TTMParamData

import java.lang.reflect.Type
import java.util.Collections

import kotlin.jvm.internal.AwS148S0201000_23
import kotlin.jvm.internal.AwS158S0101000_23
import kotlin.jvm.internal.AwS165S1100000_23
import kotlin.jvm.internal.AwS17S1100100_23
import kotlin.jvm.internal.AwS27S1110000_23
import kotlin.jvm.internal.AwS53S2100000_23
import kotlin.jvm.internal.AwS550S0100000_23

import org.json.JSONObject

/**
 * key becomes the prefix of cacheKey. encrypted controls whether saved payloads are encrypted.
 * useArrayMap picks the map class for map-mode rows. nativeMode decides whether rows live in
 * nativeStore or in records for the whole life of the instance.
 */
class PolymerizationFeatureCache(item: FeatureItem, key: String?, encrypted: Boolean, useArrayMap: Boolean, nativeMode: Boolean) : BaseFeature(
    item
) {
    /**
     * Always FeatureConfig3.INSTANCE, assigned in the init block. The constructor casts it back to
     * FeatureConfig3 to reach its gson. Every metrics, report and storage call in this class goes
     * through it.
     */
    @JvmField
    val host: FeatureHost
    /**
     * When true, saveToDisk encrypts the payload with CipherUtils before storing it. Loading
     * decrypts when this flag is true, or when CipherUtils.isEncrypted reports the stored text as
     * encrypted. Otherwise the stored text is used as is.
     */
    @JvmField
    val encrypted: Boolean
    /**
     * Picks the map class for map-mode rows. When true, rows loaded from disk and new rows are
     * ArrayMap instances. When false, loaded rows are copied into LinkedHashMap and new rows are
     * HashMap.
     */
    @JvmField
    val useArrayMap: Boolean
    /**
     * Every method branches on this flag. When true, aggregate and applyElimination work only on
     * nativeStore. In that mode records is written only by query, as a copy rebuilt from
     * nativeStore on each call.
     */
    @JvmField
    val nativeMode: Boolean

    /**
     * Map-mode rows in the order they were added, with new entries appended at the end.
     * applyElimination replaces the whole list with a new synchronized list, so code must not keep
     * a reference to an old list and expect it to change. The field is declared before the init
     * block, so it already exists when the constructor loads rows into it.
     */
    @JvmField
    var records: MutableList<MutableMap<String, Any?>> = Collections.synchronizedList(ArrayList<MutableMap<String, Any?>>())
    /**
     * Native-mode rows. aggregate scans this from the last index down to 0. The constructor
     * replaces it with the parsed disk copy only when parsing returns a non-null result.
     */
    @JvmField
    var nativeStore: EventArray = EventArray()

    /**
     * Built from key, a dot and item.name; for example, key "home" with name "clicks" gives
     * "home.clicks". It is the storage key for loading, saving and erasing, and the key for every
     * metrics entry of this feature.
     */
    @JvmField
    val cacheKey: String
    /**
     * Millis of the last disk write. Starting at 0 lets the first saveToDisk call pass the
     * interval check.
     */
    @JvmField
    var lastDiskSaveTime: Long = 0
    /**
     * Millis of the last applyElimination run, whichever path triggered it. query compares it with
     * the elimination window to decide whether to prune again.
     */
    @JvmField
    var lastEliminationTime: Long = 0
    /**
     * Runs after the property initializers above it, so records, nativeStore and both timestamps
     * are set before loading starts. Inside this block, encrypted refers to the constructor
     * parameter.
     */
    init {
        this.host = FeatureConfig3.INSTANCE
        this.encrypted = encrypted
        this.useArrayMap = useArrayMap
        this.nativeMode = nativeMode
        this.cacheKey = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(key).append('.').append(item.name))
        // Both loading and the CacheTaskRunnable post below happen only when the item's rule names
        // the disk_cache type. Any other item starts with empty stores and never touches storage
        // here.
        val diskType = (if (item.rule != null) item.rule.cacheType else null)
        if (diskType != null && diskType == "disk_cache") {
            if (item.name != null) {
                val keva = ConfigStore3.getKeva()
                // A missing store gives null and a missing key gives the empty default. Either one
                // skips loading entirely, leaving the stores empty.
                val raw = (if (keva != null) keva.getString(this.cacheKey, "") else null)
                if (raw != "" && raw != null) {
                    val begin = System.currentTimeMillis()
                    try {
                        // The Type from MapArrayListTypeCopy tells fromJson to build a list of
                        // string-keyed maps.
                        val listType: Type = MapArrayListTypeCopy().getType()
                        // Decrypts if the instance is configured for encryption or if
                        // CipherUtils.isEncrypted reports raw as encrypted. Otherwise the plain
                        // text goes to the parser unchanged.
                        val textIn: String? = (if (encrypted == true || CipherUtils.isEncrypted(raw) == true) CipherUtils.decrypt(raw) else raw)
                        if (nativeMode == true) {
                            // A null parse result keeps the empty EventArray created by the field
                            // initializer.
                            val parsed = NativeContainerParser.parse(textIn)
                            if (parsed != null) this.nativeStore = parsed
                        } else {
                            // Each parsed map is copied into the class chosen by useArrayMap
                            // before it is added. This way loaded rows and rows created later by
                            // aggregate share the same map behaviour.
                            val parsedList = (host as FeatureConfig3).gson.fromJson<ArrayList<MutableMap<String, Any?>>>(textIn, listType)
                            for (map in parsedList) {
                                if (this.useArrayMap == true) {
                                    this.records.add(MapUtils2.toArrayMap(map))
                                    continue
                                }
                                this.records.add(LinkedHashMap(map))
                            }
                        }
                        // Prunes the loaded rows by age and count straight away. Passing false
                        // means the pruned result is not written back during construction. The
                        // call also stamps lastEliminationTime.
                        this.applyElimination(false)
                        val cost = System.currentTimeMillis() - begin
                        // When metrics are enabled, success is reported as code 200 together with
                        // the elapsed time of decrypting, parsing and pruning.
                        if (host.getMetrics().isEnabled()) {
                            host.getMetrics().setDeserializeCost(cost, this.cacheKey)
                            host.getMetrics().reportDeserialize(200, this.cacheKey)
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception while decrypting, parsing or pruning erases the stored
                        // value under cacheKey, so the next construction finds nothing to load. It
                        // also reports code 16 when metrics are enabled. In map mode, rows added
                        // before the exception stay in records.
                        host.getKeva()?.erase(this.cacheKey)
                        val cost = System.currentTimeMillis() - begin
                        if (host.getMetrics().isEnabled() == true) {
                            host.getMetrics().setDeserializeCost(cost, this.cacheKey)
                            host.getMetrics().reportDeserialize(16, this.cacheKey)
                        }
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder().append("print stack trace: ").append(ExceptionFormatter.format(e))
                        )
                    }
                }
            }
            // Posted for every disk_cache item, even when item.name is null, nothing was stored,
            // or loading failed.
            host.post(CacheTaskRunnable(
                this,
                74
            ))
        }
    }

    /**
     * Returns the rows that match filter. withEliminationCheck matters only in native mode. If it
     * is set and filter is null, or holds neither filter_key nor operation, the nativeStore object
     * itself is returned rather than a filtered list.
     */
    override fun query(filter: JSONObject?, withEliminationCheck: Boolean): Any {
        val rule = item.rule
        var elimination = (rule?.elimination)
        if (elimination != null) {
            val window = (elimination.lastTime)
            // A window of 0 or less turns off re-pruning here. Example: lastTime 600 gives 600000
            // ms, so if the last elimination ran more than ten minutes ago, applyElimination(true)
            // runs under the instance lock. That call prunes by count as well, and may persist the
            // result.
            if (window > 0) {
                val windowMs = window * 1000
                if (System.currentTimeMillis() - this.lastEliminationTime > windowMs) synchronized(this) {
                    this.applyElimination(true)
                }
            }
        }
        if (withEliminationCheck && this.nativeMode == true) {
            // Callers on this path get the live store, not a copy.
            if (filter.let { it?.opt("filter_key") } == null && (filter == null || filter.opt("operation") == null)) return this.nativeStore
        }
        // In native mode records is overwritten on every query with a copy taken from nativeStore.
        // The filter therefore always sees the current native rows, but in map form.
        if (this.nativeMode == true) {
            System.currentTimeMillis()
            val store = this.nativeStore
            val result = store.tryCatch(AwS550S0100000_23(store, 339))
            @Suppress("UNCHECKED_CAST")
            val list = if (result is List<*>) result as MutableList<MutableMap<String, Any?>> else null
            this.records = MapUtils7.copyList(Collections.synchronizedList(list))
        }
        // In map mode this filters the live rows. In native mode it filters the copy made just
        // above.
        return EventQueryUtils.queryRecords(this.records, filter)
    }

    /**
     * Returns false without metrics when host.isValid rejects the input. Input that is neither
     * streamed nor batched, or has no params, returns false and reports product result 1 when
     * reporting is on.
     */
    override fun process(inputBuffer: Any?): Boolean {
        if (!this.host.isValid(inputBuffer)) return false
        // Read once per input, so every item of a batch is aggregated with the same reporting
        // setting.
        val reportMetrics = host.getMetrics().reporter.isOn()
        if ((host.isStreamed(inputBuffer) == true && host.hasParams(inputBuffer) == true) || (host.isBatched(inputBuffer) == true && host.hasParams(inputBuffer) == true)) {
            val params = this.host.paramsOf(inputBuffer)
            // Only TTMParamData items are used. Type 1 holds an array whose items are aggregated
            // one by one, each under its own lock on this, so query or saveToDisk can run between
            // items. Types 0 and 10 are aggregated as a single item, and any other type is
            // skipped.
            val processed = params?.forEach {
                if (it is TTMParamData) {
                    if (it.getType() == 1) {
                        for (i in 0..<it.getArraySize()) {
                            synchronized(this) {
                                aggregate(it.getArrayItem(i), reportMetrics)
                            }
                        }
                    } else if (it.getType() == 10 || it.getType() == 0) {
                        synchronized(this) {
                            aggregate(it, reportMetrics)
                        }
                    }
                }
            }
            // forEach returns Unit, so processed is non-null whenever params is non-null, even if
            // no item was aggregated. In that case host.report receives an empty JSONObject and
            // true is returned. Only a null params list falls through to the false path below.
            if (processed != null) {
                host.report(this.cacheKey, JSONObject())
                return true
            }
            if (reportMetrics == true) {
                host.getMetrics().setProductResult(1, this.cacheKey)
                host.getMetrics().reportProduct(this.cacheKey)
            }
            return false
        } else {
            if (reportMetrics == true) {
                host.getMetrics().setProductResult(1, this.cacheKey)
                host.getMetrics().reportProduct(this.cacheKey)
            }
            return false
        }
    }

    /**
     * Prunes rows first by age, using lastTime in seconds, and then by count, using lastN. Each
     * step is skipped when its value is 0 or less or when the rule has no elimination. It then
     * stamps lastEliminationTime, and with saveToDisk true it persists the rows directly or
     * through an executor task.
     */
    fun applyElimination(saveToDisk: Boolean) {
        // time-based elimination
        val rule = item.rule

        var elimination = (rule?.elimination)
        if (elimination != null) {
            val windowSeconds = elimination.lastTime
            if (windowSeconds > 0) {
                if (this.nativeMode == true) {
                    // Native mode removes expired rows from the store in place. Map mode gets a
                    // new list back from filterExpired and installs it, wrapped as synchronized,
                    // as records.
                    EventQueryUtils.removeExpired(this.nativeStore, windowSeconds)
                } else {
                    this.records = Collections.synchronizedList(EventQueryUtils.filterExpired(windowSeconds,
                        this.records))
                }
            }
        }

        // count-based elimination
        val rule2 = (item.rule)
        if (rule2 != null) {
            val _elimination = (rule2.elimination)
            if (_elimination != null) {
                val limit: Int = _elimination.lastN
                if (limit > 0) {
                    val currentSize =
                        if (this.nativeMode == true) this.nativeStore.size() else this.records.size
                    // Example: lastN 10 with 13 rows leaves 3 surplus rows. Native mode then makes
                    // 3 calls on the store, each passing 0, while map mode rebuilds records from
                    // ListUtils17.takeLast. The loop bound is computed once before the first pass,
                    // so changes to the store's size inside the loop do not change the number of
                    // passes.
                    if (currentSize > limit) {
                        if (this.nativeMode == true) {
                            for (une in 0..<(this.nativeStore.size() - limit)) {
                                this.nativeStore.tryCatch(AwS158S0101000_23(
                                    nativeStore,
                                    0,
                                    3
                                ))
                            }
                        } else {
                            this.records = Collections.synchronizedList(ArrayList(
                                ListUtils17.takeLast(limit, this.records)))
                        }
                    }
                }
            }
        }

        // Stamped even when no elimination rule applied, so query's window check always counts
        // from the latest call.
        this.lastEliminationTime = System.currentTimeMillis()
        if (saveToDisk == true) {
            // When the main looper's thread equals ViewUtils5.mainThread(), a CacheTaskRunnable
            // built with 75 goes to ExecutorProvider6. Otherwise saveToDisk runs on the calling
            // thread. When aggregate is the caller, that thread already holds the instance lock,
            // which saveToDisk takes again reentrantly.
            if (Looper.getMainLooper().getThread() == ViewUtils5.mainThread()) ExecutorProvider6.execute(
                CacheTaskRunnable(
                    this,
                    75
                )
            )
            else this.saveToDisk()
        }
    }

    /**
     * Folds one parameter item into the rows of each stream rule whose eventName equals the item's
     * al_event_key. Rows holding the same aggregate value get their counter raised and their
     * fields merged. If no row matches, a new row is appended. When reporting is on, the
     * accumulated resultCode is reported at the end.
     */
    fun aggregate(data: TTMParamData, reportMetrics: Boolean) {
        val begin = System.currentTimeMillis()
        // result code: +200 per aggregation, +8 on a failed field, +4 (first time +8) on a failed rule, +2 without stream rules
        var resultCode = 0

        // A null key matches only stream rules whose eventName is also null.
        val eventName: String? = data.getStringValue("al_event_key")
        val rules = (if (item.rule != null) item.rule.streams else null)
        if (rules != null) {
            var streamException = 0
            for (streamRule in (rules)) {
                try {
                    if (streamRule.eventName == eventName) {
                        val rule = (item.rule)
                        if (rule != null) {
                            // A rule without aggregatedId is skipped silently and adds nothing to
                            // resultCode.
                            val aggregateId = (rule.aggregatedId)
                            if (aggregateId != null) {
                                // The aggregate value is read from the input under aggregatedParam
                                // when the stream rule sets one. Rows store and compare it under
                                // aggregatedParamAlias, or aggregatedId when no alias is set.
                                // Input and row can therefore use different key names.
                                val aggregateKey: String = if (streamRule.aggregatedParam != null) {
                                    streamRule.aggregatedParam
                                } else aggregateId
                                val aggregateValue = data.getStringValue(aggregateKey)
                                if (this.nativeMode == true) {
                                    var found = false
                                    run {
                                        // The scan runs from the newest event to the oldest and
                                        // does not stop at the first match. Every event carrying
                                        // this aggregate value is updated, and each one adds 200
                                        // to resultCode; elimination runs once after the scan.
                                        var i = nativeStore.size() - 1
                                        while (i > -1) {
                                            val event = nativeStore.getEvent(i)
                                            if (event != null) {
                                                val nativeItem = (item.rule)
                                                val aggregateAlias: String = if (nativeItem != null && nativeItem.aggregatedParamAlias != null) {
                                                    nativeItem.aggregatedParamAlias
                                                } else aggregateId
                                                // The row's aggregate value comes back from the
                                                // store call, and null is compared as the empty
                                                // string. A row with no value therefore matches only
                                                // an empty input value, and a null input value
                                                // matches no row.
                                                val aggregateKeyAlias = event.tryCatch(AwS165S1100000_23(event, aggregateAlias, 4))
                                                if (((if (aggregateKeyAlias != null) aggregateKeyAlias else "") as String) == aggregateValue) {
                                                    val eventAlias = (if (streamRule.alias != null) streamRule.alias else streamRule.eventName)
                                                    // The counter lives under the stream rule's alias,
                                                    // or its eventName when there is no alias. Both
                                                    // branches end at the old count plus one: 0 becomes
                                                    // 1 and 3 becomes 4.
                                                    if (event.getInt(eventAlias, 0) == 0) {
                                                        event.setInt((if (streamRule.alias != null) streamRule.alias else streamRule.eventName), 1)
                                                    } else {
                                                        val currentAlias = (if (streamRule.alias != null) streamRule.alias else streamRule.eventName)
                                                        val count = event.getInt(currentAlias, 0)
                                                        val nextAlias = (if (streamRule.alias != null) streamRule.alias else streamRule.eventName)
                                                        event.setInt(nextAlias, count + 1)
                                                    }

                                                    event.tryCatch(AwS17S1100100_23(event, System.currentTimeMillis(), 1))
                                                    // Each field rule writes under its alias or its
                                                    // filedName. A string field copies non-null text,
                                                    // int and double-like fields either override or sum,
                                                    // and a boolean field stores whether the number is
                                                    // nonzero. The reader results Int.MAX_VALUE,
                                                    // Long.MAX_VALUE and Double.MAX_VALUE count as
                                                    // absent and write nothing. An unlisted filedType is
                                                    // ignored.
                                                    if (streamRule.fileds != null) {
                                                        var firstSetException = 0
                                                        for (fieldRule in (streamRule.fileds)) {
                                                            try {
                                                                when (fieldRule.filedType) {
                                                                    "string" -> {
                                                                        val value = data.getStringValue(fieldRule.filedName)
                                                                        if (value != null) event.tryCatch(AwS53S2100000_23(
                                                                            event,
                                                                            if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName,
                                                                            value,
                                                                            2
                                                                        ))
                                                                        continue
                                                                    }

                                                                    "int" -> {
                                                                        // A classificationMethod other than override or sum
                                                                        // leaves the field untouched.
                                                                        if (fieldRule.classificationMethod == "override") {
                                                                            val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                            if (intVal != Int.MAX_VALUE) event.setInt(
                                                                                (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                intVal
                                                                            )
                                                                        } else if (fieldRule.classificationMethod == "sum") {
                                                                            // Sum example: stored 5 plus incoming 3 gives 8. A
                                                                            // stored 0 is replaced by the incoming value, which
                                                                            // gives the same number as adding.
                                                                            if (event.getInt(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    0
                                                                                ) == 0
                                                                            ) {
                                                                                val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                                if (intVal != Int.MAX_VALUE) event.setInt(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    intVal
                                                                                )
                                                                            } else {
                                                                                val existing = event.getInt(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    0
                                                                                )
                                                                                val incoming = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                                if (incoming != Int.MAX_VALUE) event.setInt(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    existing + incoming
                                                                                )
                                                                            }
                                                                        }
                                                                        continue
                                                                    }

                                                                    "boolean" -> {
                                                                        // Booleans are read as a long: 0 stores false and
                                                                        // any other value, such as 2, stores true.
                                                                        val boolVal = data.getIntValue(fieldRule.filedName)
                                                                        if (boolVal != Long.MAX_VALUE) event.tryCatch(
                                                                            AwS27S1110000_23(
                                                                                event,
                                                                                if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName,
                                                                                boolVal != 0L,
                                                                                1
                                                                            )
                                                                        )
                                                                        continue
                                                                    }

                                                                    "double", "long", "float" -> {
                                                                        // long and float fields go through the double reader
                                                                        // and setDouble, so the row holds them as doubles.
                                                                        // Example: a stored 1.5 summed with 2 gives 3.5.
                                                                        if (fieldRule.classificationMethod == "override") {
                                                                            val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                            if (dblVal != Double.MAX_VALUE) event.setDouble(
                                                                                (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                dblVal
                                                                            )
                                                                        } else if (fieldRule.classificationMethod == "sum") {
                                                                            if (event.getDouble(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    0.0
                                                                                ) == 0.0
                                                                            ) {
                                                                                val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                                if (dblVal != Double.MAX_VALUE) event.setDouble(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    dblVal
                                                                                )
                                                                            } else {
                                                                                val existing = event.getDouble(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    0.0
                                                                                )
                                                                                val incoming = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                                if (incoming != Double.MAX_VALUE) event.setDouble(
                                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                                    existing + incoming
                                                                                )
                                                                            }
                                                                        }
                                                                        continue
                                                                    }
                                                                }
                                                            } catch (ue: java.lang.Exception) {
                                                                // Only the first failing field of this row adds 8.
                                                                // The flag starts at 0 for each matched row, so two
                                                                // matched rows that both have failing fields add 16.
                                                                if (firstSetException == 0) {
                                                                    firstSetException = 1
                                                                    resultCode += 8
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // The updated event is passed back to the store
                                                    // together with its index i.
                                                    this.nativeStore.tryCatch(
                                                        AwS148S0201000_23(
                                                            nativeStore,
                                                            i,
                                                            event,
                                                            2
                                                        )
                                                    )
                                                    // Each matched row adds 200, so one input item
                                                    // matching two rows yields 400 before any error
                                                    // codes.
                                                    resultCode += 200
                                                    if (reportMetrics == true) {
                                                        val elapsed = System.currentTimeMillis() - begin
                                                        host.getMetrics().setProductCost(elapsed, this.cacheKey)
                                                        host.getMetrics().setListLength(
                                                            (if (this.nativeMode == true) this.nativeStore.size() else this.records.size),
                                                            this.cacheKey
                                                        )
                                                        // memoryKb is bytes divided by 1024, so 5120 bytes
                                                        // report as 5.0. A missing metrics entry makes !!
                                                        // throw, and the rule's catch then counts that as a
                                                        // failed rule.
                                                        val memBytes: kotlin.Long =
                                                            if (this.nativeMode == true) nativeStore.getNativeMemorySize() else MapUtils2.sizeOf(
                                                                this.records
                                                            ).toLong()
                                                        host.getMetrics().getProductMetrics(this.cacheKey)!!.memoryKb =
                                                            memBytes / 1024f
                                                    }
                                                    found = true
                                                }
                                            }
                                            // The decrement sits in finally, so every pass moves
                                            // one slot toward index 0 whether or not the row
                                            // matched.
                                            try {
                                            } finally {
                                                --i
                                            }
                                        }
                                    }
                                    // Matched rows are pruned once after the whole scan, so no
                                    // index changes during it. A newly created row is pruned right
                                    // after it is added.
                                    if (found == true) this.applyElimination(true)
                                    if (found == false) {
                                        // A new row starts with counter 1, the aggregate value
                                        // under its alias, and the current millis. Field rules are
                                        // then applied to it.
                                        val newEvent = EventObject()
                                        newEvent.setInt(
                                            (if (streamRule.alias != null) streamRule.alias else streamRule.eventName),
                                            1
                                        )
                                        val newAliasRule = (item.rule)
                                        newEvent.tryCatch(
                                            AwS53S2100000_23(
                                                newEvent,
                                                (if (newAliasRule != null && newAliasRule.aggregatedParamAlias != null) newAliasRule.aggregatedParamAlias else aggregateId),
                                                aggregateValue,
                                                2
                                            )
                                        )
                                        newEvent.tryCatch(
                                            AwS17S1100100_23(newEvent, System.currentTimeMillis(), 1)
                                        )
                                        if (streamRule.fileds != null) {
                                            var paramFieldException = 0
                                            for (fieldRule in (streamRule.fileds)) {
                                                try {
                                                    when (fieldRule.filedType) {
                                                        "string" -> {
                                                            val value = data.getStringValue(fieldRule.filedName)
                                                            if (value != null) newEvent.tryCatch(AwS53S2100000_23(
                                                                newEvent,
                                                                (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                value,
                                                                2
                                                            ))
                                                        }

                                                        "int" -> {
                                                            if (fieldRule.classificationMethod == "override") {
                                                                val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                if (intVal != Int.MAX_VALUE) newEvent.setInt(
                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                    intVal
                                                                )
                                                            } else if (fieldRule.classificationMethod == "sum") {
                                                                // A fresh row normally has no value yet for this
                                                                // field, so the Int.MAX_VALUE default marks it as
                                                                // absent and the incoming value is stored as is.
                                                                // Adding happens only if an earlier key on this row
                                                                // used the same name.
                                                                val existing = newEvent.getInt(
                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                    Int.MAX_VALUE
                                                                )
                                                                if (existing == Int.MAX_VALUE) {
                                                                    val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                    if (intVal != Int.MAX_VALUE) newEvent.setInt(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        intVal
                                                                    )
                                                                } else {
                                                                    val prev = newEvent.getInt(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        Int.MAX_VALUE
                                                                    )
                                                                    val incoming = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                    if (incoming != Int.MAX_VALUE) newEvent.setInt(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        prev + incoming
                                                                    )
                                                                }
                                                            }
                                                        }

                                                        "boolean" -> {
                                                            val boolVal = data.getIntValue(fieldRule.filedName)
                                                            if (boolVal != Long.MAX_VALUE) newEvent.tryCatch(
                                                                AwS27S1110000_23(
                                                                    newEvent,
                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                    boolVal != 0L,
                                                                    1
                                                                )
                                                            )
                                                        }

                                                        "double", "long", "float" -> {
                                                            if (fieldRule.classificationMethod == "override") {
                                                                val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                if (dblVal != Double.MAX_VALUE) newEvent.setDouble(
                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                    dblVal
                                                                )
                                                            } else if (fieldRule.classificationMethod == "sum") {
                                                                // Same absent marker for double-like fields:
                                                                // Double.MAX_VALUE means nothing stored yet.
                                                                val existing = newEvent.getDouble(
                                                                    (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                    Double.MAX_VALUE
                                                                )
                                                                if (existing == Double.MAX_VALUE) {
                                                                    val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                    if (dblVal != Double.MAX_VALUE) newEvent.setDouble(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        dblVal
                                                                    )
                                                                } else {
                                                                    val prev = newEvent.getDouble(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        Double.MAX_VALUE
                                                                    )
                                                                    val incoming = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                    if (incoming != Double.MAX_VALUE) newEvent.setDouble(
                                                                        (if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName),
                                                                        prev + incoming
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (pe: java.lang.Exception) {
                                                    if (paramFieldException == 0) {
                                                        paramFieldException = 1
                                                        resultCode += 8
                                                    }
                                                }
                                            }
                                        }

                                        // Int.MAX_VALUE is passed where the update call above
                                        // passes the row index.
                                        this.nativeStore.tryCatch(
                                            AwS148S0201000_23(
                                                nativeStore,
                                                Int.MAX_VALUE,
                                                newEvent,
                                                2
                                            )
                                        )
                                        // Pruning runs before the metrics below, so setListLength
                                        // reports the size after elimination.
                                        this.applyElimination(true)
                                        resultCode += 200
                                        if (reportMetrics == true) {
                                            val elapsed = System.currentTimeMillis() - begin
                                            host.getMetrics().setProductCost(elapsed, this.cacheKey)
                                            host.getMetrics().setListLength(
                                                (if (this.nativeMode == true) this.nativeStore.size() else this.records.size),
                                                this.cacheKey
                                            )
                                            val memBytes: kotlin.Long =
                                                if (this.nativeMode == true) nativeStore.getNativeMemorySize() else MapUtils2.sizeOf(
                                                    this.records
                                                ).toLong()
                                            host.getMetrics().getProductMetrics(this.cacheKey)!!.memoryKb =
                                                memBytes / 1024f
                                        }
                                    }
                                } else {
                                    // Map-based aggregation
                                    var found = false
                                    // Every row whose stored aggregate value equals the input
                                    // value is updated, not just the first. The comparison is Any
                                    // equality, so a String value never matches a number stored
                                    // under the same key.
                                    for (row in this.records) {
                                        val aliasRule = (item.rule)
                                        val aggregateAlias: String = if (aliasRule != null && aliasRule.aggregatedParamAlias != null) aliasRule.aggregatedParamAlias else aggregateId
                                        if (row[aggregateAlias] == aggregateValue) {
                                            // A missing counter becomes 1. An Int, or any other
                                            // Number, becomes its int value plus one, so a Double
                                            // 4.0 becomes the Int 5. A non-number value is left as
                                            // it is.
                                            if (row[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)] == null) row[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)] =
                                                1
                                            else {
                                                val existingVal = row[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)]
                                                if (existingVal is Int) {
                                                    row[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)] =
                                                        (existingVal as Number).toInt() + 1
                                                } else if (existingVal is Number) row[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)] =
                                                    (existingVal as Number).toInt() + 1
                                            }
                                            // Each matched row's timestamp key is set to the
                                            // current millis, overwriting the previous value.
                                            row["timestamp"] = System.currentTimeMillis()
                                            if (streamRule.fileds != null) {
                                                var colException = 0
                                                for (fieldRule in (streamRule.fileds)) {
                                                    try {
                                                        when (fieldRule.filedType) {
                                                            "string" -> {
                                                                val value = data.getStringValue(fieldRule.filedName)
                                                                if (value != null) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                    value
                                                            }

                                                            "int" -> {
                                                                if (fieldRule.classificationMethod == "override") {
                                                                    val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                    if (intVal != Int.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                        intVal
                                                                } else if (fieldRule.classificationMethod == "sum") {
                                                                    // Int sum example: existing Int 5 plus incoming 3
                                                                    // gives 8, and an existing Double 2.0 plus incoming
                                                                    // 3 gives the Int 5. An existing value that is not a
                                                                    // Number stays unchanged.
                                                                    if (row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] == null) {
                                                                        val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                        if (intVal != Int.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            intVal
                                                                    } else {
                                                                        val existing = row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)]
                                                                        if (existing is Int) {
                                                                            val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                            if (intVal != Int.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                                (existing as Number).toInt() + intVal
                                                                        } else if (existing is Number) {
                                                                            val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                            if (intVal != Int.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                                (existing as Number).toInt() + intVal
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            "boolean" -> {
                                                                val boolVal = data.getIntValue(fieldRule.filedName)
                                                                // Stored as a real Boolean in the map: a nonzero
                                                                // long gives true, and 0 gives false.
                                                                if (boolVal != Long.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                    (boolVal != 0L)
                                                            }

                                                            "double", "long", "float" -> {
                                                                if (fieldRule.classificationMethod == "override") {
                                                                    val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                    if (dblVal != Double.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                        dblVal
                                                                } else if (fieldRule.classificationMethod == "sum") {
                                                                    if (row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] == null) {
                                                                        val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                        if (dblVal != Double.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            dblVal
                                                                    } else {
                                                                        val existing = row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)]
                                                                        // Double sum example: existing Int 2 plus incoming
                                                                        // 1.5 gives 3.5. An existing non-number stays
                                                                        // unchanged.
                                                                        if (existing is Double) {
                                                                            val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                            if (dblVal != Double.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                                (existing as Number).toDouble() + dblVal
                                                                        } else if (existing is Number) {
                                                                            val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                            if (dblVal != Double.MAX_VALUE) row[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                                (existing as Number).toDouble() + dblVal
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (e: java.lang.Exception) {
                                                        if (colException == 0) {
                                                            colException = 1
                                                            resultCode += 8
                                                        }
                                                    }
                                                }
                                            }
                                            // Pruning runs after each matched row, not once after
                                            // the loop, and every match adds 200.
                                            this.applyElimination(true)
                                            resultCode += 200
                                            if (reportMetrics == true) {
                                                val elapsed = System.currentTimeMillis() - begin
                                                host.getMetrics().setProductCost(elapsed, this.cacheKey)
                                                host.getMetrics().setListLength(
                                                    (if (this.nativeMode == true) this.nativeStore.size() else this.records.size),
                                                    this.cacheKey
                                                )
                                                val memBytes: kotlin.Long =
                                                    if (this.nativeMode == true) nativeStore.getNativeMemorySize() else MapUtils2.sizeOf(
                                                        this.records
                                                    ).toLong()
                                                host.getMetrics().getProductMetrics(this.cacheKey)!!.memoryKb =
                                                    memBytes / 1024f
                                            }
                                            found = true
                                        }
                                    }

                                    if (found == false) {
                                        // New map rows are ArrayMap or HashMap according to
                                        // useArrayMap. They start with counter 1, the aggregate
                                        // value under its alias, and the current timestamp.
                                        val newEntry: MutableMap<String, Any?> =
                                            (if (this.useArrayMap == true) ArrayMap() else HashMap())
                                        newEntry[(if (streamRule.alias != null) streamRule.alias else streamRule.eventName)] = 1
                                        val aliasRule2 = (item.rule)
                                        newEntry[(if (aliasRule2 != null && aliasRule2.aggregatedParamAlias != null) aliasRule2.aggregatedParamAlias else aggregateId)] =
                                            aggregateValue
                                        newEntry["timestamp"] = System.currentTimeMillis()
                                        if (streamRule.fileds != null) {
                                            var setException = 0
                                            for (fieldRule in (streamRule.fileds)) {
                                                try {
                                                    when (fieldRule.filedType) {
                                                        "string" -> {
                                                            val value = data.getStringValue(fieldRule.filedName)
                                                            if (value != null) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                value
                                                        }

                                                        "int" -> {
                                                            if (fieldRule.classificationMethod == "override") {
                                                                val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                if (intVal != Int.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                    intVal
                                                            } else if (fieldRule.classificationMethod == "sum") {
                                                                // The field is normally absent on a fresh entry, so
                                                                // the incoming value is stored directly. Adding
                                                                // happens only if an earlier key on this entry has
                                                                // the same name.
                                                                if (newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] == null) {
                                                                    val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                    if (intVal != Int.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                        intVal
                                                                } else {
                                                                    val existing = newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)]
                                                                    if (existing is Int) {
                                                                        val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                        if (intVal != Int.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            (existing as Number).toInt() + intVal
                                                                    } else if (existing is Number) {
                                                                        val intVal = TtmParamNumbers.getInt(data, fieldRule.filedName)
                                                                        if (intVal != Int.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            (existing as Number).toInt() + intVal
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        "boolean" -> {
                                                            val boolVal = data.getIntValue(fieldRule.filedName)
                                                            if (boolVal != Long.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                (boolVal != 0L)
                                                        }

                                                        "double", "long", "float" -> {
                                                            if (fieldRule.classificationMethod == "override") {
                                                                val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                if (dblVal != Double.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                    dblVal
                                                            } else if (fieldRule.classificationMethod == "sum") {
                                                                if (newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] == null) {
                                                                    val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                    if (dblVal != Double.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                        dblVal
                                                                } else {
                                                                    val existing = newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)]
                                                                    if (existing is Double) {
                                                                        val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                        if (dblVal != Double.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            (existing as Number).toDouble() + dblVal
                                                                    } else if (existing is Number) {
                                                                        val dblVal = TtmParamNumbers.getDouble(data, fieldRule.filedName)
                                                                        if (dblVal != Double.MAX_VALUE) newEntry[(if (fieldRule.alias != null) fieldRule.alias else fieldRule.filedName)] =
                                                                            (existing as Number).toDouble() + dblVal
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (se: java.lang.Exception) {
                                                    if (setException == 0) {
                                                        setException = 1
                                                        resultCode += 8
                                                    }
                                                }
                                            }
                                        }
                                        // Appended at the end of records, after every earlier row,
                                        // and then pruned.
                                        this.records.add(newEntry)
                                        this.applyElimination(true)
                                        resultCode += 200
                                        if (reportMetrics == true) {
                                            val elapsed = System.currentTimeMillis() - begin
                                            host.getMetrics().setProductCost(elapsed, this.cacheKey)
                                            host.getMetrics().setListLength(
                                                (if (this.nativeMode == true) this.nativeStore.size() else this.records.size),
                                                this.cacheKey
                                            )
                                            val memBytes: kotlin.Long =
                                                if (this.nativeMode == true) nativeStore.getNativeMemorySize() else MapUtils2.sizeOf(
                                                    this.records
                                                ).toLong()
                                            host.getMetrics().getProductMetrics(this.cacheKey)!!.memoryKb =
                                                memBytes / 1024f
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ae: java.lang.Exception) {
                    // The first failing rule adds 8 (4 + 4) and each later failing rule adds 4, so
                    // three failing rules give 16. A rule can fail after its row was updated and
                    // 200 added, giving for example 208.
                    if (streamException == 0) resultCode += 4
                    streamException = 1
                    resultCode += 4
                }
            }
        } else {
            // An item whose feature has no stream rules gives result code 2.
            resultCode += 2
        }
        // The product result is reported once per item, after every stream rule has been tried.
        if (reportMetrics == true) {
            host.getMetrics().setProductResult(resultCode, this.cacheKey)
            host.getMetrics().reportProduct(this.cacheKey)
        }
    }

    /**
     * Writes the rows under cacheKey for disk_cache items at most once per diskCacheInternal
     * seconds. A call skipped by that check is not retried, so later changes are written on the
     * next call after the interval. It shares the instance lock with process's aggregate calls and
     * query's pruning.
     */
    @Synchronized
    fun saveToDisk() {
        val cacheType = (if (item.rule != null) item.rule.cacheType else null)
        if (cacheType != null && cacheType == "disk_cache") {
            val interval = (if (item.rule != null) item.rule.diskCacheInternal else 60)
            val now = System.currentTimeMillis()
            // Example: with an interval of 60 and the last save 45 s ago, the call returns without
            // writing. The timestamp is stored before the name check, so an item with a null name
            // also uses up the interval.
            if (now - this.lastDiskSaveTime < (interval * 1000)) return
            this.lastDiskSaveTime = now
            if (item.name != null) {
                // Native mode stores the store's string form, which the constructor reads back
                // through NativeContainerParser. Map mode stores Gson JSON, which is read back
                // with fromJson as a list of maps. A change to either writer needs the matching
                // reader changed too.
                var payload = if (this.nativeMode == true) this.nativeStore.toString() else GsonProtectorUtils.toJson(
                    host.gson,
                    this.records
                )
                payload.toString()
                if (this.encrypted == true) payload = CipherUtils.encrypt(payload)
                // With no store available nothing is written, but the disk metrics below are still
                // reported.
                host.getKeva()?.storeString(this.cacheKey, payload)
                if (host.getMetrics().isEnabled()) {
                    host.getMetrics().getDiskMetrics(this.cacheKey)!!.cost = System.currentTimeMillis() - now
                    host.getMetrics()
                        .getDiskMetrics(this.cacheKey)!!.count = (if (this.nativeMode == true) this.nativeStore.size() else this.records.size)
                    // sizeKb counts two bytes per character of the payload as stored, after any
                    // encryption, so 1536 characters report as 3.0.
                    host.getMetrics()
                        .getDiskMetrics(this.cacheKey)!!.sizeKb = payload.length * 2 / 1024f
                    host.getMetrics().reportDisk(this.cacheKey)
                }
                // Builds a message naming the feature and its current rows: nativeStore in native
                // mode, records otherwise.
                if (this.nativeMode == true) {
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("save TTMIntermediatePolymerizationFeatureInfo useTTMContainer:")
                            .append(item.name).append(" into disk success, value:")
                            .append(this.nativeStore)
                    )
                } else {
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("save TTMIntermediatePolymerizationFeatureInfo:")
                            .append(item.name).append(" into disk success, value:")
                            .append(this.records)
                    )
                }
            }
        }
    }

}
