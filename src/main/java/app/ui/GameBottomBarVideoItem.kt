/*
 * Pairs a feed room with its prepared enter-room config, its hero id and a live flag.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

data class GameBottomBarVideoItem(
    val feedRoom: Room = Room(),
    val enterRoomConfig: EnterRoomConfig = EnterRoomConfig(),
    val heroId: Long = 0L,
    val isLive: Boolean = true
)
