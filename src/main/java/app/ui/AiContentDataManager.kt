/*
 * Loads AI content entities from the repository and turns each into a TikTokMediaModel through the
 * converter, dropping entries it maps to null. The full local-plus-remote load runs at most once
 * per instance, guarded by hasLoaded, while the incremental refresh queries only the remote side.
 * The synchronous local load first uses a prepared localLoadSubject if one is set. Every path
 * returns nothing when the provider yields no repository.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class AiContentDataManager(
    converter: DefaultAiContentConverter
) {
    val modelConverter: AiContentConverter = converter

    var hasLoaded = false

    /**
     * 加载完整的AI内容数据（本地 + 远程）
     */
    fun loadFullAiContentData(count: Int, callback: AiContentCallback): Disposable? {
        Logger.info(AiContentLogTag.tag, "AiContentDataManager", "loadFullAiContentData: hasLoad-$hasLoaded")
        if (hasLoaded) return null

        // Set before the repository lookup, so even when no repository is available the full load
        // is not tried again on this instance.
        hasLoaded = true
        val repository = AlbumAiContentRepositoryProvider.getAiContentRepository() ?: return null

        val query = AiContentQuery(
            loadFromLocal = true,
            loadFromRemote = true,
            remoteCount = count
        )

        // Results arrive on the main thread, and the callback gets one converted list per
        // emission.
        return repository.query(query)
            ?.observeOn(SchedulerProvider.mainThread())
            ?.subscribe({ list -> callback.onDataLoaded(list.mapNotNull { modelConverter.convert(it) }) },
                { },
                { }) as Disposable?
    }

    /**
     * 增量刷新AI自己的内容数据（仅从远程加载）
     */
    fun incrementalRefreshAiSelfContentData(callback: AiContentCallback) {
        Logger.info(AiContentLogTag.tag, "AiContentDataManager", "incrementalRefreshAiSelfContentData: fetching only remote data")
        val repository = AlbumAiContentRepositoryProvider.getAiContentRepository() ?: return

        val query = AiContentQuery(
            loadFromLocal = false,
            loadFromRemote = true,
            remoteCount = 3,
            loadType = 2
        )

        repository.query(query)
            ?.observeOn(SchedulerProvider.mainThread())
            ?.subscribe({ list -> callback.onDataLoaded(list.mapNotNull { modelConverter.convert(it) }) },
                { },
                { })
    }

    /**
     * 同步加载本地AI内容数据
     */
    fun loadLocalAiContentDataSync(): List<TikTokMediaModel> {
        val start = System.currentTimeMillis()
        try {
            // A prepared subject skips the repository query entirely, and its current value is
            // converted instead.
            localLoadSubject?.let { subject ->
                return subject.getValue().mapNotNull {
                    modelConverter.convert(it)
                }
            }

            val repository = AlbumAiContentRepositoryProvider.getAiContentRepository() ?: return emptyList()
            val query = AiContentQuery(
                1,
                loadFromLocal = true,
                loadFromRemote = false,
                remoteCount = 3
            )

            // 同步获取本地数据
            val observable = repository.query(query) ?: return emptyList()
            val localData = observable
                .subscribeOn(ListSelector.INSTANCE)
                .getValue()

            return localData.mapNotNull {
                modelConverter.convert(it)
            }
        } finally {
            // Cleared on every exit, including exceptions, so a prepared subject is used by at
            // most one sync load.
            localLoadSubject = null
            Logger.debug(AiContentLogTag.tag, "AiContentDataManager", "loadLocalAiContentDataSync cost: ${System.currentTimeMillis() - start}")
        }
    }
    /**
     * localLoadSubject lives on the companion, so every instance reads and clears the same slot.
     */
    companion object {
        @JvmField
        var localLoadSubject: ObservableData<List<AiContentEntity>>? = null

        /**
         * 判断是否应该展示新内容标识
         */
        @JvmStatic
        fun shouldShowNewBadge(item: TikTokMediaModel): Boolean {
            // 如果不标记为新内容，直接返回false
            if (!item.newFlag) return false
            val service = AlbumAiContentServiceLocator.get()
            val markedPath = if (service == null) "" else service.getMarkedMediaPath()
            // The badge shows for a new item unless its path equals the path the service has
            // marked.
            return item.path != markedPath
        }
    }
}
