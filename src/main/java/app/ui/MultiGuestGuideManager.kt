/*
 * Holds multi-guest guide state for one DataChannel: the guide index, the current guide message, a
 * list of pending actions and a DisposableBag. The constructor passes two event classes, each with
 * this manager and its own callback object, to channel.YF2.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestModeratorGuideProfileInviteEvent
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCellDismissEvent
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

class MultiGuestGuideManager(channel: DataChannel) {

    companion object {

        @JvmStatic
        fun NoGuestBizViewElement.parsePosIndex(): Int {
            val identity = window_2.posIdentity
            return identity?.value?.toIntOrNull() ?: Int.MAX_VALUE
        }
    }

    @JvmField
    var guideIndex = 0
    @JvmField
    var guideMessage: MultiGuestGuideMessage? = null
    @JvmField
    val pendingActions: MutableList<Runnable> = mutableListOf()
    @JvmField
    val guideQueue = DisposableBag()

    @JvmField
    val channel: DataChannel

    init {
        this.channel = channel

        channel.YF2(MultiGuestModeratorGuideProfileInviteEvent::class.java, this, AwS575S0100000_13(this, 147))
        channel.YF2(MultiGuestOperationCellDismissEvent::class.java, this, AwS575S0100000_13(this, 148))
    }
}
