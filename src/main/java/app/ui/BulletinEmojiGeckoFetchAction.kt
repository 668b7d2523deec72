/*
 * Requests one JSON bundle from a named resource channel through the forest instance, asking it to
 * wait for a channel update before answering.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

class BulletinEmojiGeckoFetchAction {
    suspend fun run() {
        TraceSection.begin("BulletinGeckoManager@3a47.get\$1")
        val forest = ForestProvider.getForest()
        val params =
            RequestParams().apply {
                this.channel = "tiktok_bulletin_board_emoji_list"
                this.bundle = "emoji_self_delete.json"
                this.waitGeckoUpdate = true
            }
        // The empty callback discards the result, and the end trace marker runs without waiting
        // for the fetch to finish.
        forest.fetchResourceAsync(
            "",
            params,
            { },
        )
        TraceSection.end("BulletinGeckoManager@3a47.get\$1")
    }
}
