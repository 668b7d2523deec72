/*
 * Replies to incoming quick-pair join messages while the co-host status is WAITED or PREPARED.
 * accept checks the channel id, builds a reply carrying the sender's source type and
 * algoRequestId, records a trace event and sends the reply through the multi-host service. A
 * PairReplyCallback reports back through the caller's success and failure callbacks.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent
import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinReplyBizContent
import kotlin.jvm.internal.AwS115S0101000_13
import kotlin.jvm.internal.AwS540S0100000_13

class QuickPairReceivedCoordinator(k: PairContext) : BaseCoordinator(k), PairReceiver {

    override fun getTriggerStates(): Set<CoHostStatus> {
        return setOf(
            CoHostStatus.WAITED, CoHostStatus.PREPARED
        )
    }

    override fun accept(tn: MHJoinMessage, onSuccess: AwS540S0100000_13, onFailure: AwS540S0100000_13) {
        // A channel id of zero or less fails at once through onFailure, and no reply is sent.
        if (tn.channelId <= 0) {
            Logger26.error("QuickPairReceivedCoordinator",
                    "quickPairReply failed, channelId is invalid, inner channelId = " + tn.channelId)
            onFailure.invoke()
            return
        }
        val l2: Long = tn.fromRoomId
        val l3: Long = tn.fromUserId
        val mHJoinBizContent: MHJoinBizContent? =
                tn.bizContent
        var i = 0
        val mHJoinReplyBizContent = MHJoinReplyBizContent(0, "")
        // The source type falls back to 0 when the biz content, its extra or its source type is
        // missing; for example, a null bizContent gives sourceType 0.
        mHJoinBizContent?.let {
            it.bizExtra?.sourceType?.toInt() ?: 0
        }.also {
            i = it ?: 0
        }
        mHJoinReplyBizContent.sourceType = i
        mHJoinReplyBizContent.algoRequestId = mHJoinBizContent?.algoRequestId ?: ""
        val r: JoinReplyParam = JoinReplyParam(
                tn.scene, l2, l3, tn.channelId, tn.inviteId,
                tn.extra, 1, null, mHJoinReplyBizContent,
                ArrayList<String>().apply { add("reply_quick_pair") })
        val e: PairReplyCallback = PairReplyCallback(this, l3, onSuccess, onFailure)

        GuestEventSender.TRACE.SecondaryRoute("QuickPairReceivedCoordinator",
                "quick_cohost").event("quickPairReply",
                AwS115S0101000_13(tn.scene, tn, 13))
        // Scene 1 replies through replyJoinGroup, and every other scene uses replyMultiHostJoin
        // with DefaultReplyOption; both use the same param and callback.
        if (tn.scene == 1) {
            LinkServiceProvider.multiHostService().replyJoinGroup(r, e)
        } else {
            LinkServiceProvider.multiHostService().replyMultiHostJoin(r, e, DefaultReplyOption)
        }

    }

    override fun reject(tn: MHJoinMessage, onSuccess: AwS540S0100000_13, onFailure: AwS540S0100000_13) {


    }

}
