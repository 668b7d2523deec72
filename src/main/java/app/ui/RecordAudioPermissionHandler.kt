package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.RecordPermissionUIComponent
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS596S0100000_34

class RecordAudioPermissionHandler(
    private val host: HostActivity,
    private val isNonFirstTimeAuth: Boolean,
    private val component: RecordPermissionUIComponent
) : RequestListener2 {
    override fun onPermissionResult(vararg results: PermissionResult2) {
        val result: PermissionResult2 = results[0]
        if (CameraPermissionPopupGate.isEnabled()) {
            MediaPermissionHelper.report(
                arrayOf("android.permission.RECORD_AUDIO"),
                intArrayOf(if (result.isGranted()) 0 else -1),
                host,
                "shoot_page",
                null
            )
        }
        if (result.state == PermissionState.DENIED_PERMANENT && isNonFirstTimeAuth) {
            PermissionChecker4.openSettingsForPermission(
                host, "android.permission.RECORD_AUDIO"
            )
            return
        }
        if (result.isGranted()) {
            if (!PermissionResultUtils.isPermissionGranted("android.permission.CAMERA")) {
                component.postAction(AFwS274S0000000_34.`get$arr$`(131))
                return
            }
            component.postAction(AwS596S0100000_34(component, 158))
            component.hide()
        }
    }

    override fun onCanceled() {}
}
