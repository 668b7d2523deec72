/*
 * Fetches collection, candidate and favorite data from store.api and wraps each stream in checker,
 * success and error consumers. queryCollectionList can answer the first page from a cached JSON
 * list in Keva while the network request still runs. isCacheEmpty reads the same cache keys.
 * LsCollectionWantToGoFlag decides which key is used and whether isLsCollection is sent.
 * addPinPlaceholder edits a list response in place so that a pinned collection or a placeholder
 * comes first.
 */
package app.ui

import app.lambda.CollectionResultConsumer
import app.lambda.DispatchingConsumer
import app.lambda.StoryQueryMapper
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.experiment.CollectionAddVideosNullProtectExpModel
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.tiktok.lite.R

class CollectionRepository(val store: CollectionCacheHolder): CollectionDataSource {

    /**
     * The checker runs before the success consumer. doOnError only observes failures, so errors
     * still reach the subscriber.
     */
    override fun queryCollectionDetail(id: String): ObservableSource<BaseResponse<CollectionDetail>> {
        return store.api.getCollectionDetail(id)
            .map(VideoCollectionDetailChecker())
            .map(CollectionDetailSuccessConsumer())
            .doOnError(CollectionDetailErrorConsumer())
    }


    override fun queryCandidates(cursor: Long): ObservableSource<BaseResponse<CandidateContent>> {
        // The page size comes from the experiment model's fetchNum, or 30 when that is null.
        val defaultFetchNum = (CollectionExpConfig.expLazy.value as CollectionAddVideosNullProtectExpModel).fetchNum ?: 30
        // The last argument is 1 for the first page (cursor 0) and 2 for any later page.
        // queryCollectionContent uses the same rule.
        return store.api.getCandidates(cursor, defaultFetchNum, if (cursor == 0L) 1 else 2)
            .map(VideoCandidateContentChecker())
            .map(CandidateSuccessConsumer())
            .doOnError(CandidateErrorConsumer())
    }

    /**
     * The CollectionCacheLS key is read only when isLsCollection is true and the flag is on. A
     * null store.keva or an empty stored string both count as empty.
     */
    fun isCacheEmpty(isLsCollection: Boolean?): Boolean {
        return if(isLsCollection == true && LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled()) {
            val showList = store.keva?.getString("CollectionCacheLS", "")
            showList.isNullOrEmpty()
        } else {
            val showList = store.keva?.getString("CollectionCache", "")
            showList.isNullOrEmpty()
        }
    }

    override fun queryAllFavorites(cursor: Long): ObservableSource<BaseResponse<AllFavoriteContent>> {
        val mapper = FavoriteContentMapper()
        // The page size is fixed at 30, and the mapper is applied through LJJJJLL between the
        // checker and the success consumer.
        return store.api
            .getAllFavoriteContent(cursor, 30)
            .map(FavoritesContentChecker())
            .LJJJJLL(mapper)
            .map(AllFavoritesSuccessConsumer())
            .doOnError(AllFavoritesErrorConsumer())
    }

    /**
     * Only a checker is attached here, with no success or error consumer.
     */
    override fun queryFavoritesDetail(groupId: Int): ObservableSource<BaseResponse<AwemeDetailResponse>> {
        return store.api
            .getFavoritesDetail(groupId)
            .map(FavoritesDetailChecker())
    }

    override fun queryCollectionContent(
        cursor: Long,
        collectionId: String
    ): ObservableSource<BaseResponse<CollectionContent>> {
        return store.api.getCollectionItems(
            collectionId,
            cursor,
            30,
            if (cursor == 0L) 1 else 2
        )
            .map(VideoCollectionContentChecker())
            .map(CollectionContentSuccessConsumer())
            .doOnError(CollectionContentErrorConsumer())
    }

    /**
     * onErrorReturn after ToggleConsumer turns API and toggle errors into a RetryState3000 value,
     * so the DispatchingConsumer map still runs for them. doOnError only sees errors raised from
     * that map onward.
     */
    fun manageCollection(
        param: CollectionManageRequest,
        notify: Boolean
    ): ObservableSource<BaseResponse<CollectionData>> {
        // The name is trimmed, the id lists are sent in their toString form, and collaborativeUids
        // becomes an empty string when it is null.
        return store.api.manageCollection(
            operateType = param.operation,
            collectionId = param.collectionId,
            name = param.collectionName?.trim(),
            moveFrom = param.moveFromCollectionId,
            moveTo = param.moveToCollectionId,
            added = param.addIds?.toString(),
            removed = param.removeIds?.toString(),
            moved = param.moveIds?.toString(),
            status = param.status,
            collaborativeUids = param.collaborativeUids?.toString() ?: "",
            type = param.type,
            shouldImmediateAdd = param.isImmediateAddAfterCreate
        )
            .map(ToggleConsumer(this, notify, 0))
            .onErrorReturn(RetryState3000())
            .map(DispatchingConsumer(param, 14))
            .doOnError(DispatchingConsumer(param, 15))
    }

