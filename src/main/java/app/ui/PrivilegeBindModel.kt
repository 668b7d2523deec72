/*
 * Bundles the views, privilege-center config, data channel, red-dot type and fallback resource ids
 * used to bind a privilege-center entry; every view, config and channel field may be null.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.ies.sdk.datachannel.DataChannel

data class PrivilegeBindModel(
    val privilegeContainer: View?,
    val privilegeCenterBg: AvatarView6?,
    val privilegeCenterIcon: AvatarView6?,
    val privilegeCenterRedDot: View?,
    val privilegeCenter: PrivilegeCenterConfig?,
    val dataChannel: DataChannel?,
    val redDot: RedDotType,
    val defaultIconResId: Int,
    val bgResId: Int,
    val fromNet: Boolean,
)
