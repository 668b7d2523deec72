/*
 * Requests a fixed channel and bundle through the Forest fetcher and passes the result that
 * arrives to onEmojiListResult.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel

suspend fun BulletinEmojiViewModel.initEmojiList() {
    val forest = ForestProvider.getForest()
    // The result goes to onEmojiListResult unfiltered, whether or not it succeeded.
    forest.fetchResourceAsync(
        "",
        RequestParams().apply {
            this.channel = "tiktok_bulletin_board_emoji_list"
            this.bundle = "emoji_self_delete.json"
            this.waitGeckoUpdate = true
        }
    ) { result ->
        onEmojiListResult(result)
    }
}
