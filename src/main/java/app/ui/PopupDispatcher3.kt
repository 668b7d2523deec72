/*
 * Routes a popup request name to the matching task and enqueues it with the popup manager. It
 * returns true only when a task was enqueued; a null host or any other name gives false.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.poplayer.core.PopupManager

object PopupDispatcher3 {

    fun tryShowPopup(
        fragment: Fragment,
        fragmentManager: FragmentManager,
        s: String,
        callback: TextResultCallback,
        host: PopupHost5?
    ): Boolean {
        if (host == null) {
            return false
        }
        if (s == "suggested_friends_updated") {
            PopupManager.enqueue(
                MessagePermissionUpdateTask(
                    fragmentManager,
                    s,
                    callback,
                    host
                ), true
            )
        } else {
            // The message settings popup also needs message settings to be available, otherwise
            // the call returns false like an unknown name. Unlike the permission task, it is
            // enqueued with a trigger identity rather than the true flag.
            if (s.equals("updates_to_direct_message_settings") && PrivacySettingsDelegate().isMessageSettingsAvailable()) {
                PopupManager.enqueueWithTrigger(
                    MessageSettingsPopupTask(
                        fragment,
                        s,
                        callback,
                        host
                    ), TriggerIdentity("social_dm_updates_to_direct_message_settings")
                )
            } else {
                return false
            }
        }
        return true
    }
}
