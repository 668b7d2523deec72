/*
 * Supplies the "room" tab at position 0, which is always available, and builds a
 * LiveRoomPageFragment wired to the given hosts. The fragment gets a skylight helper whose
 * callback forces the skylight data to load. It also gets two global event observers tied to its
 * lifecycle: stream-end events update the page session's stop reason, and widget-loaded events
 * retry live preview setup when the current session is not ready.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.WidgetLoadedGlobalEvent
import com.bytedance.android.livesdkapi.LivePlayPullStreamEndEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.live.root.tab.room.LiveRoomPageFragment

class LiveRoomPageFactory : TabProvider {
    override fun name(): String = "room"

    override fun position(): Int = 0

    override fun enable() {}

    override fun isAvailable(first: String, second: String): Boolean = true

    override fun createFragment(
        activity: TopLiveHost<*>,
        tabHost: TabPageHost,
        roomHost: LiveRoomHost
    ): LiveHostView {
        val fragment = LiveRoomPageFragment().apply {
            liveRoomHost = roomHost
            this.tabController = tabHost
            skylightHelper = TopLiveSkylightHelper(this, activity, roomHost, true) {
                forceLoadSkyLightData()
            }

            DataChannelGlobal.INSTANCE.observe(
                this,
                this,
                LivePlayPullStreamEndEvent::class.java
            ) { event ->
                updateStopReasonInPageSession(event)
            }

            DataChannelGlobal.INSTANCE.observe(
                this,
                this,
                WidgetLoadedGlobalEvent::class.java
            ) {
                // A missing session counts as not ready and also triggers a retry.
                val isReady = PageSessionManager.getCurrent()?.isReady ?: false
                if(!isReady){
                    retryInitLivePreview()
                }
            }
        }

        return fragment
    }
}
