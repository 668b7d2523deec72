/*
 * Random-match event wrapping a room-match payload received as a downlink message.
 */
package app.ui

import com.ss.android.ugc.aweme.toplive.model.MultiTopLiveRoomMatchScene

data class RandomMatchFromMsgSuccess(
    val downLinkRoomMatchData: MultiTopLiveRoomMatchScene.DownLinkRoomMatchData,
) : RandomMatchEvent()
