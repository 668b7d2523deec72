/*
 * Loads the users in an item's interactive emoji reaction list and shows them in a presenter chunk
 * added to a list. bind attaches the presenter, sets its footer texts, stores the callback and
 * binds the item into the fetcher. setStickerTimeout then fetches a page on a background coroutine
 * and saves the cursor and hasMore in the fetcher. Back on the main thread it updates footer
 * visibility and the list data. The isLoading and firstLoadDone flags handle overlapping calls and
 * the one-time callback, and reload resets both before it fetches again from cursor 0.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.emojisticker.api.model.InteractiveEmojiReactionResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InteractiveEmojiViewerListManager(logParams: EventLogParams) : StickerController {

    private val viewerListData by lazy { ViewerListFetcher(logParams) }
    private val viewHolder by lazy { EmojiSliderCellPresenter() }
    /**
     * This flag blocks a new fetch while one is running. It is cleared only when a result for the
     * still-bound item is applied, or by reload.
     */
    private var isLoading = false
    private var onLoaded: ((Boolean) -> Unit)? = null
    /**
     * Makes the bind callback fire only for the first result applied after bind or reload.
     */
    private var firstLoadDone = false

    override fun bind(
        recyclerView: PowerList,
        context: Context,
        aweme: Aweme?,
        callback: (Boolean) -> Unit
    ) {
        recyclerView.addChunk(viewHolder)
        viewHolder.footerView.value.text = context.getString(R.string.sql)
        viewHolder.retryView.value.text = context.getString(R.string.sqp)
        viewHolder.setLoadingVisible(false)
        viewHolder.setErrorVisible(false)
        viewHolder.errorView.value.setOnClickListener {
            // Tapping the error view starts a fetch with a count of 3.
            setStickerTimeout(3)
        }
        onLoaded = callback
        viewerListData.bind(aweme)
    }

    override fun setStickerTimeout(count: Long) {
        if (isLoading) return
        isLoading = true
        CoroutineScope(Dispatchers.IO).launch {
            // The item id is captured before the fetch and compared afterwards, so results for an
            // item rebound in the meantime are discarded.
            val tag = viewerListData.aweme?.aid
            // A request is made only when the item carries a sticker of type 100; otherwise the
            // list comes out empty.
            val interactiveEmojiUsers: List<Holder> = if (viewerListData.aweme?.interactStickerStructs?.any {
                    it.type == 100
                } == true) {
                val fetcher = viewerListData
                try {
                    val aid = fetcher.aweme?.aid
                    if (aid != null) {
                        // Sends count together with the fetcher's current cursor. Any exception
                        // thrown while requesting or casting the body yields an empty list.
                        val reactionResponse = com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi.fetchReactionListDetail(
                            aid,
                            1,
                            count,
                            fetcher.cursor,
                            ""
                        ).execute().body() as InteractiveEmojiReactionResponse
                        val result = arrayListOf<Holder>()
                        reactionResponse.interactiveEmojiReactionResult?.interactiveEmojiResultList?.let {
                            result.addAll(it.map { userBean ->
                                Holder(userBean.user, fetcher.aweme, fetcher.stickerStruct?.emojiContent, fetcher.owner)
                            })
                        }
                        // Remember paging state for the next load
                        fetcher.cursor = reactionResponse.interactiveEmojiReactionResult?.nextCursor ?: 0L
                        // With no result object, the cursor falls back to 0 and hasMore to false.
                        fetcher.hasMore = reactionResponse.interactiveEmojiReactionResult?.hasMore ?: false
                        result
                    } else {
                        emptyList()
                    }
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                listOf()
            }

            withContext(Dispatchers.Main) {
                if (tag == viewerListData.aweme?.aid) {
                    if (!firstLoadDone) {
                        firstLoadDone = true
                        onLoaded?.invoke(interactiveEmojiUsers.isNotEmpty())
                    }
                    // An empty result hides both the loading and error views. When more pages
                    // remain, both are shown. On the last page only the loading view is shown.
                    if (interactiveEmojiUsers.isEmpty()) {
                        viewHolder.setLoadingVisible(false)
                        viewHolder.setErrorVisible(false)
                    } else if (viewerListData.hasMore) {
                        viewHolder.setLoadingVisible(true)
                        viewHolder.setErrorVisible(true)
                    } else {
                        viewHolder.setLoadingVisible(true)
                        viewHolder.setErrorVisible(false)
                    }
                    // Replaces the list contents with this page's users rather than appending
                    // them.
                    viewHolder.powerList.setData(interactiveEmojiUsers, null)
                    isLoading = false
                }
            }
        }
    }

    /**
     * Clearing both flags first lets the new item's fetch, with cursor 0 and count 3, run even if
     * an earlier fetch is still pending. It also lets that fetch fire the bind callback again.
     */
    override fun reload(aweme: Aweme?) {
        firstLoadDone = false
        isLoading = false
        viewHolder.powerList.addListener(null)
        viewerListData.bind(aweme)
        viewerListData.cursor = 0
        setStickerTimeout(3)
    }

    override fun getPage(): PowerPageBase? {
        return null
    }


}
