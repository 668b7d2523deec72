package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextHelper
import kotlin.jvm.internal.AFwS264S0000000_28

class MicrophonePermissionCallback(
    private val shouldOpenSettingsOnDeny: Boolean,
    private val handler: MicrophonePermissionHandler
) : RequestListener2 {
    override fun onCanceled() {}

    override fun onPermissionResult(vararg results: PermissionResult2) {
        val state = results[0]
        if (state.permission == PermissionState2.DENIED_PERMANENT && shouldOpenSettingsOnDeny) CertRequestLauncher.openAppSettings(handler.activity) else {
            if (state.isGranted()) {
                handler.updateItemState(AFwS264S0000000_28.`get$arr$`(351))
                if (ShortVideoContextHelper.supportsMicToggle(handler.shortVideoContext)) {
                    handler.cameraApiComponent.setMicState(
                        SetMicrophoneStateEvent(
                            if (handler.shortVideoContext.cameraComponentModel.isMuted)
                                2
                            else 1
                        )
                    )
                } else {
                    handler.updateItemState(AFwS264S0000000_28.`get$arr$`(352))

                    handler.cameraApiComponent.setMicState(SetMicrophoneStateEvent(5))
                }
                if (ShortVideoContextHelper.supportsVoiceChange(handler.shortVideoContext)) {
                    if (!ShootContextHelper.hasVoiceEffect(handler.shortVideoContext))
                        ComponentBinder5.setEntranceEnabled(
                            handler.host,
                            EntranceType5.VOICE_CHANGE,
                            true
                        )
                }
                if (handler.shortVideoContext.isStitch()) handler.shortVideoContext.stitchContext.stitchParams?.setEnableMic(
                    true
                )
            }
        }
    }
}
