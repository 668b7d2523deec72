/*
 * Reports the result of an apply request for one invite item: failures go to exception handling
 * and monitoring, and successes are tracked in a way chosen by the item's subtype.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.internal.AwS407S0200000_13

class ApplyResultCallback(
    val item: InviteItem,
    val room: Room,
    val paramMap: Map<String, String>,
    val listener: InviteListener
) : ResultCallback<JoinResult> {

    override fun onError(g: MultiHostError, e: Throwable?) {
        // A null throwable leaves the error unhandled and unreported.
        e?.let {
            CoHostInviteUtil.handleInviteException(room, 1, it, listener)
            CoHostMonitor.reporter.report(201, "apply multi_cohost link mic failed", it, null)
        }
    }

    override fun onSuccess(r: CoHostResponse?) {
        val it = item
        // Link-mic items log their own invite type and source, follow items log through a separate
        // session-based path, and every other item logs the shared paramMap.
        if (it is LinkMicInviteItem) {
            CoHostEventTracker.logInviteAction(
                room,
                "apply",
                rivalInfo = item.rivalExtraInfo,
                inviteType = it.inviteType,
                autoApply = it.autoApply,
                inviteSource = it.inviteSource
            )
        } else if (it is FollowInviteItem){
            CoHostEventTracker.logWithParams(LinkMicSession("league_match_campaign"), AwS407S0200000_13(item, room, 93))
        } else {
            CoHostEventTracker.logInviteAction(
                room,
                "apply",
                rivalInfo = item.rivalExtraInfo,
                paramMap = paramMap,
                autoApply = it.autoApply
            )
        }
    }
}
