/*
 * Anchor type that carries a live room's drops room info.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.LiveDropsRoomInfo

data class GameAnchor(
    val data: LiveDropsRoomInfo
) : AnchorType
