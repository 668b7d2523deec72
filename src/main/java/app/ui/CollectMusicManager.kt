/*
 * Loads the collected music from the music service, converts the returned items to MusicModel
 * objects tagged with the response's logPb, and reports them to listener and collectListener.
 * refreshCollectMusicList is the entry point: it checks the loading flag, calls reset, and then
 * runs either loadMusicList (first page through fetchCollectedMusicList) or the unlimited-list
 * extension on a coroutine. fetchCollectedMusicList turns the service callback into a suspend call
 * that yields null on error. listCache, musicList, cursor, hasMore and loading are shared with the
 * extension functions in this package. The companion compares lists against the shared instance
 * and reads a cached list from preferences.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.CollectedMusicList
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume

/**
 * 音乐收藏的统一入口管理类
 */
class CollectMusicManager {

    var listener: MusicListSimpleListener? = null
    var collectListener: CollectMusicListener? = null

    /**
     * Set by reset and cleared once a fetch finishes; while it is true, refreshCollectMusicList
     * only reports onAlreadyLoading.
     */
    var loading = false
    /**
     * Paging position used by the unlimited-list extension functions; loadMusicList takes its own
     * cursor argument and leaves this field unchanged.
     */
    var cursor = 0
    var hasMore = false

    /**
     * Volatile because coroutines write it and other threads may read it. It is set after a
     * first-page response with items or with an empty item list, and cleared by reset.
     */
    @Volatile
    var isLoaded = false

    /**
     * Backs handleSimilarMusic and the header-less comparison in isListDifferent; musicList holds
     * the unlimited-list pages.
     */
    val listCache: CopyOnWriteArrayList<MusicModel> = CopyOnWriteArrayList()
    val musicList: CopyOnWriteArrayList<MusicModel> = CopyOnWriteArrayList()
    val pendingQueue = MusicListBuffer<MusicModel>()

    /**
     * Looked up once on first use; when it is null, favorite sync counts as disabled in
     * mergeMusicList and fetchCollectedMusicList.
     */
    val favoriteService: IFavoriteService? by lazy {
        ServiceManager.get().getService(IFavoriteService::class.java)
    }

    /**
     * Appends newList to originList and returns what was added. With replace false and favorite
     * sync off, everything is appended unchecked. Otherwise new entries are deduplicated by
     * musicId against originList and its similar lists, and originList is appended to only when
     * replace is false.
     */
    fun mergeMusicList(
        originList: MutableList<MusicModel>,
        newList: List<MusicModel>,
        replace: Boolean
    ): List<MusicModel> {

        if (!replace && !(favoriteService?.isFavoriteSyncEnabled() == true)) {
            originList.addAll(newList)
            return newList
        }

        // Collects every id already present, including ids inside similar lists, so a track cannot
        // appear twice in either place; original entries without a musicId fall back to
        // id.toString().
        val musicIdHashSet = LinkedHashSet<String>()

        for (musicModel in originList) {
            var id = musicModel.musicId
            if (id == null) {
                id = musicModel.id.toString()
            }
            if (StringParser.isNotEmpty(id))
                musicIdHashSet.add(id!!)

            val list = musicModel.getSimilarMusicList()
            if (list != null) {
                for (model in list) {
                    id = model.musicId
                    if (id == null) {
                        id = model.id.toString()
                    }
                    if (StringParser.isNotEmpty(id))
                        musicIdHashSet.add(id!!)
                }
            }
        }


        val mergedList = ArrayList<MusicModel>()
        for (musicModel in newList) {
            // A new entry is kept only if its musicId passes StringParser.isNotEmpty and is not
            // yet in the set; add returns false for duplicates, which also removes repeats within
            // newList itself.
            if (StringParser.isNotEmpty(musicModel.musicId) && musicIdHashSet.add(musicModel.musicId)) {
                var mergedSimilarList: ArrayList<MusicModel>? = null

                val list = musicModel.getSimilarMusicList()

                if (list != null) {
                    mergedSimilarList = ArrayList()
                    for (model1 in list) {
                        if (StringParser.isNotEmpty(model1.musicId) && musicIdHashSet.add(model1.musicId)) {
                            mergedSimilarList.add(model1)
                        }
                    }
                }
                // Replaces the model's similar list in place with the deduplicated one. Example:
                // with set {A, B}, a new C with similar [A, D] ends up with similar [D].
                musicModel.setSimilarMusicList(mergedSimilarList)
                mergedList.add(musicModel)
            }
        }

        val oriMusicList = ArrayList<MusicModel>()
        for (musicModel in mergedList) {
            // An offline track stays only if it still has similar tracks after deduplication: an
            // offline C with [D] is kept, while an offline C with [] is dropped.
            if (musicModel.isOffline && (musicModel.getSimilarMusicList() == null || musicModel.getSimilarMusicList()!!.isEmpty())) {
                continue
            } else {
                oriMusicList.add(musicModel)
            }
        }

        if (!replace) {
            originList.addAll(oriMusicList)
        }

        return oriMusicList
    }

