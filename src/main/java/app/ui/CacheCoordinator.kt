/*
 * Single hub holding three request nodes and one merge node. At construction it binds singleNode
 * and cacheNode to mergeNode. requestForMode then chooses which node answers a request based on
 * the callback mode.
 */
package app.ui

class CacheCoordinator : CombinerBase() {
    companion object {
        /**
         * Lazily created, so the bindings in init run on first access.
         */
        val INSTANCE by lazy { CacheCoordinator() }
    }

    val singleNode = CacheNode()
    val cacheNode = CacheNode()
    val listNode = CacheNode()
    val mergeNode = CacheMergeNode()

    /**
     * The first binding forwards each value unchanged through a SwitchCombiner. The second uses a
     * KeyedUpdate that keeps both key and value. listNode gets no binding here.
     */
    init {
        combine(
            CacheSources.forDataSource(singleNode),
            CacheSources.forCache(mergeNode),
            SwitchCombiner.create { _: Any?, value: Any?, _: Any? -> value }
        )

        combine(
            CacheSources.forDataSource(cacheNode),
            CacheSources.forCache(mergeNode),
            KeyedUpdate<Any?, Any?, Any?, Any?>({ key, _ -> key }, { _, value, _ -> value })
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun requestForMode(param: MediaRequestParam, mode: MediaCallback): FeedStream<MediaRequestData> {
        // The when is an expression, so its three branches cover every MediaCallback value. The
        // chosen node is cast unchecked to a data source of request params.
        val source = when (mode) {
            DefaultAlbumLoadRequest -> {
                // The zip function merges the streams of singleNode and mergeNode into one.
                ZipDataSource({ first, second -> FeedStream.merge(first, second) }, RequestFactory5.create(singleNode, mergeNode))
            }
            ClearMode -> {
                cacheNode
            }
            LoadMode4 -> {
                listNode
            }
        } as AbstractDataSource<Any?, Any?, MediaRequestParam, MediaRequestData>
        return source.request(param)
    }
}
