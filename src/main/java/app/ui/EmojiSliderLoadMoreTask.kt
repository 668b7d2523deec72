/*
 * Fetches a page of reactions in a suspend function and always ends by calling
 * manager.loadMoreFinished on the main dispatcher, unless an error is thrown outside the try. The
 * task reads manager.viewerState and writes back its cursor and initialFetched from the response,
 * so the next task continues from there. A missing sticker, a missing aid or any exception during
 * the request yields an empty list instead of a failure.
 */
package app.ui

import com.ss.android.ugc.aweme.emojisticker.api.model.EmojiSliderReactionResponse
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the next page of emoji slider reactions for the manager's current video. */
class EmojiSliderLoadMoreTask(private val manager: EmojiSliderViewerListManager, private val offset: Long) {
    
    suspend fun run() {
        var list: List<EmojiSliderReactionItem> = emptyList()

        TraceSection.begin("EmojiSliderViewerListManager@d74f.loadMore$1")
        val state = manager.viewerState
        // The aid is captured before the request, so the result is reported against the video that
        // was current when loading began.
        val featureKey = state.aweme?.aid
        
        // Reactions are only loaded when the video carries a sticker of type 101
        val hasEmojiSlider = manager.viewerState.aweme?.interactStickerStructs?.any { it.type == 101 } == true
        
        if (hasEmojiSlider) {
            val state2 = manager.viewerState
            list = try {
                val aweme = state2.aweme
                val aid = aweme?.aid
                if (aid != null) {
                    // A fixed 2, this task's offset and the stored cursor go with the aid; a null
                    // or differently typed body makes the cast throw, and the catch below turns
                    // that into an empty list.
                    val body = ReactionApi.api
                        .fetchEmojiSliderReactionListDetail(aid, 2, offset, state2.cursor, "")
                        .execute()
                        .body as EmojiSliderReactionResponse
                        
                    val result = ArrayList<EmojiSliderReactionItem>()
                    val emojiSliderReactionResult = body.emojiSliderReactionResult
                    if (emojiSliderReactionResult != null) {
                        val emojiSliderResultList = emojiSliderReactionResult.emojiSliderResultList
                        if (emojiSliderResultList != null) {
                            val mapped = ArrayList<EmojiSliderReactionItem>(CollectionUtils.sizeOrDefault(emojiSliderResultList, 10))
                            for (reaction in emojiSliderResultList) {
                                // Each reaction becomes one item carrying the current aweme, the
                                // callbacks and a fixed source label.
                                mapped.add(EmojiSliderReactionItem(
                                    reaction.user, 
                                    state2.aweme, 
                                    reaction.voteVal, 
                                    state2.callbacks, 
                                    "story viewer list"
                                ))
                            }
                            result.addAll(mapped)
                        }
                    }
                    
                    val resultInfo = body.emojiSliderReactionResult
                    // With nextCursor 20 and hasMore true, cursor becomes 20 and initialFetched
                    // true; with no result object they fall back to 0 and false.
                    state2.cursor = resultInfo?.nextCursor ?: 0L
                    state2.initialFetched = resultInfo?.hasMore ?: false
                    result 
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                // If the throw happens before the cursor update, cursor and initialFetched keep
                // their old values.
                emptyList()
            }
        } else {
            list = emptyList()
        }
        
        // Runs for empty lists too, so the manager hears back after every run.
        withContext(Dispatchers.Main) {
            manager.loadMoreFinished(featureKey, list)
        }
        TraceSection.end("EmojiSliderViewerListManager@d74f.loadMore$1")
    }
}
