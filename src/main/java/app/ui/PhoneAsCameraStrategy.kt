/*
 * Wires a SourceLink of the phone-as-camera cast type to a host lifecycle and data channel. The
 * link is built and initialized at construction. Data channel events trigger reconnects or
 * camera-state messages, and the host's onDestroy releases the link. Callers read link and mode
 * state through the exposed subjects and push connection parameters via applyParams.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.LiveDualDeviceFlipCameraChannel
import com.bytedance.android.livesdk.dataChannel.LivePhoneAsCameraRetryClickEvent
import com.bytedance.android.livesdk.dataChannel.PhoneAsCameraSurfaceAvailable
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 手机作为摄像头的无线连接策略
 */
class PhoneAsCameraStrategy(
    owner: LifecycleOwner,
    val dataChannel: DataChannel?,
    stateCallback: ConnectionState2,
    val serviceName: String,
    binder: (Boolean) -> Unit
) : PhoneAsCameraStrategy2 {
    val link: SourceLink? =
        SourceLink(
            DataServiceProvider.getService(owner).observable,
            "0",
            CastReporter.newId(),
            CastSourceType.CAST_PHONE_AS_CAMERA
        ).apply {
            initSource(binder)
            // Runs after initSource because setMessageListener does nothing while the link has no
            // source wrapper.
            setMessageListener(PhoneAsCameraWirelessMessageListener(this@PhoneAsCameraStrategy))
            surfaceListener = stateCallback
        }

    init {
        // 监听数据通道中的重试、翻转摄像头和画面可用事件
        if (dataChannel != null) {
            // A retry click reconnects as a user action, though SourceLink.connect ignores it
            // while the link is idle or mirroring.
            dataChannel.observeEvent(
                owner,
                LivePhoneAsCameraRetryClickEvent::class.java
            ) { link?.connect(true) }
            dataChannel.observe(
                owner,
                LiveDualDeviceFlipCameraChannel::class.java
            ) { state: Boolean -> sendCameraState(state == true) }
            // Every surface-available event sends camera-on, whatever its value.
            dataChannel.observe(
                owner,
                PhoneAsCameraSurfaceAvailable::class.java
            ) { surfaceAvailable: Boolean -> sendCameraState(true) }
        }

        // 与host生命周期保持一致
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                link?.release()
            }
        })
    }

    override val linkState: BehaviorSubject2<CastState2>?
        get() = link?.linkStateSubject

    override fun sendCameraState(on: Boolean) {
        link?.sendCameraStateMessage(on)
    }

    override fun applyParams(params: Bundle?) {
        // With a non-null Bundle, missing int keys read as 0, a missing float as 0f, and a missing
        // IP as null and then empty. The -1 for port and version applies only when params itself
        // is null, while width and height fall back to 640 and 480 either way.
        val port = params?.getInt("source_port") ?: -1
        val ip = params?.getString("source_ip") ?: ""
        val version = params?.getInt("version") ?: -1
        val videoWidth =
            params?.getInt("video_width", 640)
                ?: 640
        val videoHeight =
            params?.getInt("video_height", 480)
                ?: 480
        val fps = params?.getInt("fps") ?: 0
        val bitrateScale = params?.getFloat("bit_rate_scale") ?: 0f
        val sdkVersion = params?.getInt("pc_version") ?: 0
        link?.setCastParams(
            port,
            ip,
            videoWidth,
            videoHeight,
            version,
            fps,
            bitrateScale,
            sdkVersion
        )
    }

    override fun getModeState(): BehaviorSubject2<MirrorEvent>? {
        return link?.modeStateSubject
    }
}
