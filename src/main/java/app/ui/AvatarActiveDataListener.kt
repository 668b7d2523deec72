/*
 * When follow states arrive, sends an ACTIVE event for the adapter's target if its derived badge
 * differs from current data or the last event was for another user.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.avatar.AvatarActiveDataAdapter

class AvatarActiveDataListener(val adapter: AvatarActiveDataAdapter) : MapCallback2 {

    override fun onComplete(followStatusMap: Map<String, FollowStateEvent>) {
        val tId = adapter.targetId ?: return
        val data = followStatusMap[tId] ?: return
        val lastEvent = adapter.latestEvent
        if (AvatarActiveBadgeUtils.createActiveBadge(data.mapAffinity()) != adapter.activeData || tId != lastEvent?.status?.uid) {
            adapter.eventSender?.sendEvent(tId, data, BusinessType.ACTIVE, false, null)
        }
    }
}
