/*
 * Caches pending request results in two maps: a HashMap guarded by the store's own monitor, and a
 * ConcurrentHashMap updated only through atomic map operations. It also wraps prefetch responses
 * so that several subscribers can replay one upstream stream. Writers call putCacheHelper or
 * putConcurrentHelper, which first evict expired entries, then derive a key from the preload
 * parameters or from a SHA-256 digest of query and body, and keep any live entry already stored
 * under that key. Readers call getCacheHelper or getConcurrentCacheHelper, which try PREREAD
 * before NORMAL and parameterless entries before parameterized ones; only the concurrent path
 * removes the entry it returns.
 */
package app.ui

import Y.AComparatorS19S0000000_3
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS1S1400200_25
import kotlin.jvm.internal.AwS214S0300000_3
import kotlin.jvm.internal.AwS249S0300000_3
import kotlin.jvm.internal.AwS271S0300000_25
import kotlin.jvm.internal.AwS397S0200000_3
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS4S1400100_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS565S0100000_3

/**
 * 缓存存储——负责本地 HashMap 和并发安全的 ConcurrentHashMap 两种缓存的
 * 读写与过期淘汰操作，并处理预读模式响应的包装（双订阅机制）。
 */
class CacheStore<T> {

    /** 用于启动缓存写入协程的作用域 */
    val scope: CoroutineScope2

    /** 本地缓存池，由 synchronized(this) 保护并发安全 */
    val entries: HashMap<String, CacheEntry<T>>

    /** ConcurrentHashMap 并发安全的缓存池，操作无需 synchronized */
    val concurrentEntries: ConcurrentHashMap<String, CacheEntry<T>>

    /**
     * 主构造函数，初始化两个缓存容器。
     */
    constructor(scopeHolder: ScopeHolder) {
        scope = scopeHolder
        entries = HashMap()
        concurrentEntries = ConcurrentHashMap()
    }

    /**
     * 移除本地缓存中已过期的缓存条目。
     *
     * 调用场景：每次读取/写入操作前调用，惰性清理过期数据。
     */
    fun evictExpired(currentTime: Long) {
        // Must run while the caller holds the lock on this store, because it mutates the plain
        // HashMap; getCacheHelper and putCacheHelper call it inside synchronized(this). Expiry is
        // strict, so an entry whose expiresAt equals currentTime survives.
        val iterator = entries.entries.iterator()

        // Counts removals so that the follow-up calls below run only when at least one entry was
        // dropped.
        val removedCount = IntHolder()
        while (iterator.hasNext()) {
            if (currentTime > iterator.next().value.expiresAt) {
                iterator.remove()
                removedCount.element++
            }
        }
        if (removedCount.element > 0) {
            AwS397S0200000_3(removedCount, this, 71)
            FeatureFlagHolder2.ensureFlag()
        }
    }

    /**
     * 线程安全地移除 ConcurrentHashMap 中已过期的缓存条目。
     *
     * 使用 remove(key, value) 确保只删除确实过期的条目，
     * 避免误删刚更新的新值。
     */
    fun evictConcurrentExpired(currentTime: Long) {
        val removedCount = IntHolder()
        for (entry in concurrentEntries.entries) {
            val key = entry.key
            val value = entry.value
            // remove(key, value) succeeds only if the map still holds this exact entry, so an
            // entry replaced by another thread since iteration began is kept and not counted.
            // ConcurrentHashMap iteration is weakly consistent and does not throw while other
            // threads write.
            if (currentTime > value.expiresAt && concurrentEntries.remove(key, value)) {
                removedCount.element++
            }
        }
        if (removedCount.element > 0) {
            AwS397S0200000_3(removedCount, this, 72)
            FeatureFlagHolder2.ensureFlag()
        }
    }

