/*
 * Bundles the mute flag, live room and stream container view for live playback, with a
 * hand-written string form.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

data class LivePlayConfig2(

    val isMute: Boolean,
    val room: LiveRoomStruct,
    val liveStreamContainer: FrameLayout
) {
    override fun toString(): String {
        return "ECLivePlayConfig(isMute=" + isMute + ", room=" + room + ", liveStreamContainer=" + liveStreamContainer + ')'
    }
}
