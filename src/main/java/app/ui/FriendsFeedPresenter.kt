/*
 * Drives the friends feed list: loading goes through the base presenter, and each success or
 * failure is routed to the AwemeDataView according to the model's query type. An observer set up
 * at construction watches StateOwner.stateLiveData; on resume it marks a story insertion as
 * pending and remembers the previous aweme id, and on every change it posts a tab-selected event.
 * onSuccess later consumes that pending state, checks whether the story aweme reached the loaded
 * list and reports a result code to IStoryService. addItem, deleteItem2 and removeAwemes edit the
 * FriendsFeedModel's item list in place and pass the changes on to the registered
 * AwemeListListener.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.story.IStoryService

class FriendsFeedPresenter(fragment: Fragment) : FeedPresenter2() {
    /**
     * When set, the next postFriendsFeedRequest clears it once and turns off the model's
     * refreshing flag.
     */
    var pendingReset = false
    var loadingView: FeedLoadingView? = null
    var awemeListener: AwemeListListener<Aweme>? = null
    /**
     * Passed to the loading view when load starts; both onSuccess and onFailed reset it to false.
     */
    var isRefreshing: Boolean = false
    /**
     * Selects which HomeTabSelectedEvent postFriendsFeedRequest sends.
     */
    var showStoryEntry: Boolean = false
    /**
     * Set together with pendingStoryAwemeId by the resume observer, and cleared together with it
     * only after a successful query-type-1 load with non-empty data.
     */
    var pendingStoryInsert: Boolean = false
    var pendingStoryAwemeId: String? = null

    init {
        // If neither owner is available, no observer is registered, so a story insertion is never
        // marked as pending.
        val lifecycleOwner: LifecycleOwner? =
            if (TabCleanConfigs.isEnabled()) fragment else StateOwner.getLifecycleOwner()
        lifecycleOwner?.let {
            // Every state change posts the event, but only a resume records the previous aid,
            // which onSuccess parses as a JSON list of strings.
            StateOwner.stateLiveData.observe(it) { isResumed ->
                if (isResumed) {
                    pendingStoryInsert = true
                    pendingStoryAwemeId = HomeParamsMob.previousAid()
                }
                postFriendsFeedRequest()
            }
        }
    }

    override fun clearListener() {
        super.clearListener()
        this.awemeListener = null
    }

    override fun load(vararg params: Any?): Boolean {
        // exit is called only when enter reported true, so each exit matches a successful enter.
        val methodIdEntered = MethodIDManager.enter(137757)
        loadingView?.setLoading(isRefreshing)
        val result = super.load(*params)
        if (methodIdEntered) {
            MethodIDManager.exit()
        }
        return result
    }

    fun isHasMore(): Boolean {
        val currentModel = model
        // Returns false when there is no model; otherwise the model is assumed to be a
        // BaseListModel.
        return currentModel != null && (currentModel as BaseListModel).isHasMore()
    }

    override fun setModel(model: BaseModel?) {
        super.setModel(model)
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun setAwemeListener(awemeListener: AwemeListListener<Aweme>?) {
        this.awemeListener = awemeListener
    }

    override fun deleteItem2(data: Any?): Boolean {
        // Returns false for null, non-Aweme or story data, when nothing matches, and on any
        // exception; only the first item whose aid matches is removed.
        if (data == null) return false
        runCatching {
            if (data is Aweme) {
                if (StoryFeedHelper.isStoryAweme(data)) return false
                val model = model as FriendsFeedModel
                val items = model.items
                if (!ListUtils.isNullOrEmpty(items)) {
                    for (friendsFeed in items) {
                        if (TextUtils.equals(data.aid, AwemeUtils.getAid(friendsFeed.aweme))) {
                            model.deleteItem(friendsFeed)
                            return true
                        }
                    }
                }
            }
        }.onFailure {
            // A thrown error, such as a failed cast of the model, is logged and the method falls
            // through to false.
            LoggerUtils.logError("FriendsFeedPresenter", "friends feed deleteItem called error $it")
        }
        return false
    }

    override fun getHeaderCount(items: List<*>?): Int {
        // No header rows, so adapter positions line up with list indexes.
        return 0
    }

    override fun addItem(data: Any?, index: Int): Boolean {
        val listModel = model as BaseListModel
        var items = listModel.items
        // A null or empty list is replaced by a new mutable one, so valid indexes run from 0 to
        // size inclusive; on an empty list only index 0 is accepted.
        if (ListUtils.isNullOrEmpty(items)) {
            items = mutableListOf<Any?>()
        }
        if (index < 0 || index > items.size) {
            return false
        }
        ListProtector.add(items, index, data)
        // Written back so that a replacement list created above becomes the model's list.
        listModel.items = items
        // Without a view nothing is notified; otherwise an empty model shows the empty state, and
        // a non-empty one forwards the insertion with the whole collected aweme list.
        view?.let {
            if (listModel.isDataEmpty()) {
                (it as AwemeDataView).showEmpty()
            } else {
                onItemsInserted(index, (listModel as FriendsFeedModel).collectAwemes())
            }
        }
        return true
    }

    fun setFriendsModel(model: FriendsFeedModel) {
        super.setModel(model)
    }

    fun removeAwemes(awemes: List<Aweme>): Int {
        var removedCount = 0
        // An empty request returns 0 before the model is touched.
        val targets = awemes.takeIf { it.isNotEmpty() } ?: return 0
        for (aweme in targets) {
            // For each target, the first feed with a matching aid is found, ListCallback2
            // listeners are told its position in the collected aweme list, and only then is the
            // feed removed; e.g. two targets with one present returns 1.
            val friendsFeedModel = model as FriendsFeedModel
            val items = friendsFeedModel.items
            if (ListUtils.isNullOrEmpty(items)) continue
            val existing = items?.firstOrNull { feed ->
                val feedAweme = feed?.aweme
                feedAweme != null && TextUtils.equals(aweme.aid, feedAweme.aid)
            }
            val awemeList = friendsFeedModel.collectAwemes()
            if (ListUtils.isNullOrEmpty(awemeList)) continue
            // This index is a position in collectAwemes, not in items.
            val index = AwemeListUtils.indexOf(aweme, awemeList)
            if (index >= 0) {
                for (callback in friendsFeedModel.mNotifyListeners) {
                    if (callback is ListCallback2) {
                        callback.onItemUpdated(index)
                    }
                }
            }
            if (existing != null) {
                val removed = items?.remove(existing) == true
                // The edited list is stored back into the response data after each removal
                // attempt.
                friendsFeedModel.mData?.friendFeedData = items
                if (removed) {
                    removedCount++
                }
            }
        }
        return removedCount
    }

    fun getAwemeIds(): List<String>? {
        val currentModel = model ?: return null
        val feeds = (currentModel as FriendsFeedModel).feeds ?: return null
        // Each feed yields one entry, with "" when it has no aweme or aid, so the result is as
        // long as feeds; null when the model or feeds are missing.
        val result = ArrayList<String>(CollectionUtils.initialCapacity(feeds, 10))
        for (feed in feeds) {
            result.add(feed.aweme?.aid ?: "")
        }
        return result
    }

    fun postFriendsFeedRequest() {
        if (this.pendingReset) {
            this.pendingReset = false
            (this.model as FriendsFeedModel?)?.refreshing = false
        }
        // Posts a "FRIENDS_FEED" event when the story entry is shown, and the default event
        // otherwise.
        if (this.showStoryEntry) {
            AppEventBus.post(HomeTabSelectedEvent("FRIENDS_FEED"))
        } else {
            AppEventBus.post(HomeTabSelectedEvent())
        }
    }

    override fun onItemUpdated(index: Int) {
        awemeListener?.onItemUpdated(index)
    }

    /**
     * Runs the same opening steps as onSuccess; query types other than 1, 2 and 4 show no error,
     * and a missing model returns before the tab is notified.
     */
    override fun onFailed(throwable: Exception) {
        postFriendsFeedRequest()
        loadingView?.setLoading(true)
        isRefreshing = false
        val listModel = (model as BaseListModel?) ?: return
        when (listModel.mListQueryType) {
            1 -> (view as AwemeDataView?)?.showRefreshError(throwable)
            2 -> (view as AwemeDataView?)?.showPreloadError(throwable)
            4 -> (view as AwemeDataView?)?.showLoadMoreError(throwable)
        }
        LazyToastUtils.notifyTab(FeedType6.TAB_FRIENDS)
    }

    override fun onSuccess() {
        postFriendsFeedRequest()
        loadingView?.setLoading(true)
        isRefreshing = false
        val currentModel = model ?: return
        // The raw data is recorded before it is dispatched, and the model is then assumed to be a
        // FriendsFeedModel.
        FeedDataRecorder.get("Friends").record(currentModel.data)
        val friendsFeedModel = currentModel as FriendsFeedModel
        when (friendsFeedModel.mListQueryType) {
            1 -> {
                if (friendsFeedModel.isDataEmpty()) {
                    (view as AwemeDataView?)?.showEmpty()
                } else {
                    if (pendingStoryInsert) {
                        // A null id, a parse failure or an empty array all give "", which skips
                        // reporting, although the pending flags below are still cleared.
                        val storyAwemeId = try {
                            GsonProvider.getInstance().getGson().fromJson<List<String>>(
                                pendingStoryAwemeId,
                                object : TypeToken<List<String>>() {}.type
                            )?.getOrNull(0) ?: ""
                        } catch (e: Throwable) {
                            ""
                        }
                        if (storyAwemeId.isNotEmpty()) {
                            // Looks for the response's insertion result whose awemeId matches the
                            // story id.
                            val insertedCode = (friendsFeedModel.mData as FriendsFeedResponse?)
                                ?.insertedResults
                                ?.firstOrNull { storyAwemeId == it.awemeId }
                                ?.code
                            // A code other than 20000 is reported as is; otherwise the story aweme has to be in the list
                            val insertResult = if (insertedCode != null && insertedCode != 20000) {
                                insertedCode
                            } else {
                                // Fallback check: if the collected list is null or has no aweme
                                // with the id, 60000 is reported, otherwise 20000; e.g. no
                                // matching insertion result with the aweme present gives 20000.
                                val isEmpty = friendsFeedModel.collectAwemes()?.filter { it?.aid == storyAwemeId }
                                    ?.isEmpty()
                                    ?: true
                                if (isEmpty) 60000 else 20000
                            }
                            ServiceManager.get()
                                .getService(IStoryService::class.java)
                                .onStoryInsertResult(insertResult, StateOwner.getUserId())
                        }
                        pendingStoryInsert = false
                        pendingStoryAwemeId = null
                    }
                    (view as AwemeDataView?)?.refreshAwemes(
                        friendsFeedModel.collectAwemes(),
                        friendsFeedModel.isHasMore()
                    )
                    // Removed ids are posted as a copy and then cleared only when bit 4 of the
                    // flags is set (flags 6 posts, flags 2 does not); otherwise they keep building
                    // up in the model.
                    val removedIds = friendsFeedModel.removedAwemeIds
                    if (removedIds.size > 0 && (FeedFlags.getFlags() and 4) == 4) {
                        AppEventBus.post(RemovedAwemeIdsEvent(removedIds.toList()))
                        friendsFeedModel.removedAwemeIds.clear()
                    }
                }
            }

            // For query type 2 the more-data flag passed to appendAwemes is whether the new page
            // was non-empty, not isHasMore.
            2 -> {
                (view as AwemeDataView?)?.appendAwemes(
                    friendsFeedModel.collectAwemes(),
                    !friendsFeedModel.isNewDataEmpty()
                )
            }

            4 -> {
                (view as AwemeDataView?)?.showAwemes(
                    friendsFeedModel.collectAwemes(),
                    friendsFeedModel.isHasMore()
                )
            }
        }
        LazyToastUtils.notifyTab(FeedType6.TAB_FRIENDS)
    }

    override fun onItemsInserted(fromIndex: Int, items: List<*>?) {
        // The list is cast to a mutable Aweme list before it is handed to the listener.
        awemeListener?.onItemsInserted(fromIndex, items as MutableList<Aweme>?)
    }
}