    /**
     * 判断本地缓存中是否存在指定模式且无自定义参数（即默认缓存条目）的条目。
     */
    fun hasDefaultEntry(mode: CacheMode3): Boolean {
        // Takes no lock itself; both callers already hold the monitor. A null or empty parameter
        // list marks a default entry, and the scan covers every value, so its cost grows with the
        // cache size.
        return entries.values.any { it.mode == mode && it.parameters.isNullOrEmpty() }
    }

    /**
     * 线程安全地移除与指定回调关联的所有缓存条目。
     */
    fun removeByCallback(callback: ValueErrorCollector<ObservableRequest<T>>) {
        // Uses the same monitor as the get and put helpers, so a removal cannot interleave with
        // their evict-then-read steps.
        synchronized(this) {
            val iterator = entries.entries.iterator()

            val removedCount = IntHolder()
            while (iterator.hasNext()) {
                // Matching uses equals on the stored deferred, so every entry sharing that
                // callback is removed, whatever its mode.
                if (iterator.next().value.deferred == callback) {
                    iterator.remove()
                    removedCount.element++
                }
            }
            if (removedCount.element > 0) {
                AwS419S0200000_25(removedCount, callback, 69)
                FeatureFlagHolder2.ensureFlag()
            }
        }
    }

    /**
     * 线程安全地移除 ConcurrentHashMap 中与指定回调关联的所有缓存条目。
     */
    fun removeConcurrentByCallback(callback: ValueErrorCollector<ObservableRequest<T>>) {
        val removedCount = IntHolder()
        for (entry in concurrentEntries.entries) {
            val key = entry.key
            val value = entry.value
            // Same conditional removal as in evictConcurrentExpired: no lock is taken, and an
            // entry swapped in by another thread after it was read is kept.
            if (value.deferred == callback && concurrentEntries.remove(key, value)) {
                removedCount.element++
            }
        }
        if (removedCount.element > 0) {
            AwS419S0200000_25(removedCount, callback, 70)
            FeatureFlagHolder2.ensureFlag()
        }
    }

    /**
     * 将 JSON 数据转换为键有序的规范化文本。
     */
    fun toCanonicalJson(element: JsonElement): String {
        // Null maps to the literal text null, and primitives use Gson's JSON form, so strings come
        // out quoted and escaped.
        if (element is JsonNull) {
            return "null"
        }
        if (element is JsonPrimitive) {
            return element.toString()
        }
        if (element is JsonArray) {
            return ListUtils17.joinToString(
                element.asJsonArray, ",", "[", "]",
                AwS565S0100000_3(this, 280), 24
            )
        }
        // Object members pass through sortedWith before joining, so their output order is set by
        // that comparator rather than by the object's insertion order.
        if (element is JsonObject) {
            val entrySet = element.asJsonObject.entrySet()
            return ListUtils17.joinToString(
                ListUtils17.sortedWith(AComparatorS19S0000000_3(18), entrySet), ",", "{", "}",
                AwS565S0100000_3(this, 281), 24
            )
        }
        // Reached only by JsonElement subclasses other than the four checked above; they fall back
        // to their own toString.
        return element.toString()
    }

