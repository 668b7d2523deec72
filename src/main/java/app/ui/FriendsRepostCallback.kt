package app.ui

import app.lambda.AssemRunnable
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Callback of FriendsRepostInteractiveAssem: on dismiss it posts the follow-up
 * action after a short delay when the assem is interactive, otherwise keeps it pending.
 */
class FriendsRepostCallback(
    val assem: FriendsRepostInteractiveAssem,
) : MentionCallback {

    /**
     * Mention map updates are ignored by this callback.
     */
    override fun onMapUpdated(mentionMap: HashMap<String, Any>?) {
    }

    /**
     * An interactive assem gets the follow-up on the main handler 200 ms later. Otherwise it is
     * only stored in pendingCallback and not run here.
     */
    override fun onDismiss() {
        if (assem.isInteractive) {
            val listener = AssemRunnable(assem, 62)
            ViewUtils.postDelayed(200L, MainHandlerProvider.getMainHandler(), listener)
        } else {
            assem.pendingCallback = AwS556S0100000_29(assem, 292)
        }
    }
}
