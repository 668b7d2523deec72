/*
 * Moderator menu item bound to a MuteSettingsDialog; it supplies its dismiss callback object and
 * counts as manageable when the dialog marks the user as admin or the user-manage service allows
 * room management.
 */
package app.ui

import com.bytedance.android.live.usermanage.IUserManageService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS533S0100000_6

class HotCommentMuteItem(val settingsDialog: MuteSettingsDialog) : BaseModeratorItem(settingsDialog) {
    override fun createDismissCallback(): Function0<Unit> {
        return AwS533S0100000_6(
            this,
            935
        )
    }

    override fun isManageable(adminRole: UserRole?): Boolean {
        return settingsDialog.isAdmin || ServiceManager.getService(IUserManageService::class.java).canManageRoom()
    }
}
