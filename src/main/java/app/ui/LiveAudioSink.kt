/*
 * Starts and stops routing gift audio to the live core's render sink, and tracks the handle that
 * the core returns. startRender adds renderSink with a gain-derived volume and stores the handle
 * in mPlayClient. stopRender removes that handle and resets it to 0, so calls are expected in
 * start-then-stop order. When the crash-fix setting is on, both paths run under the same lock;
 * otherwise they run without synchronization.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftConfigInfo
import com.bytedance.android.livesdk.livesetting.gift.LiveVideoGiftOptAudioCrashFixSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule

class LiveAudioSink : GiftAudioPlayer {
    /**
     * Handle returned by addAudioRenderSink; 0 means nothing is registered.
     */
    var mPlayClient: Long = 0
    var renderSink: AudioDeviceModule.AudioRenderSink? = null
    val lock = Any()

    override fun stopRender() {
        val release = {
            findLiveCore()?.removeAudioRenderSink(mPlayClient)
            mPlayClient = 0L
        }
        // With the crash fix enabled, render changes are serialized on the lock
        if (LiveVideoGiftOptAudioCrashFixSetting.INSTANCE.isEnable()) {
            synchronized(lock) {
                release()
            }
            return
        }
        release()
    }

    override fun isAvailable(): Boolean {
        return findLiveCore() != null
    }

    override fun startRender(volume: Float): Long {
        val start = {
            val liveCore = findLiveCore()
            val sink = renderSink
            if (liveCore != null && sink != null) {
                // If the core or the sink is missing, mPlayClient keeps its previous value and
                // that value is returned, which is 0 after a stop.
                mPlayClient = liveCore.addAudioRenderSink(sink, applyGain(volume))
            }
            mPlayClient
        }
        val result: Long = if (LiveVideoGiftOptAudioCrashFixSetting.INSTANCE.isEnable()) {
            synchronized(lock) {
                start()
            }
        } else {
            start()
        }
        return result
    }

    companion object {
        @JvmStatic
        fun findLiveCore(): LiveCore? {
            val service = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreChannel::class.java) as LiveCoreService?
            if (service != null) {
                return service.getLiveCore()
            }
            return null
        }

        // Converts the configured gain in dB into a linear volume factor
        @JvmStatic
        fun applyGain(volume: Float): Float {
            var result = volume
            if (!GiftVolumeUtils.isVolumeExempt(UserService.getInstance().user().getCurrentUserId())) {
                val config: GiftConfigInfo.RoleConfig? = GiftAudioConfig.roleConfig
                val gain = GiftAudioConfig.gainDb(config?.anchor)
                if (gain == -1 || gain == 0) {
                    return 1.0f
                }
                // For example, a gain of 20 gives 10.0 and a gain of -6 gives about 0.5. The
                // passed volume is replaced here, not scaled, while exempt users keep the volume
                // as given.
                result = Math.pow(10.0, gain / 20.0).toFloat()
            }
            return result
        }
    }
}