    /**
     * 从本地缓存中按模式优先级取出命中的缓存条目。
     *
     * 查找顺序：PREREAD 默认键 → PREREAD 参数匹配 → NORMAL 默认键 → NORMAL 参数匹配。
     *
     * @param query URL 查询参数映射
     * @param body 请求体
     * @return 封装了回调和缓存模式的结果，未命中返回 null
     */
    fun getCacheHelper(query: Map<String, String>?, body: JsonObject?): TakeResult2<T>? {
        // Declared outside the lock so that the value chosen inside synchronized can be returned
        // after the lock is released.
        var result: TakeResult2<T>? = null
        synchronized(this) {
            val currentTime = System.currentTimeMillis()
            evictExpired(currentTime)
            // The digest key is lazy, and the lookups below read it only when hasDefaultEntry
            // reports a default entry for the mode being tried. A cache holding only parameterized
            // entries therefore never hashes the request on this path.
            val defaultKey: LazyOptional<String> = LazyFactory2.lazy(AwS271S0300000_25(body, this, query, 11))
            val preread = CacheMode3.PREREAD
            result = null
            // The map key is the mode's string form, '#', then the 64-character digest. A live
            // PREREAD default entry under this request's digest is returned here; one stored under
            // a different digest gives null, and the search falls through to parameterized PREREAD
            // entries.
            val prereadDefault = if (hasDefaultEntry(preread)) entries[buildKey(preread, defaultKey.value)] else null
            if (prereadDefault != null) {
                AwS552S0100000_25(prereadDefault, 1480)
                FeatureFlagHolder2.ensureFlag()
                // Hits on this map are not removed, so the same deferred keeps being handed out
                // until it expires or removeByCallback drops it.
                result = TakeResult2(prereadDefault.deferred, preread)
            } else {
                // findEntry iterates a HashMap, so if several parameterized entries match, which
                // one is returned is not defined.
                val prereadCustom = findEntry(this, currentTime, query, body, preread)
                if (prereadCustom != null) {
                    AwS552S0100000_25(prereadCustom, 1481)
                    FeatureFlagHolder2.ensureFlag()
                    result = TakeResult2(prereadCustom.deferred, preread)
                } else {
                    // NORMAL is tried only after both PREREAD lookups miss, so a matching
                    // prefetched entry is always chosen over a normal one.
                    val normal = CacheMode3.NORMAL
                    val normalDefault = if (hasDefaultEntry(normal)) entries[buildKey(normal, defaultKey.value)] else null
                    if (normalDefault != null) {
                        AwS552S0100000_25(normalDefault, 1482)
                        FeatureFlagHolder2.ensureFlag()
                        result = TakeResult2(normalDefault.deferred, normal)
                    } else {
                        val normalCustom = findEntry(this, currentTime, query, body, normal)
                        if (normalCustom != null) {
                            AwS552S0100000_25(normalCustom, 1483)
                            FeatureFlagHolder2.ensureFlag()
                            result = TakeResult2(normalCustom.deferred, normal)
                        } else {
                            AwS419S0200000_25(this, defaultKey, 71)
                            FeatureFlagHolder2.ensureFlag()
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * 为预读模式的响应创建包装订阅，将响应数据写入内存缓冲并重放给订阅者。
     *
     * - 新建缓冲区和重放源，构造包装订阅。
     * - 转发请求信息（requestInfo）和附加数据到包装订阅。
     * - 在上游注册请求信息转发器，并启动协程把上游数据写入缓冲区。
     *
     * @param source 上游响应订阅
     * @param isPrefetch 是否为预加载请求
     * @return 预加载时返回包装后的订阅，否则原样返回 source
     */
    @Suppress("UNCHECKED_CAST")
    fun wrapResponse(source: ObservableRequest<T>, isPrefetch: Boolean): ObservableRequest<T> {
        // Only prefetch responses are wrapped; normal ones are returned unchanged and never
        // buffered.
        val cacheMode = if (isPrefetch) CacheMode3.PREREAD else CacheMode3.NORMAL
        if (cacheMode != CacheMode3.PREREAD) {
            return source
        } else {
            FeatureFlagHolder2.ensureFlag()
            // The buffer is shared: the coroutine launched below writes into it and ReplaySource
            // reads from it, each under the buffer's monitor.
            val buffer = GenericBuffer<T>()
            val replaySource = ReplaySource(buffer)
            // Subscribers of the returned wrapper first get every event buffered so far replayed,
            // then later events live, so a late subscriber still sees the start of the stream.
            val wrapper = ObservableRequest<T>(replaySource, true)
            var currentRequestInfo: RequestInfo? = null
            // Reading requestInfo may throw; the failure is swallowed and treated as no info yet.
            try {
                currentRequestInfo = source.requestInfo
            } catch (ignored: Throwable) {
            }
            AwS271S0300000_25(source, wrapper, currentRequestInfo, 12)
            FeatureFlagHolder2.ensureFlag()
            if (currentRequestInfo != null) {
                try {
                    // Copies the info known at this moment; later changes arrive through the
                    // forwarder installed below.
                    wrapper.requestInfo = currentRequestInfo
                    AwS552S0100000_25(wrapper, 1484)
                    FeatureFlagHolder2.ensureFlag()
                } catch (e: Throwable) {
                    ErrorEvent2(e, 92)
                    FeatureFlagHolder2.ensureFlag()
                }
            }
            try {
                // A failure to copy the attachment is ignored, and wrapping still goes ahead.
                wrapper.attachment = source.attachment
            } catch (ignored: Throwable) {
            }

            try {
                // Installed after the initial copy, so that later requestInfo updates on source
                // reach wrapper. If installing fails, the wrapper keeps only the snapshot taken
                // above.
                source.requestInfoListener = RequestInfoForwarder(
                    wrapper as ObservableRequest<Any>,
                    source as ObservableRequest<Any>
                )
            } catch (e: Throwable) {
                ErrorEvent2(e, 93)
                FeatureFlagHolder2.ensureFlag()
            }
            // Reads the upstream into the buffer on the default dispatcher; the wrapper is
            // returned at once without waiting for any data.
            CoroutineLauncher6.launch(
                scope,
                CoroutineDispatchers.defaultDispatcher,
                null,
                ChunkStreamWrapCoroutine(source, buffer, null),
                2
            )
            return wrapper
        }
    }

    /**
     * 将 preload 参数列表拼接为缓存键，各参数之间用 & 分隔。
     */
    fun listToString(body: JsonObject?, params: List<*>?, query: Map<String, String>?): String {
        // Each parameter is turned into text by a transform that captures body, this store and
        // query, and the results are joined with &. A null list is replaced by an empty one.
        // findEntry recomputes this same string to match later requests against a parameterized
        // entry.
        return ListUtils17.joinToString(
            params ?: EmptyList2,
            "&",
            null,
            null,
            AwS214S0300000_3(body, this, query, 9),
            30
        )
    }

    /**
     * 写入本地缓存：已有未过期的条目时返回其回调，否则存入新条目并返回传入的回调。
     *
     * @param query URL 查询参数映射
     * @param body 请求体
     * @param params 预加载参数列表
     * @param expiresAt 新条目的过期时间
     * @param deferred 新条目的回调
     * @param mode 缓存模式
     */
    fun putCacheHelper(
        query: Map<String, String>?,
        body: JsonObject?,
        params: List<*>?,
        expiresAt: Long,
        deferred: Deferred3<ObservableRequest<T>>,
        mode: CacheMode3
    ): ValueErrorCollector<ObservableRequest<T>> {
        // Starts as the caller's deferred and is replaced only when a live entry already holds the
        // key.
        var result: ValueErrorCollector<ObservableRequest<T>> = deferred
        // The whole evict, look-up and insert sequence runs under one lock, so two callers with
        // the same key cannot both insert; the second one receives the first one's deferred.
        synchronized(this) {
            val currentTime = System.currentTimeMillis()
            evictExpired(currentTime)
            // Non-empty params select the joined parameter string; null or empty params fall back
            // to the digest of query and body. This is the same split that getCacheMode labels
            // custom and default.
            val preloadKey = if (params != null && !params.isEmpty()) {
                listToString(body, params, query)
            } else {
                digestKeyHelper(query, body)
            }
            val cacheKey = buildKey(mode, preloadKey)
            val existing = entries[cacheKey]
            // With currentTime 1000, an entry with expiresAt 1000 is still live and reused here,
            // while one with expiresAt 999 was already evicted above.
            if (existing != null && currentTime <= existing.expiresAt) {
                AwS4S1400100_25(mode, this, params, preloadKey, existing, currentTime, 0)
                FeatureFlagHolder2.ensureFlag()
                result = existing.deferred
            } else {
                AwS1S1400200_25(mode, this, params, preloadKey, expiresAt, currentTime, deferred, 0)
                FeatureFlagHolder2.ensureFlag()
                entries[cacheKey] = CacheEntry(preloadKey, params, deferred, expiresAt, mode)
            }
        }
        return result
    }

    /**
     * 写入并发缓存：已有未过期的条目时返回其回调；过期条目被移除后重试；
     * 使用 putIfAbsent 确保原子性，避免多个线程同时写入相同键时覆盖。
     */
    fun putConcurrentHelper(
        query: Map<String, String>?,
        body: JsonObject?,
        params: List<*>?,
        expiresAt: Long,
        deferred: Deferred3<ObservableRequest<T>>,
        mode: CacheMode3
    ): ValueErrorCollector<ObservableRequest<T>> {
        // Time is read once, so every expiry check in the retry loop below uses the same instant.
        val currentTime = System.currentTimeMillis()
        evictConcurrentExpired(currentTime)
        val preloadKey = if (params != null && !params.isEmpty()) {
            listToString(body, params, query)
        } else {
            digestKeyHelper(query, body)
        }
        val cacheKey = buildKey(mode, preloadKey)
        // Lock-free retry: an expired entry is removed only if it is still the one read, and
        // putIfAbsent fails if another thread inserted first. In that case the next pass finds and
        // returns that thread's live entry.
        while (true) {
            val existing = concurrentEntries[cacheKey]
            if (existing != null) {
                if (currentTime <= existing.expiresAt) {
                    AwS4S1400100_25(mode, this, params, preloadKey, existing, currentTime, 1)
                    FeatureFlagHolder2.ensureFlag()
                    return existing.deferred
                }
                // Whether or not this removal succeeds, the loop rereads the key, so a fresh entry
                // written concurrently is picked up rather than overwritten.
                concurrentEntries.remove(cacheKey, existing)
                continue
            }
            AwS1S1400200_25(mode, this, params, preloadKey, expiresAt, currentTime, deferred, 1)
            FeatureFlagHolder2.ensureFlag()
            val cacheEntry = CacheEntry(preloadKey, params, deferred, expiresAt, mode)
            // putIfAbsent returns null only when this call stored the entry; a non-null result
            // means another writer won, and the loop starts again.
            if (concurrentEntries.putIfAbsent(cacheKey, cacheEntry) == null) {
                return deferred
            }
        }
    }

    companion object {
        /**
         * 判断缓存命中类型名称。
         *
         * @return 参数列表非空时返回 "custom"，否则返回 "default"
         */
        @JvmStatic
        fun getCacheMode(params: List<*>?): String {
            // Uses the same non-empty test as the put helpers, so custom labels exactly the
            // entries keyed by their parameter string.
            if (params != null && !params.isEmpty()) {
                return "custom"
            }
            return "default"
        }

        /**
         * 计算查询参数和请求体的 SHA-256 哈希值。
         *
         * 哈希计算过程：
         * 1. 将按键排序的 URL 查询参数和请求体依次写入摘要（使用特定分隔符）。
         * 2. 对摘要结果再执行一次 SHA-256。
         * 3. 将 32 字节结果编码为 64 字符的小写十六进制字符串。
         *
         * @param query URL 查询参数映射
         * @param body 请求体
         * @return 64 字符的十六进制哈希字符串
         */
        @JvmStatic
        fun digestKeyHelper(query: Map<String, String>?, body: JsonObject?): String {
            // Two digests are used: this one accumulates the tagged input, and its 32-byte result
            // is hashed again before hex encoding.
            val digest = MessageDigest.getInstance("SHA-256")
            // The q: and |b: tags separate the query part from the body part. With a single query
            // entry a=1 and a null body, the bytes fed in are q:a=1|b:.
            updateDigest2(digest, "q:")
            var isFirstParam = true
            // A null and an empty query both contribute nothing after q:, so they hash the same;
            // likewise a null body and an empty JSON object.
            if (query != null && !query.isEmpty()) {
                // A SortedMap's own order is used as is, and other maps are sorted with the
                // comparator, so a hash map's iteration order is not fed in directly.
                val sortedEntries: Collection<*> = if (query is SortedMap<*, *>) {
                    query.entries
                } else {
                    ListUtils17.sortedWith(AComparatorS19S0000000_3(17), query.entries)
                }
                for (item in sortedEntries) {
                    // The casts assume string keys and values, matching the declared Map<String,
                    // String>.
                    val entry = item as Map.Entry<*, *>
                    // Writes & between pairs but not before the first, so two entries give
                    // k1=v1&k2=v2.
                    if (isFirstParam) {
                        isFirstParam = false
                    } else {
                        updateDigest2(digest, "&")
                    }
                    updateDigest2(digest, entry.key as String)
                    updateDigest2(digest, "=")
                    updateDigest2(digest, entry.value as String)
                }
            }
            updateDigest2(digest, "|b:")
            if (body != null && body.size() > 0) {
                updateDigestWithJson(body, digest)
            }
            // Hashes the first digest's output again. SHA-256 always yields 32 bytes, so the
            // returned string is always 64 characters.
            val hash = MessageDigest.getInstance("SHA-256").digest(digest.digest())
            val builder = StringBuilder(hash.size * 2)
            for (b in hash) {
                // Masking with 0xf undoes the sign extension of negative bytes. Byte -1 becomes
                // int -1, both nibbles come out as 15, and it is written as ff; byte 10 gives 0a,
                // because the high nibble 0 is still written.
                builder.append(((b.toInt() shr 4) and 0xf).toString(16))
                builder.append((b.toInt() and 0xf).toString(16))
            }
            return builder.toString()
        }

        /**
         * 判断并发缓存容器中是否存在指定模式且无自定义参数（即默认缓存条目）的条目。
         */
        @JvmStatic
        fun hasEntryWithPriorityIn(
            entries: Map<String, CacheEntry<*>>,
            priority: CacheMode3
        ): Boolean {
            // Scans all values; a null or empty parameter list marks a default entry.
            return (entries as ConcurrentHashMap<String, CacheEntry<*>>).values
                .any { it.mode == priority && it.parameters.isNullOrEmpty() }
        }

        /**
         * 构建带模式前缀的缓存键（格式：cacheMode#key）。
         *
         * @param cacheMode 缓存模式（PREREAD 或 NORMAL）
         * @param key 基础缓存键
         * @return 带前缀的完整缓存键
         */
        @JvmStatic
        fun buildKey(cacheMode: CacheMode3, key: String): String {
            // The mode's string form comes before '#', so the same base key stored under PREREAD
            // and under NORMAL occupies two separate map slots. The builder comes from a pool, and
            // release returns the built string.
            return StringBuilderPool.release(StringBuilderPool.obtain().append(cacheMode).append('#').append(key))
        }

        /**
         * 将字符串的 UTF-8 字节写入摘要。
         */
        @JvmStatic
        fun updateDigest2(digest: MessageDigest, text: String) {
            // UTF-8 keeps the bytes fixed for a given string, whatever the platform's default
            // charset.
            digest.update(text.toByteArray(Charsets.UTF_8))
        }

        /**
         * 将 JsonElement 的文本表示添加到摘要中（用于计算缓存键）。
         *
         * 对 JSON 对象/数组递归处理，对象按键排序，确保相同 JSON 产生相同的摘要。
         *
         * @param element 要摘要的 JSON 数据
         * @param digest 目标摘要对象
         */
        @JvmStatic
        fun updateDigestWithJson(element: JsonElement, digest: MessageDigest) {
            // Streams canonical JSON text straight into the digest instead of building a string;
            // null writes null, and primitives write Gson's JSON form.
            if (element is JsonNull) {
                updateDigest2(digest, "null")
                return
            }
            if (element is JsonPrimitive) {
                updateDigest2(digest, element.toString())
                return
            }
            if (element is JsonArray) {
                updateDigest2(digest, "[")
                // Commas go only between elements, so the array [1,2] feeds the bytes [1,2] and an
                // empty array feeds [].
                element.asJsonArray.forEachIndexed { index, item ->
                    if (index > 0) {
                        updateDigest2(digest, ",")
                    }
                    updateDigestWithJson(item, digest)
                }
                updateDigest2(digest, "]")
                return
            }
            if (element is JsonObject) {
                updateDigest2(digest, "{")
                val entrySet = element.asJsonObject.entrySet()
                // Members are fed in comparator order, each as a quoted key, then a colon, then
                // the recursively digested value, so the object's insertion order does not reach
                // the digest.
                ListUtils17.sortedWith(AComparatorS19S0000000_3(19), entrySet).forEachIndexed { index, item ->
                    val entry = item as Map.Entry<*, *>
                    val key = entry.key as String
                    val value = entry.value as JsonElement
                    if (index > 0) {
                        updateDigest2(digest, ",")
                    }
                    updateDigest2(digest, "\"")
                    updateDigest2(digest, key)
                    updateDigest2(digest, "\":")
                    updateDigestWithJson(value, digest)
                }
                updateDigest2(digest, "}")
                return
            }
            // Fallback for JsonElement subclasses other than the four handled above.
            updateDigest2(digest, element.toString())
        }

        /**
         * 从并发缓存中按模式优先级取出命中的缓存条目，命中的条目会被移除。
         *
         * 查找顺序：PREREAD 默认键 → PREREAD 参数匹配 → NORMAL 默认键 → NORMAL 参数匹配。
         * 无匹配条目时记录 miss 日志并返回 null。
         */
        @JvmStatic
        fun <T> getConcurrentCacheHelper(
            store: CacheStore<T>,
            query: Map<String, String>?,
            body: JsonObject?
        ): TakeResult2<T>? {
            // No lock is taken; correctness rests on ConcurrentHashMap and on the conditional
            // removals below.
            val currentTime = System.currentTimeMillis()
            store.evictConcurrentExpired(currentTime)
            // Lazy as in getCacheHelper, but findConcurrentEntry reads it on the first lookup, so
            // the digest is computed on every call here.
            val defaultKey: LazyOptional<String> = LazyFactory2.lazy(AwS249S0300000_3(body, store, query, 4))
            val preread = CacheMode3.PREREAD
            val prereadDefault = findConcurrentEntry(store, currentTime, defaultKey, preread)
            if (prereadDefault != null) {
                // completeHit removes the entry if it is still mapped, so a concurrent hit is
                // normally consumed once, and a repeat of the same request misses unless the entry
                // is stored again.
                return completeHit(true, store, preread, "default", prereadDefault.first, prereadDefault.second)
            }
            val prereadCustom = findConcurrentEntryByMatch(store, currentTime, query, body, preread)
            if (prereadCustom != null) {
                return completeHit(true, store, preread, "custom", prereadCustom.first, prereadCustom.second)
            }
            val normal = CacheMode3.NORMAL
            val normalDefault = findConcurrentEntry(store, currentTime, defaultKey, normal)
            if (normalDefault != null) {
                return completeHit(true, store, normal, "default", normalDefault.first, normalDefault.second)
            }
            val normalCustom = findConcurrentEntryByMatch(store, currentTime, query, body, normal)
            if (normalCustom != null) {
                return completeHit(true, store, normal, "custom", normalCustom.first, normalCustom.second)
            }
            AwS419S0200000_25(store, defaultKey, 73)
            FeatureFlagHolder2.ensureFlag()
            return null
        }

        /**
         * 通过默认键在并发缓存中查找指定模式、无自定义参数且未过期的条目。
         *
         * @return 匹配的（缓存键, 缓存条目）对，未找到返回 null
         */
        @JvmStatic
        fun <T> findConcurrentEntry(
            store: CacheStore<T>,
            currentTime: Long,
            defaultKey: LazyOptional<String>,
            mode: CacheMode3
        ): Pair<String, CacheEntry<T>>? {
            // Unlike getCacheHelper, there is no pre-scan for default entries; the key is built
            // directly and looked up with one map access.
            val preloadKey = defaultKey.value
            val cacheKey = buildKey(mode, preloadKey)
            val entry = store.concurrentEntries[cacheKey] ?: return null
            if (entry.mode == mode) {
                if (entry.parameters.isNullOrEmpty() && currentTime <= entry.expiresAt) {
                    return Pair(cacheKey, entry)
                }
            }
            return null
        }

        /**
         * 在本地缓存中查找带自定义参数的匹配条目。
         *
         * 条目须满足：模式一致、参数非空、未过期，且按条目参数重新拼接的键与条目的键相等。
         *
         * @return 匹配的缓存条目，未找到返回 null
         */
        @JvmStatic
        fun <T> findEntry(
            store: CacheStore<T>,
            currentTime: Long,
            query: Map<String, String>?,
            body: JsonObject?,
            mode: CacheMode3
        ): CacheEntry<T>? {
            // Each candidate's own parameter list is re-joined against the current query and body
            // and compared with the key the entry was stored under. An entry stored with params
            // [x] matches a later request only if that request yields the same joined string for
            // x; the first match in HashMap order wins.
            return store.entries.values.firstOrNull { entry ->
                entry.mode == mode &&
                    !entry.parameters.isNullOrEmpty() &&
                    currentTime <= entry.expiresAt &&
                    store.listToString(body, entry.parameters, query) == entry.cacheKey
            }
        }

        /**
         * 在并发缓存中查找带自定义参数的匹配条目（条件同 [findEntry]）。
         *
         * @return 匹配的（缓存键, 缓存条目）对，未找到返回 null
         */
        @JvmStatic
        fun <T> findConcurrentEntryByMatch(
            store: CacheStore<T>,
            currentTime: Long,
            query: Map<String, String>?,
            body: JsonObject?,
            mode: CacheMode3
        ): Pair<String, CacheEntry<T>>? {
            // Same test over the concurrent map; the weakly consistent iteration may miss entries
            // added during the scan.
            val entry = store.concurrentEntries.entries.firstOrNull {
                val value = it.value
                value.mode == mode &&
                    !value.parameters.isNullOrEmpty() &&
                    currentTime <= value.expiresAt &&
                    store.listToString(body, value.parameters, query) == value.cacheKey
            } ?: return null
            return Pair(entry.key, entry.value)
        }

        /**
         * 执行缓存命中后的统一处理逻辑。
         *
         * 1. 如果 isConcurrent=true，从并发容器中移除已命中的条目。
         * 2. 记录命中日志。
         * 3. 返回包含回调和缓存模式的结果。
         *
         * @param isConcurrent 是否为并发容器中的命中
         * @param store 缓存存储
         * @param cacheMode 命中的缓存模式
         * @param label 命中类型（"default" 或 "custom"）
         * @param key 命中条目的缓存键
         * @param entry 命中的缓存条目
         */
        @JvmStatic
        fun <T> completeHit(
            isConcurrent: Boolean,
            store: CacheStore<T>,
            cacheMode: CacheMode3,
            label: String,
            key: String,
            entry: CacheEntry<T>
        ): TakeResult2<T> {
            // Conditional removal: if another thread already removed or replaced this entry,
            // nothing is removed here but the hit is still returned, so two racing readers can
            // both receive the same deferred.
            if (isConcurrent) {
                store.concurrentEntries.remove(key, entry)
            }
            TakeHitLogMessage(cacheMode, label, entry, isConcurrent)
            FeatureFlagHolder2.ensureFlag()
            return TakeResult2(entry.deferred, cacheMode)
        }
    }
}
