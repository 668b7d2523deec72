package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS261S0000000_26

object PreviewCoverManager : BroadcastTag {

    var coverEnabled: Boolean = false
    var coverReady: Boolean = false
    var coverUrl: String? = null
    var titleText: String? = null
    var descriptionText: String? = null
    var subtitleText: String? = null
    var footerText: String? = null
    var buttonText: String? = null
    var dataChannel: DataChannel? = null
    var coverCallback: BroadcastStateListener? = null
    var coverListener: BroadcastEventListener? = null
    var flagCoverVisible: Boolean = false

    @JvmStatic
    fun setup(owner: LifecycleOwner, dataChannel: DataChannel) {
        this.dataChannel = dataChannel
        val room: Room? = dataChannel.getRoom()
        coverUrl = room?.getCover()?.getUri() ?: room?.getCover()?.getUrls()?.firstItem().orEmpty()
        dataChannel.observe(owner, PreviewCoverEditVisibilityChannel::class.java, AFwS261S0000000_26.`get$arr$`(208))
    }
}
