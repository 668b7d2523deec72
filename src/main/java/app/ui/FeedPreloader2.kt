/*
 * Routes feed video preloading and room enter and leave calls to one of two backends.
 * MediaboxVideoPreloadFlag.enabled is read on every call, not once. When the flag is set, each
 * method uses the request object from lazyRequestFactory, looked up by biz position or entrance
 * info. Otherwise the calls go to PreloadManager3 or LazyInstanceHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ConcurrentModificationException

object FeedPreloader2 {
    /**
     * The request object is built on first access, so it is only created once a flagged path runs.
     */
    private val lazyRequestFactory = LazyFactory2.createLazy {
        getSafeRequest()
    }

    fun preloadAwemes(awemeList: List<Aweme>?, isColdStart: Boolean, isFromCache: Boolean, bizPosition: String?, tabName: String?) {
        if (awemeList == null) {
            return
        }
        if (MediaboxVideoPreloadFlag.enabled) {
            // When fetch returns null for the key, or the consumer is not a RoomConsumer, nothing
            // is preloaded and the method still returns. Each item becomes a PreloadCard holding
            // its aid and video info. The card is wrapped, built and converted to a player video
            // before the list goes to the consumer.
            lazyRequestFactory.value.fetch(bizPosition)?.let {
                (it.consumer as RoomConsumer?)?.consume(
                    bizPosition, awemeList.map { aweme ->
                        val card = PreloadCard()
                        card.id = aweme.aid
                        card.videoInfo = PreloadManager3.getVideoInfo(aweme)
                        val wrapper = AwemeCardWrapper(card)
                        wrapper.awemeId = aweme.aid
                        PlayerVideoConverter(wrapper.build()).toPlayerVideo()
                    }
                )
            }
            return
        }
        try {
            // A ConcurrentModificationException thrown during this preload is swallowed, so the
            // caller keeps going without a preload.
            PreloadManager3.preload(bizPosition, "", tabName, awemeList, isColdStart, isFromCache, true)
        } catch (e: ConcurrentModificationException) {
        }
    }

    fun preload(entranceInfo: String?) {
        if (MediaboxVideoPreloadFlag.enabled) {
            // On the flagged path a null entrance skips the request. The fallback below still
            // receives the null value.
            entranceInfo ?: return
            lazyRequestFactory.value.requestScene(
                SceneParams().apply {
                    sceneID = entranceInfo
                    // The scene type requests list preloading only.
                    sceneType = "ONLY_LIST_PRELOAD"
                }
            )
            return
        }
        LazyInstanceHolder.getInstance().preloadVideo(entranceInfo, null)
    }

    fun enterRoom(entranceInfo: String?) {
        if (MediaboxVideoPreloadFlag.enabled) {
            // An entrance with no fetched request does nothing on this path.
            lazyRequestFactory.value.fetch(entranceInfo)?.enter()
            return
        }
        LazyInstanceHolder.getInstance().startVideo(entranceInfo)
    }

    fun leaveRoom(entranceInfo: String?) {
        if (MediaboxVideoPreloadFlag.enabled) {
            lazyRequestFactory.value.fetch(entranceInfo)?.leave()
            return
        }
        LazyInstanceHolder.getInstance().stopVideo(entranceInfo)
    }
}
