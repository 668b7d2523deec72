/*
 * Wraps another enlarge-screen callback: errors and position lists pass straight through, while a
 * successful request also logs an analytics action. The action depends on the scene, on whether
 * the user id is the current user, and on a shared Boolean flag read at report time. Nothing is
 * logged when too many positions would stay enlarged.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import alrelin.linkmic.common.PosIdentity

/** Forwards to [delegate] and reports enlarge / cancel-enlarge requests once they succeed. */
class EnlargeScreenCallback2(
    @JvmField val delegate: EnlargeScreenCallback?,
    @JvmField val enlargedCount: Int,
    @JvmField val params: EnlargeScreenManageParams,
    @JvmField val flagRef: ValueRef<Boolean>
) : EnlargeScreenCallback {

    override fun onError(code: Int, message: String?, detail: String?, error: Throwable?) {
        delegate?.onError(code, message, detail, error)
    }

    override fun onPosIdentities(list: List<PosIdentity>, callback: (PosIdentity) -> Unit) {
        delegate?.onPosIdentities(list, callback)
    }

    /**
     * The delegate is called before any check, so it is notified even when nothing gets reported.
     */
    override fun onRequestSuccess(userId: String?) {
        delegate?.onRequestSuccess(userId)
        val scene = params.scene
        var type = 0
        // Scene 7 enlarges one more position, scene 8 cancels one.
        val countAfter = enlargedCount + (if (scene == 7) 1 else if (scene == 8) -1 else 0)
        val replacedPos = params.replacedPos
        // Reports only when at most one position stays enlarged after subtracting replaced ones:
        // count 2, scene 7 and two replaced positions give 3 - 2 = 1, so it reports.
        if (countAfter - (replacedPos?.size ?: 0) > 1) {
            return
        }
        if (userId == ServiceLocator.getUserService().getSelfIdStr()) {
            val selfScene = params.scene
            if (selfScene == 7) {
                // Self enlarge: action 1 when the flag is true, 0 when it is false or null.
                GuestScreenReporter.reportSelfScreenAction(if (flagRef.element == true) 1 else 0, "enlarge")
                return
            }
            if (selfScene == 8) {
                GuestScreenReporter.reportSelfScreenAction(2, "cancel_enlarge")
            }
        } else {
            val guestScene = params.scene
            if (guestScene == 7) {
                // The guest type stays 0 when the flag is null, 1 for true and 2 for false.
                val element = flagRef.element
                if (element == true) {
                    type = 1
                } else if (element == false) {
                    type = 2
                }
                GuestScreenReporter.reportGuestScreenAction(type, params.guestUserId.toString(), "enlarge")
                return
            }
            if (guestScene == 8) {
                GuestScreenReporter.reportGuestScreenAction(3, params.guestUserId.toString(), "cancel_enlarge")
                return
            }
        }
    }
}