    /**
     * 加载并处理数据
     *
     * @param cursor    分页标记
     * @param count     返回条数
     * @param version   接口版本号
     * @param isChorus  是否是获取合唱音乐库
     */
    suspend fun loadMusicList(
        cursor: Int,
        count: Int,
        version: Int,
        isChorus: Boolean
    ): Pair<CollectedMusicList?, List<MusicModel>> {

        // A first-page request starts from empty caches; reset also sets loading, which is cleared
        // right after the fetch.
        if (cursor == 0) {
            reset()
        }

        val collectedMusicList =
            fetchCollectedMusicList(cursor, count, version, null, isChorus, null, true)
        loading = false

        // A failed fetch leaves isLoaded false and skips listener; error reporting happens inside
        // fetchCollectedMusicList.
        if (collectedMusicList == null) {
            return Pair(null, emptyList())
        }
        val items = collectedMusicList.items
        // An empty page counts as loaded but does not call listener.onSuccess here;
        // refreshCollectMusicList reports it.
        if (items == null || items.isEmpty()) {
            isLoaded = true
            return Pair(collectedMusicList, emptyList())
        }
        val musicModelList = ArrayList<MusicModel>()
        for (musicItem in items) {
            val musicModel = musicItem.convertToMusicModel()
            // Each model and each of its similar tracks get the response's logPb, so later events
            // can carry it.
            musicModel.setLogPbOrNot(collectedMusicList.logPb)
            val similarMusicList = musicModel.similarMusicList
            if (similarMusicList != null) {
                for (model in similarMusicList) {
                    model.setLogPbOrNot(collectedMusicList.logPb)
                }
            }
            musicModelList.add(musicModel)
        }

        listener?.onSuccess(musicModelList)
        isLoaded = true
        return Pair(collectedMusicList, musicModelList)
    }

    suspend fun fetchCollectedMusicList(
        cursor: Int,
        count: Int,
        version: Int,
        keyword: String?,
        isChorus: Boolean,
        listType: String?,
        replace: Boolean
    ): CollectedMusicList? {
        // Bridges the callback API into a suspend call: success resumes with the list and error
        // resumes with null. The sync flag is sent as the string "1" or "0".
        return suspendCancellableCoroutine { cont ->
            ServiceManager.get().getService(IMusicService::class.java)
                .queryCollectedMusic(
                    cursor,
                    count,
                    version,
                    keyword,
                    if (favoriteService?.isFavoriteSyncEnabled() == true)
                        "1"
                    else
                        "0",
                    isChorus,
                    listType
                )?.addCallback(object : IBridgeServiceCallback<CollectedMusicList, Any> {
                    override fun onSuccess(result: CollectedMusicList) {
                        // The isActive check keeps a continuation that was cancelled or already
                        // resumed from being resumed again.
                        if (cont.isActive) {
                            cont.resume(result)
                        }
                    }

                    override fun onError(error: Any?) {
                        try {
                            if (cont.isActive) {
                                cont.resume(null)
                            }

                            // Error listeners are told only about first-page failures of replacing
                            // loads, so requestMusicList and later pages fail silently; exceptions
                            // thrown by the listeners are swallowed.
                            if (cursor == 0) {
                                if (replace) {
                                    listener?.onError(error)
                                    collectListener?.onError(error)
                                }
                            }
                        } catch (e: Throwable) {
                            //Do nothing
                        }
                    }
                })
        }
    }

    /**
     * Fetches one page with an optional listType and converts it as loadMusicList does. It makes
     * no reset, loading or isLoaded changes, calls no listener and triggers no error callbacks.
     */
    suspend fun requestMusicList(cursor: Int, count: Int, version: Int, listType: String?): Pair<CollectedMusicList?, List<MusicModel>> {
        val collectedMusicList = fetchCollectedMusicList(cursor, count, version, null, false, listType, false)
        if(collectedMusicList == null || collectedMusicList.items == null || collectedMusicList.items.isEmpty()) {
            return Pair(collectedMusicList, emptyList())
        }
        val musicModelList = ArrayList<MusicModel>()
        for (musicItem in collectedMusicList.items) {
            val musicModel = musicItem.convertToMusicModel()
            musicModel.setLogPbOrNot(collectedMusicList.logPb)
            val similarMusicList = musicModel.similarMusicList
            if (similarMusicList != null) {
                for (model in similarMusicList) {
                    model.setLogPbOrNot(collectedMusicList.logPb)
                }
            }
            musicModelList.add(musicModel)
        }
        return Pair(collectedMusicList, musicModelList)
    }

