/*
 * Manages the result header and viewer list of an emoji slider sticker inside a comment recycler
 * view. setup adds the footer chunk, labels its title and retry views, stores the callback and
 * binds the aweme. reset clears both lists and starts a fetch of 3. It then shows a single result
 * item unless a bound aweme lacks a type 101 sticker. loadMore runs the fetch on the IO
 * dispatcher, and isLoading stays true until loadMoreViewers clears it. The loader, registry and
 * footer are created lazily on first access and shared by all these calls.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmojiSliderViewerListManager(pageType: EventLogParams) : StickerController3 {

    var callback: ((Boolean) -> Unit)? = null
    var isLoaded = false
    var isLoading = false

    private val viewerStateLazy = LazyFactory2.create { EmojiSliderViewerLoader(pageType) }
    private val cellRegistryLazy = LazyFactory2.create { BaseCellRegistry() }
    private val footerViewLazy = LazyFactory2.create { PowerCellArray() }

    override fun loadMore(count: Long) {
        // Guards against overlapping fetches: further calls return at once until the page handler
        // sets isLoading back to false.
        if (isLoading) return
        isLoading = true
        CoroutineScope(Dispatchers.IO).launch {
            loadViewerPage(this@EmojiSliderViewerListManager, count)
        }
    }

    override fun setup(recyclerView: CommentRecyclerView, context: Context, aweme: Aweme?, callback: (Boolean) -> Unit) {
        recyclerView.addChunk(footerView)
        val footer = footerView
        footer.titleView.text = context.getString(R.string.ifr)
        footer.retryTextView.text = context.getString(R.string.ifu)
        footer.setFooterVisible(false)
        footer.setLoadingVisible(false)
        val retryAction = LoadMoreFunction(this)
        val retryView: View = footer.retryView
        ViewUtils2.setOnClickListener(View.OnClickListener { retryAction.invoke(it) }, retryView)
        this.callback = callback
        viewerState.bindAweme(aweme)
    }

    override val cellRegistry: BaseCellRegistry
        get() = cellRegistryLazy.value

    override fun reset(aweme: Aweme?) {
        // Both flags are cleared before loadMore so a pending request cannot block the new fetch
        // and the callback can fire again for the new aweme.
        isLoaded = false
        isLoading = false
        viewerState.bindAweme(aweme)
        viewerState.cursor = 0L
        cellRegistry.powerList.submitList(null)
        footerView.powerList.submitList(null)
        loadMore(3L)
        val registry = cellRegistry
        val state = viewerState
        val stickerAweme = state.aweme
        // With a null aweme this check is skipped and the result item is still added. A null
        // stickerStruct gives the default emoji, an average of 0 and an answer count of 0.
        if (stickerAweme != null) {
            val interactStickerStructs: List<InteractStickerStruct>? = stickerAweme.interactStickerStructs
            // Without a sticker of type 101 the list stays empty.
            if (interactStickerStructs == null || interactStickerStructs.none { it.type == 101 }) {
                registry.powerList.replaceItems(emptyList<Any>(), null)
                return
            }
        }
        val items = ArrayList<Any>()
        items.add(
            EmojiSliderResultItem(
                state.stickerStruct?.emojiContent ?: "\ud83d\ude0d",
                state.stickerStruct?.voteAverage ?: 0L,
                state.stickerStruct?.answerCount ?: 0L,
            ),
        )
        registry.powerList.replaceItems(items, null)
    }

    val viewerState: EmojiSliderViewerLoader
        get() = viewerStateLazy.value

    val footerView: PowerCellArray
        get() = footerViewLazy.value
}
