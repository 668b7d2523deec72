package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS200S0000000_22

class PostViewerListProvider : StoryViewerProvider {
    private val experimentFlag = LazyFactory2.lazyValue(AFwS200S0000000_22.`get$arr$`(458))
    override fun addLikeListLimitTip(story: Aweme?, viewerList: StoryViewerList, items: List<Any>) {
        if (viewerList.hasMore) return
        items as ArrayList<Any>
        if (items.isEmpty()) return

        val resId = if ((experimentFlag.value as Boolean)) {
            R.string.kwq
        } else {
            R.string.yk9
        }

        val text = AppContextHolder20.getContext().getString(resId)
        items.add(TextItem6(text))
    }

    override fun loadViewerList(
        awemeId: String,
        currentStory: Aweme?,
        seconds: Long,
        limit: Long,
        collect: List<StoryInsertUser>,
        resultChannel: ((StoryViewerList) -> Unit)?,
        allowRefreshBullet: Boolean
    ): StoryViewerList? {
        val abstractResponse = ViewerListServiceProxy.instance.fetchViewerList(
            aweme = currentStory,
            cursor = seconds,
            count = limit,
            allowRefresh = allowRefreshBullet,
            resultChannel = null,
            isInner = false,
            collect = false
        )
        if (abstractResponse !is StoryViewerList) {
            return null
        }
        val viewGuest = abstractResponse ?: return null
        val total = currentStory?.statistics?.playCount ?: 0L
        viewGuest.total = total
        if (seconds == 0L) {
            ViewerListCache.instance?.saveViewerList(viewGuest, awemeId)
        }
        resultChannel?.invoke(viewGuest)
        return viewGuest as StoryViewerList
    }

    override fun isPaginationSupported(story: Aweme?): Boolean {
        return false
    }

    override fun loadViewerListAsync(
        storyId: String,
        currentStory: Aweme?,
        seconds: Long,
        appearPosition: Long,
        useCaches: List<StoryInsertUser>,
        bulletReverseSeq: ((StoryViewerList) -> Unit)?,
        story: Boolean
    ): StoryViewerList? {
        return loadViewerList(storyId, currentStory, seconds, appearPosition, useCaches, bulletReverseSeq, story)
    }

    override fun getCache(): ViewerListCache? {
        return ViewerListCache.instance
    }

    override fun isCachedAweme(aweme: Aweme?): Boolean {
        return AwemeCacheChecker.isAwemeCached(this, aweme)
    }
}
