/*
 * Keeps the multi-guest mirror icon and the capture engine's mirror setting in sync. On creation
 * it binds a click listener to the icon and takes a starting status from its cache, from the data
 * holder, or from a guest-setting request. After that it re-checks on every change of the
 * video-switch and back-camera LiveData. Every path ends in updateMirrorStatus, which caches any
 * non-null status. The icon is enabled only when video is on and the back camera is not in use.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.api.LinkApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 连麦镜像翻转环条助手
 */
class MultiGuestMirrorHelper(
    dataChannel: DataChannel,
    val dataHolder: MultiGuestDataHolder?,
    val iconView: LiveIconView?,
    videoSwitchOnLiveData: MutableLiveData<Boolean>,
    isUseBackCameraLiveData: MutableLiveData<Boolean>,
    lifecycleOwner: LifecycleOwner,
    requestEnabled: Boolean,
    tag: String,
    val liveContextProvider: () -> CaptureEngine?,
) {

    /**
     * Holds the last non-null status passed to updateMirrorStatus, and getMirrorStatus reads it
     * before the data holder's value.
     */
    var cachedMirrorStatus: Int? = null

    init {
        if (iconView != null) {
            iconView.bindClickListener(
                MirrorClickListener(
                    this,
                    videoSwitchOnLiveData,
                    isUseBackCameraLiveData,
                    requestEnabled,
                    lifecycleOwner,
                    tag
                )
            )
        }
        // With no known status, the value arrives later through onConfigLoaded. The request is
        // sent only while the setting LiveData is still empty. On failure, onConfigLoaded receives
        // null, which leaves the cache unchanged and the icon disabled.
        if (getMirrorStatus() == null) {
            val manager = MultiGuestManagerProvider.get()
            val onConfigLoaded: (Int?) -> Unit = { status ->
                updateMirrorStatus(videoSwitchOnLiveData.value, "getConfigSuccess", isUseBackCameraLiveData.value, status)
            }
            // 设置尚未加载时，请求嘉宾设置
            if (manager.getSettingState().settingLiveData.value == null) {
                // The subscription is scoped to the owner's ON_DESTROY event.
                ApiServiceProvider.get().create(LinkApi::class.java).getGuestSetting()
                    .convertWith(
                        ScopeConverters.bind(
                            LifecycleScopes.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY),
                            ScopeOptions()
                        )
                    )
                    .subscribe(
                        { response -> manager.onGuestSettingLoaded(response, dataChannel, onConfigLoaded) },
                        { onConfigLoaded(null) }
                    )
            }
        } else {
            updateMirrorStatus(videoSwitchOnLiveData.value, "videoSwitchOnLiveData", isUseBackCameraLiveData.value, getMirrorStatus())
        }
        // Runs after either branch, so the icon matches the current inputs even while the setting
        // request is still pending.
        updateMirrorStatus(videoSwitchOnLiveData.value, "init", isUseBackCameraLiveData.value, getMirrorStatus())
        // A LiveData observer also receives the current value once the owner is started, so these
        // can repeat the init update.
        videoSwitchOnLiveData.observe(lifecycleOwner) {
            updateMirrorStatus(videoSwitchOnLiveData.value, "videoSwitchOnLiveData", isUseBackCameraLiveData.value, getMirrorStatus())
        }
        isUseBackCameraLiveData.observe(lifecycleOwner) {
            updateMirrorStatus(videoSwitchOnLiveData.value, "isUseBackCameraLiveData", isUseBackCameraLiveData.value, getMirrorStatus())
        }
    }

    /**
     * Checks the cache first, then the data holder's guestNumLiveData value, and returns null when
     * neither is set.
     */
    fun getMirrorStatus(): Int? = cachedMirrorStatus ?: dataHolder?.guestNumLiveData?.value

    fun updateMirrorStatus(videoSwitchOn: Boolean?, from: String, isUseBackCamera: Boolean?, mirrorStatus: Int?) {
        Logger.d("MultiGuestMirrorHelper", "updateMirrorStatus, mirrorStatus = $mirrorStatus, videoSwitchOn = $videoSwitchOn, isUseBackCamera = $isUseBackCamera from = $from")
        if (mirrorStatus != null) {
            cachedMirrorStatus = mirrorStatus
        }
        // For example, status 2 with video on and the back camera off enables the icon and turns
        // capture mirroring off. A null video flag or back-camera flag disables the icon.
        if (mirrorStatus != null && videoSwitchOn == true && isUseBackCamera == false) {
            // 可用
            iconView?.isEnabled = true
            // Only the enabled path pushes the status to the capture engine.
            updateLiveContext(mirrorStatus)
            iconView?.updateAlpha(1.0f)
            iconView?.setIconTintAttr(R.attr.erk)
        } else {
            // 禁用
            iconView?.isEnabled = false
            iconView?.updateAlpha(0.5f)
            iconView?.setIconTintAttr(R.attr.erk)
        }
    }

    /**
     * Status 2 maps to setMirror(false), and any other value, including 0 and 1, maps to
     * setMirror(true). Nothing happens when the provider returns null.
     */
    private fun updateLiveContext(mirrorStatus: Int) {
        liveContextProvider.invoke()?.let { catpureLiveContext ->
            catpureLiveContext.setMirror(mirrorStatus != 2)
        }
    }

}