    override fun queryCollectionList(
        cursor: Long,
        source: String,
        showModeChange: Boolean,
        query: String,
        queryScene: String,
        needArrayList: Boolean,
        isLsCollection: Boolean,
        isMappingRefresh: Boolean,
    ): ObservableSource<BaseResponse<CollectionListResponse>> {
        // Reads from the LS key only when isLsCollection and the flag are both on, and from
        // CollectionCache otherwise. This value decides below whether the cache path is taken.
        val showList = (store.keva?.getString(if (isLsCollection && LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled()) {
            "CollectionCacheLS"
        } else { "CollectionCache" }, ""))

        // The first page sends queryScene and recovers errors with RetryState3000. Later pages
        // send a null scene and have no recovery. isLsCollection is sent only when the flag is on.
        val originSource = if (cursor == 0L) {
            store.api.queryCollectionList(cursor, 30, query, "", source, queryScene, needArrayList, isLsCollection.takeIf { LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled() })
                .map(VideoCollectionCallback(query, queryScene, store, isLsCollection))
                .doOnError(VideoCollectionResLog())
                .onErrorReturn(RetryState3000())
        } else {
            store.api.queryCollectionList(cursor, 30, query, "", source, null, needArrayList, isLsCollection.takeIf { LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled() })
                .map(VideoCollectionListChecker())
        }
            .map(StoryQueryMapper(query, 0))
            .map(CollectionResultConsumer(this, isLsCollection, isMappingRefresh, cursor, 1))
        // The cache path needs cursor 0, showModeChange and a non-empty showList. For example,
        // cursor 20 always returns the network stream.
        return if (!showList.isNullOrEmpty() && showModeChange && cursor == 0L) {
            // The base response is always parsed from the CollectionCache key. When the LS flag
            // applies, only pinSection is replaced with the one parsed from showList.
            val response = GsonProtectorUtils.fromJson(
                GsonHolder.getGson(),
                store.keva?.getString("CollectionCache", ""),
                CollectionListResponse::class.java
            )
            if (isLsCollection && LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled()) {
                val overrideList = GsonProtectorUtils.fromJson(
                    GsonHolder.getGson(), showList, CollectionListResponse::class.java
                )
                response.pinSection = overrideList.pinSection
            }
            // The network request still runs, delivered on the main scheduler to the two log
            // consumers. The caller receives the cached response.
            originSource.observeOn(MainScheduler.get()).subscribe(VideoCollectionListLog(), VideoCollectionListErrorLog())
            Observable.just(response)
                .map(CollectionListCacheConsumer())
                .map(CollectionResultConsumer(this, isLsCollection, isMappingRefresh, cursor, 0))
        } else {
            originSource
                .map(CollectionListSuccessConsumer())
                .doOnError(CollectionListErrorConsumer())
        }
    }

    companion object{
        @JvmStatic
        fun addPinPlaceholder(response: CollectionListResponse, needPinSection: Boolean, isLoadMore: Boolean, cursor: Long){
            // Makes no change unless the flag is on, the cursor is 0 and needPinSection is true.
            if (!LsCollectionWantToGoFlag.isLsCollectionWantToGoEnabled()) return
            if (cursor != 0L) {
                return
            }
            if (!needPinSection) return

            val pinSection = response.pinSection
            val pinCollection = pinSection?.find {
                it.type == 1
            }

            val capable = PoiServiceHolder.instance.canShowWantTogoCollection()
            if (capable) {
                // 移除列表中已有的占位项
                if (isLoadMore) {
                    // With isLoadMore, an existing type-1 item is removed first so that two are
                    // never present. Removal happens only if MapUtils.isMutableList accepts the
                    // list.
                    val originPlaceholder = response.items?.find {
                        it.type == 1
                    }
                    originPlaceholder?.let {
                        val items = response.items
                        if (MapUtils.isMutableList(items) && items != null) {
                            items.remove(originPlaceholder)
                        }
                    }
                }
                // 没有置顶合集时在首位添加占位，否则把置顶合集放到首位
                if (pinCollection == null) {
                    // A null items list is replaced with a new mutable list so the placeholder can
                    // still be inserted.
                    response.items = response.items ?: mutableListOf<CollectionDetail>()
                    val items = response.items
                    if (MapUtils.isMutableList(items) && items != null) {
                        // Example: items [A, B] with no pinned collection become [placeholder, A,
                        // B]. With a pinned P, the else branch gives [P, A, B].
                        ListProtector.add(
                            items,
                            0, CollectionDetail(
                                null,
                                ResourceHelper.getStringRes(R.string.q26),
                                null,
                                CollectionDetail.Status(1),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                1
                            )
                        )
                    }
                } else {
                    val items = response.items
                    if (MapUtils.isMutableList(items) && items != null) {
                        ListProtector.add(items, 0, pinCollection)
                    }
                }
            }
        }
    }
}