    /**
     * offset is passed as the page size of the first request, not as a cursor.
     */
    fun refreshCollectMusicList(offset: Int, isUnlimited: Boolean) {
        if (loading) {
            listener?.onAlreadyLoading()
            return
        }
        // The unlimited list loads on a new IO-dispatched scope, and the extension clears loading
        // when it is done.
        if (isUnlimited) {
            reset()
            val scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.io)
            scope.launch {
                initUnlimitedCollectMusicList()
            }
            return
        }
        reset()
        appScope.launch {
            // loadMusicList calls reset again because the cursor is 0. The result feeds
            // collectListener with the collect limit and the item count, both 0 when the fetch
            // failed.
            val (it, list) = loadMusicList(0, offset, CollectMusicInterface.VERSION_COLLECTION, false)
            collectListener?.onLoad(it?.collectLimit ?: 0, it?.items?.size ?: 0)
            // Completes the empty-page case that loadMusicList leaves unreported; a failed fetch
            // (it is null) gets no onSuccess.
            if (it != null && list.isEmpty()) {
                listener?.onSuccess(list)
            }
        }
    }

    /**
     * Sets loading to true rather than false, so callers must clear it after their fetch
     * completes.
     */
    fun reset() {
        loading = true
        cursor = 0
        hasMore = false
        listCache.clear()
        musicList.clear()
        isLoaded = false
    }

    /**
     * Inserts similarMusic right after the entry whose musicId equals supportMusic's, or removes
     * those models from listCache. Example: listCache [X, S, Y] with supportMusic S gives position
     * 1 and then [X, S, sims..., Y]. If there is no match, or supportMusic or its id is null,
     * nothing is inserted.
     */
    fun handleSimilarMusic(isInsert: Boolean, similarMusic: List<MusicModel>, supportMusic: MusicModel?) {
        if (isInsert) {
            var position = 0
            var isSupportMusicContain = false
            for (model in listCache) {
                if (supportMusic != null && supportMusic.getMusicId() != null) {
                    if (supportMusic.getMusicId() == model.musicId) {
                        isSupportMusicContain = true
                        break
                    } else {
                        position++
                    }
                }
            }

            if (isSupportMusicContain && position >= 0 && position < listCache.size) {
                try {
                    listCache.addAll(position + 1, similarMusic)
                } catch (e: IndexOutOfBoundsException) {
                    ToolsLog.error(MusicLogger.TAG, "updateSimilarMusic IndexOutOfBoundsException", e)
                }
            }
        } else {
            // Removal matches by MusicModel equals rather than by musicId.
            listCache.removeAll(similarMusic)
        }
    }

    companion object {
        @JvmStatic
        val instance = CollectMusicManagerHolder.manager

        /**
         * Returns true when the given list differs in size or musicId order from the shared
         * instance's data. With a header, element 0 is skipped and the rest is compared with
         * musicList; otherwise the whole list is compared with listCache. A header-only or empty
         * list checked against an empty musicList counts as different.
         */
        @JvmStatic
        fun isListDifferent(musicList: List<MusicModel>, isHeaderAdded: Boolean): Boolean {
            val oldMusicList = if (isHeaderAdded) instance.musicList else instance.listCache
            if (isHeaderAdded && musicList.size <= 1 && oldMusicList.isEmpty()) {
                return true
            }
            val newMusicList =
                if (!isHeaderAdded) musicList else if (musicList.size > 1) musicList.subList(
                    1,
                    musicList.size
                ) else emptyList()

            if (newMusicList.size != oldMusicList.size) {
                return true
            }

            for (index in newMusicList.indices) {
                if (newMusicList[index].musicId != oldMusicList[index].musicId) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun getCollectedMusicList(): CollectedMusicList? {
            // Reads a JSON copy of the list stored under collect_music_list. A value that fails to
            // parse is removed synchronously with commit so it is not parsed again, and null is
            // returned.
            val sp = CollectMusicStorage.instance.prefs
            val listData = sp.getString("collect_music_list", "")
            if (listData.isNullOrEmpty()) {
                return null
            }

            return try {
                GsonHolder.GSON.fromJson(listData, CollectedMusicList::class.java)
            } catch (e: Exception) {
                with(sp.edit()) {
                    remove("collect_music_list")
                    commit()
                }
                null
            }
        }
    }

}
