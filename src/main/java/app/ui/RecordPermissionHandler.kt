package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.experiment.CustomPermissionPopUpForNonFirstTimeAuth
import com.ss.android.ugc.aweme.experiment.MicPermissionUIBugfixKillSwitch
import com.ss.android.ugc.aweme.experiment.RecordPermissionMissingETFixKillSwitch
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.RecordPermissionUIComponent
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS116S0110000_34
import kotlin.jvm.internal.AwS45S0010000_34
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.jvm.internal.AwS7S0020000_34

class RecordPermissionHandler(
    private val component: RecordPermissionUIComponent,
    private val host: HostActivity,
    private val isNonFirstTimeAuth: Boolean,
    private val cameraFlag: Boolean,
    private val micPermission: Boolean
) : RequestListener2 {
    override fun onPermissionResult(vararg results: PermissionResult2) {
        component.simplifyPermissionRepo.storeBoolean(
            "simplify_show_permission_is_interacted", true
        )
        component.pendingPermissionRequest = false
        component.isCameraOnlyRequest = false
        val cameraResult = ValueBox<PermissionResult2?>()
        val micResult = ValueBox<PermissionResult2?>()
        for (result in results) {
            if (result.permission == "android.permission.CAMERA") {
                cameraResult.element = result
                component.postAction(AwS596S0100000_34(cameraResult, 159))
                if (CameraPermissionPopupGate.isEnabled()) {
                    MediaPermissionHelper.report(
                        arrayOf("android.permission.CAMERA"),
                        intArrayOf(if (cameraResult.element != null && cameraResult.element?.isGranted() == true) 0 else -1),
                        host,
                        "shoot_page",
                        null
                    )
                }
                if (isNonFirstTimeAuth || CustomPermissionPopUpForNonFirstTimeAuth.isEnabled()) {
                    if (cameraResult.element?.state == PermissionState.DENIED_PERMANENT || cameraResult.element?.state == PermissionState.THIS_OPERATION_NOT_PERMITTED) {
                        component.postAction(
                            AwS7S0020000_34(
                                cameraResult.element?.state == PermissionState.DENIED_PERMANENT,
                                TextUtils.equals(
                                    component.recordBottomTabApi2.currentBottomTag,
                                    "record_mode_live"
                                ),
                                1
                            )
                        )
                    }
                }
                if (!RecordPermissionMissingETFixKillSwitch.isEnabled()) {
                    component.trackDenyAccessPage()
                }
            }
            if (result.permission == "android.permission.RECORD_AUDIO") {
                micResult.element = result
                if (isNonFirstTimeAuth) {
                    component.postAction(AwS596S0100000_34(micResult, 160))
                }
                if (CameraPermissionPopupGate.isEnabled()) {
                    MediaPermissionHelper.report(
                        arrayOf("android.permission.RECORD_AUDIO"),
                        intArrayOf(if (micResult.element != null && micResult.element?.isGranted() == true) 0 else -1),
                        host,
                        "shoot_page",
                        null
                    )
                }
            }
        }
        // Camera and microphone both granted: close the permission page
        if (cameraResult.element?.isGranted() == true && micResult.element?.isGranted() == true) {
            component.hide()
            component.postAction(
                AwS116S0110000_34(
                    TextUtils.equals(
                        component.recordBottomTabApi2.currentBottomTag,
                        "record_mode_live"
                    ),
                    component,
                    4
                )
            )
            return
        }
        if (MicPermissionHelper.isMicAllowed() && cameraResult.element != null && cameraResult.element?.isGranted() == true) {
            component.disableMicrophoneRecording()
            return
        }
        if (cameraResult.element?.state == PermissionState.DENIED_PERMANENT && micResult.element?.state == PermissionState.DENIED_PERMANENT) {
            component.postAction(AFwS274S0000000_34.`get$arr$`(132))
            return
        }
        if (!MicPermissionUIBugfixKillSwitch.isEnabled()) {
            if (!PermissionResultUtils.isPermissionGranted("android.permission.CAMERA") && !PermissionResultUtils.isPermissionGranted(
                    "android.permission.RECORD_AUDIO"
                )
            ) {
                component.postAction(AFwS274S0000000_34.`get$arr$`(133))
                return
            }
        } else {
            if (cameraResult.element?.let { permissionResult ->
                    permissionResult.isGranted()
                } != true && micResult.element?.let { permissionResult ->
                    permissionResult.isGranted()
                } != true) {
                component.postAction(AFwS274S0000000_34.`get$arr$`(134))
                return
            }
        }
        // Only one of the two permissions was granted
        if (cameraResult.element != null && cameraResult.element?.isGranted() == true) {
            component.postAction(AwS45S0010000_34(cameraFlag, 11))
        } else if (micResult.element != null && micResult.element?.isGranted() == true) {
            component.postAction(AwS45S0010000_34(micPermission, 12))
        }
    }

    override fun onCanceled() {}
}
