/*
 * Connects the instant-clone panel to its activity. Closing the panel stops cloning and finishes
 * the activity. Jumping to the edit page tears down the clone camera service's audio and then
 * opens the edit page once the external service is delivered asynchronously. The update, pause and
 * use-voice hooks do nothing, and the use-voice hook always returns false.
 */
package app.ui

import com.ss.android.ugc.aweme.audiomode.vopclone.instantclone.InstantCloneVoiceActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.audio.InstantClonePanelAbility
import com.ss.android.ugc.aweme.services.audio.VoiceCloneSpeakerInfo
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl

class InstantClonePanelImpl(
    private val activity: InstantCloneVoiceActivity
) : InstantClonePanelAbility {

    override fun closePanel() {
        VopInstantCloneCameraServiceImpl.getInstance().onStopInstantClone()
        activity.finish()
    }

    override fun jumpToEditPage() {
        runCatching {
            // runCatching swallows any exception raised while posting or running the loading
            // display here, so the teardown steps below still run.
            activity.runOnUiThread { activity.showLoading() }
        }
        activity.jumpedToEdit = true
        VopInstantCloneCameraServiceImpl.getInstance().setForbidDestroy(false)
        VopInstantCloneCameraServiceImpl.getInstance().stopAudition()
        VopInstantCloneCameraServiceImpl.getInstance().destroyAudioSDKHandler()
        // When the service resolves, it is passed straight to the activity, which opens the edit
        // page with it.
        val onServiceReady: (IExternalService) -> Unit = { service -> activity.openEditPage(service) }
        val asyncCallback: AsyncCallback = AsyncCallback(onServiceReady, 2)
        ServiceManager.get().getService(IExternalService::class.java).asyncService("InstantCloneActivity", asyncCallback)
    }

    override fun updateInstantCloneTTSPanel() {
    }

    override fun pauseVideo() {
    }

    override fun useVoiceClick(info: VoiceCloneSpeakerInfo): Boolean = false
}
