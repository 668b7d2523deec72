/*
 * Builds an in-memory prefix tree from one server suggestion response and answers typed-prefix
 * queries from it. cacheResponse must run first to build the tree and set cacheLoaded, and search
 * then reuses the stored response object as its result. Freshness comes from a timestamp that this
 * code reads but never writes.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import com.ss.android.ugc.aweme.search.model.SugExtraInfo
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

object EcSearchSugCache {
    /**
     * One repo holds both the cache timestamp and, under EC_CACHE_RESPONSE, the serialized
     * response that the preload task reads.
     */
    val timeKeva = lazy {
        Keva.getRepo(MallBusinessKevaKeys.EC_CACHE_TIME)
    }

    val memoryListener = lazy {
        EcSearchSugMemoryListener()
    }

    const val EC_CACHE_TIME = "ec_cache_time"
    const val EC_CACHE_RESPONSE = "ec_cache_response"

    // 缓存功能本地内存词树
    private var trie = SugTrieWalker()
    // 缓存Response
    private var cachedResponse: EcSearchSugResponse? = null
    // 缓存完成标志
    var cacheLoaded = false
        private set

    /**
     * 缓存未就绪或已过期时返回 null，否则从本地词树查询联想词
     *
     * 更新逻辑 查询缓存 直接修改缓存的状态
     */
    fun search(word: String): EcSearchSugResponse? {
        if (!cacheLoaded || isExpired()) return null
        val start = System.currentTimeMillis()
        val lower: String = word.lowercase(Locale.ROOT)
        val len = lower.length

        var pair: SugTrieNode? = trie.root
        var i = 0
        // Follows one child per lowercased character, and a missing child leaves pair null so the
        // result is empty.
        while (i < len && pair != null) {
            pair = pair.children[lower[i]]
            i++
        }
        // 搜索到的所有词树
        val searchResult = pair?.let {
            val emptyMap = Collections.synchronizedSortedMap(
                TreeMap<Int, SugTrieNode>(IntegerComparator)
            )
            SugTrieWalker.collect(it, lower, emptyMap)
            emptyMap
        } ?: Collections.synchronizedSortedMap(
            TreeMap<Int, SugTrieNode>()
        )

        // The stored response's list is cleared and refilled as the output, so each call
        // overwrites what an earlier call returned. The entries survive in the tree nodes.
        cachedResponse?.sugList?.clear()

        var index = 0
        for (entry in searchResult.entries) {
            // 控制返回的数量
            if (index > 9) {
                break
            }
            val entity = entry.value.entity
            entity?.let {

                // 高亮处理逻辑
                val endIndex: Int = word.length
                val highLightEndIndex: Int = entity.content.length - 1
                // The highlight runs from the end of the typed text to the last character, so
                // typing "ab" for "abcd" gives begin 2 and end 3. An exact full match gets no
                // highlight.
                if (endIndex in 0..highLightEndIndex) {
                    val position = Position().apply {
                        begin = endIndex
                        end = highLightEndIndex
                    }
                    entity.highLightPositions = mutableListOf(position)
                }

                // sugExtraInfo 填充默认值
                if (entity.sugExtraInfo == null) {
                    entity.sugExtraInfo = SugExtraInfo()
                }

                cachedResponse?.sugList?.add(entity)
                index++
            }
        }

        val length = cachedResponse?.sugList?.size ?: 0
        // Too few matches returns null rather than a short list.
        if (length < EcSugCacheConfigHolder.getConfig().showCacheMinSize) {
            return null
        }
        cachedResponse?.keyword = word
        return cachedResponse
    }

    /**
     * 本地插入一棵Trie树
     */
    fun cacheResponse(response: EcSearchSugResponse?) {
        // A null response keeps the previous tree and response.
        if (null == response) return
        // 更新缓存的Response
        cachedResponse = response

        val start = System.currentTimeMillis()
        "insertTire count:${response.sugList?.size}"

        // The tree is rebuilt from scratch. Duplicate lowercased contents share one end node, so
        // the later entry's index and entity win.
        trie = SugTrieWalker()
        var index = 0
        response.sugList.forEach {
            // 逐字符插入词树，末尾节点记录序号和词条
            var node = trie.root
            for (c in it.content.lowercase(Locale.ROOT)) {
                node = node.children.getOrPut(c) { SugTrieNode() }
            }
            node.isEnd = true
            node.index = index++
            node.entity = it
        }
        cacheLoaded = true
    }

    /**
     * 判断时间戳 比较预期过期时间
     */
    fun isExpired(): Boolean {
        val cachedTime = timeKeva.value.getLong(EC_CACHE_TIME, -1)
        if (cachedTime != -1L) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - cachedTime
            val durationInMinute = duration
            val timeInt = EcSugCacheConfigHolder.getConfig().sugCacheExpireTime
            // duration is in milliseconds and the setting is scaled from minutes, so 60 gives
            // 3,600,000 ms. A missing timestamp (-1) counts as expired.
            if (durationInMinute <= timeInt * 60 * 1000) return false
        }
        return true
    }
}
