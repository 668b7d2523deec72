/*
 * Drives the toolbar microphone entrance. A click without the record-audio permission starts a
 * permission request whose result goes to MicrophonePermissionCallback. A click with the
 * permission sends a mic state event to the camera component, chosen from the current mute flag.
 */
package app.ui

import android.Manifest
import com.bytedance.bpea.cert.token.TokenCert
import kotlin.jvm.internal.AwS555S0100000_28
import toolbar.ToolbarItem

class MicrophonePermissionHandler(diContainer: DiContainer) : ToolbarPresenter2(diContainer) {
    val activity: HostActivity by DiProvider.inject(diContainer, HostActivity::class.java, null)

    val cameraApiComponent: LiveCameraApi by DiProvider.inject(diContainer, LiveCameraApi::class.java, null)

    private val entrance = EntranceType5.MICROPHONE

    private val itemProvider = AwS555S0100000_28(this, 1254)

    override fun getItemCreator(): () -> ToolbarItem = itemProvider

    override fun getEntranceType(): EntranceType5 {
        return entrance
    }

    override fun onItemClick(
        view: ToolbarItemHolder,
        item: ToolbarItem
    ) {
        super.onItemClick(view, item)
        if (!PermissionResultUtils.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            if (MicPermissionHelper.isMicItemEnabled()) {
                // Blocked status is read before the request. It is handed to the callback so a
                // permanent denial opens app settings only when the permission was already
                // blocked.
                val shouldOpenSettingsOnDeny = PermissionChecker4.isPermissionBlocked(
                    activity,
                    Manifest.permission.RECORD_AUDIO, false
                )
                PermissionRequester.request(
                    activity,
                    TokenCert.with("bpea-request_audio_by_click_mic")
                )
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .start(MicrophonePermissionCallback(shouldOpenSettingsOnDeny, this))
            }
            // Returns whether or not a request was started, so no mic event is sent until the
            // permission is held.
            return
        }
        // Muted maps to option 1 and unmuted maps to option 2.
        val micOption = if (shortVideoContext.cameraComponentModel.isMuted) 1 else 2
        if (shortVideoContext.isDuet()) {
            val muted = micOption == 1
            // The duet mute flag is stored only when the experiment value is nonzero. The value
            // stored is the flag as read before this click.
            if (AbTestManager.getInstance().getIntValue(31744, 0, "studio_duet_audio_status_record_page", true) != 0) {
                DuetAudioStore.keva.storeBoolean("duet_audio_status", muted)
            }
        }
        cameraApiComponent.setMicState(SetMicrophoneStateEvent(micOption))
    }

    /**
     * The duplicated duet test gives the same result as a single one.
     */
    override fun getItemKey(): String = when {
        MicPermissionHelper.isMicItemEnabled() &&
                !shortVideoContext.isDuet() &&
                !shortVideoContext.isDuet() &&
                !shortVideoContext.isStitch() -> "microphone_with_bgm"
        else -> "microphone"
    }
}
