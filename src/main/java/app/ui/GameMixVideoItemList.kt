package app.ui

import com.bytedance.android.livesdk.game.model.ItemInfo
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Holds one page of game-mix results: an optional aweme list, outflow items, a paging cursor and a
 * hasMore flag.
 */
data class GameMixVideoItemList(
    val innerFlowAwemeList: List<Aweme>?,
    val outflowVideoItemList: List<ItemInfo>,
    val cursor: PageCursor,
    val hasMore: Boolean
)
