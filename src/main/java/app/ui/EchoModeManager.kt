/*
 * Holds the in-ear monitoring (echo) state for a broadcast in one shared object, mirrored into the
 * EchoModeChannel value of the attached data channel. initEcho attaches a channel, clears the
 * pending and hardware flags, reloads headset availability and schedules the monitor and retry
 * tasks; a null channel cancels the retry instead. applyEchoState is the one place that switches
 * echo on the capture engine's adaptive source, records the new state in the channel and
 * optionally saves it as the user's preference. Headset callbacks update availability and call
 * refreshEcho, which recomputes the wanted state.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.EchoModeChannel
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

object EchoModeManager : EchoHelper, AudioDeviceListener {

    @JvmField
    var echoStartTime: Long? = null

    @JvmField
    var isAudioDetectorEnabled: Boolean = false

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var isPendingSetup: Boolean = false

    @JvmField
    var isHardwareEchoSupported: Boolean = false

    @JvmField
    val tag: String = EchoModeManager::class.java.getSimpleName()

    /**
     * isAudioDetectorEnabled is still false when this initializer runs, so the starting value
     * always comes from Bluetooth availability; initEcho recomputes it later.
     */
    @JvmField
    var isSoftwareEchoEnabled: Boolean = if (isAudioDetectorEnabled) {
        LiveAudioDevicesDetector.hasHeadsetDevice
    } else {
        BluetoothPermissionManager.isBluetoothAvailable()
    }

    @JvmField
    val echoRetryTask = EchoRetryTask

    /**
     * Leaves exactly one of hardware or software echo on, chosen by isHardwareEchoSupported;
     * hasSelectedSoundEffect only appears in the log.
     */
    @JvmStatic
    fun applyEchoMode(adaptiveSource: AdaptiveSource, hasSelectedSoundEffect: Boolean) {
        Logger26.log(
            tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(
                    "Real set echo mode, isHardwareEchoSupported: "
                ).append(isHardwareEchoSupported).append(", hasSelectedSoundEffect: ")
                    .append(hasSelectedSoundEffect)
            )
        )
        if (isHardwareEchoSupported) {
            adaptiveSource.setHardwareEchoEnabled(true)
            adaptiveSource.setSoftwareEchoEnabled(false)
        } else {
            adaptiveSource.setSoftwareEchoEnabled(true)
            adaptiveSource.setHardwareEchoEnabled(false)
        }
    }

    /**
     * Echo is wanted only with a headset available, no active call and the preference set to ON.
     * Because show is false, the preference is never written and the no-headset toast never
     * appears from here.
     */
    fun refreshEcho(forceUpdate: Boolean) {
        if (isSoftwareEchoEnabled && !CallStateChecker.isInCall() && isEchoModeOn()) {
            applyEchoState(true, show = false, forceUpdate = forceUpdate)
        } else {
            applyEchoState(false, show = false, forceUpdate = forceUpdate)
        }
    }

    @JvmStatic
    fun readEchoChannel(): Boolean {
        // Without an attached channel, or with no stored value, echo counts as off.
        return dataChannel?.get(EchoModeChannel::class.java) ?: false
    }

    override fun onBluetoothChanged() {
    }

    /**
     * Overwrites availability and refreshes without forcing, so nothing happens if the channel
     * already matches the new wanted state.
     */
    override fun onWiredHeadsetChanged(isAvailable: Boolean) {
        isSoftwareEchoEnabled = isAvailable
        refreshEcho(false)
    }

    override fun logSwitch(dataChannel: DataChannel?) {
        LiveEventFactory.createEvent("livesdk_earphone_monitor_switch").apply {
            setDataChannelLogs(dataChannel)
            send()
        }
    }

    override fun reset() {
        initEcho(null)
    }

    override fun isEchoModeOn(): Boolean {
        return BeautyPreferences.echoModeSetting.get() ==
                EchoMode.ON.ordinal
    }

    override fun onDetach() {
    }

    override fun onEchoDataEnabled() {
    }

    override fun attachChannel(channel: DataChannel?) {
        initEcho(channel)
    }

    override fun isEchoEnabled(): Boolean {
        return readEchoChannel()
    }

    override fun applyEchoState(operate: Boolean, show: Boolean, forceUpdate: Boolean) {
        // Does nothing when the channel already holds the requested state, unless forceUpdate is
        // set.
        if (readEchoChannel() != operate || forceUpdate) {
            if (operate) {
                // 通话时不允许CoreService set耳返.
                val inCall = CallStateChecker.isInCall()
                if (inCall) {
                    ToastUtils.showToastRes(R.string.opy)
                    return
                }
            }
            // Turning echo on also waits for isPendingSetup, which initEcho clears; turning it off
            // is not blocked here.
            if (operate && !isPendingSetup) return
            // 组装参数，改变耳返状态
            val isHeadsetMode: Boolean =
                if (isAudioDetectorEnabled) {
                    LiveAudioDevicesDetector.hasHeadsetDevice
                } else {
                    isSoftwareEchoEnabled
                }
            // Turning off needs no headset. Turning on without one only shows a toast, and only
            // when show is set.
            if (!operate || isHeadsetMode) {
                val coreService: CaptureEngine? =
                    DataChannelGlobal.get(LiveCoreServiceKey::class.java)
                // If the capture engine or its adaptive source is missing, the channel value and
                // the echo state are left unchanged.
                if (coreService != null) {
                    val adaptiveSource = coreService.getAdaptiveSource()
                    if (adaptiveSource != null) {
                        dataChannel?.put(EchoModeChannel::class.java, operate)
                        if (operate) {
                            applyEchoMode(
                                adaptiveSource,
                                EffectHelpers.bgmSwitchHelper().hasSelectedSoundEffect()
                            )
                            // Keeps the source in step with later sound-effect selections until
                            // echo is turned off, which clears this listener.
                            EffectHelpers.bgmSwitchHelper().changeListener = { hasSelected ->
                                applyEchoMode(
                                    adaptiveSource,
                                    hasSelected
                                )
                            }
                            echoStartTime = SystemClock.uptimeMillis()
                        } else {
                            EffectHelpers.bgmSwitchHelper().changeListener = null
                            adaptiveSource.setHardwareEchoEnabled(false)
                            adaptiveSource.setSoftwareEchoEnabled(false)
                            val bgmEnabled: Boolean = EffectHelpers.bgmSwitchHelper().bgmEnabled
                            if (!bgmEnabled) {
                                adaptiveSource.getPlayerModeDelegate()
                                    ?.enablePlayerMode(false, false)
                            }
                            val dataChannel1: DataChannel? = dataChannel
                            val startTime: Long? = echoStartTime
                            if (startTime != null) {
                                LiveEventFactory.createEvent(
                                    "livesdk_earphone_monitor_use_time"
                                ).apply {
                                    setDataChannelLogs(dataChannel1)
                                    // Use time is in whole seconds. For example, starting at
                                    // 120000 ms uptime and stopping at 185900 ms gives 65900 /
                                    // 1000 = 65.
                                    putValue((SystemClock.uptimeMillis() - startTime) / 1000, "use_time")
                                    send()
                                }
                            }
                        }
                        Logger26.log(
                            tag, StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append(
                                    "change echo state, echo state: "
                                ).append(readEchoChannel())
                            )
                        )
                        // Only calls with show set persist the preference; refreshEcho always
                        // passes show = false.
                        if (show) {
                            BeautyPreferences.echoModeSetting.set(
                                if (operate) EchoMode.ON.ordinal else EchoMode.OFF.ordinal
                            )
                        }
                    }
                }
            } else if (show) {
                ToastUtils.showToastRes(R.string.vl7)
            }
        }
    }

    fun initEcho(dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
        if (!isAudioDetectorEnabled) {
            BluetoothPermissionManager.addListener(this)
        }
        isPendingSetup = false
        isHardwareEchoSupported = false
        isSoftwareEchoEnabled = if (isAudioDetectorEnabled) {
            LiveAudioDevicesDetector.hasHeadsetDevice
        } else {
            BluetoothPermissionManager.isBluetoothAvailable()
        }
        if (dataChannel != null) {
            ViewUtils5.runOn(
                BackgroundThreads.getHandler(), EchoMonitorTask
            )
            // The retry runs 300 ms after attaching; a later reset passes a null channel, which
            // removes the retry if it has not run yet.
            ViewUtils5.postDelayed(
                300L, MainThreadHandler.getHandler(), echoRetryTask
            )
            Logger26.log(tag, "Initializing.")
        } else {
            MainThreadHandler.getHandler().removeCallbacks(echoRetryTask)
        }
    }
}
