/*
 * Runs a timed chain of broadcast guidance bubbles through one WeakHandler. The schedule methods
 * post message codes, and handleMsg shows a guide, writes that guide's preference flag as false,
 * and schedules the next step. Code 2000 offers the face guide, and scheduleGuide then branches on
 * the setting version: V1 samples brightness (1001), judges it (2001), then does the same for
 * volume (1002/2002); V2 posts 3000 and V3 posts 4000. Samples and jobs live in the shared
 * GuidanceState, and liveCore must be non-null when 1001 or 1002 arrive or sampling is skipped.
 */
package app.ui

import android.os.Message
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.live.ShowInteractGuideEvent
import com.bytedance.android.livesdk.broadcast.trymode.guide.ShowEnhanceGuideEvent
import com.bytedance.android.livesdk.broadcast.trymode.guide.ShowFaceGuideEvent
import com.bytedance.android.livesdk.broadcast.trymode.guide.ShowTopGuideChannel
import com.bytedance.android.livesdk.broadcast.trymode.guide.StickerHintShowingChannel
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.msg.utils.WeakHandler
import kotlin.jvm.internal.AwS544S0100000_17
import lambdas.MergedRunnable

class GuidanceHandler(val scope: LifecycleCoroutineScope, val channel: DataChannel) : GuidanceMessageHandler {
    /**
     * This class never assigns liveCore; while it is null, codes 1001 and 1002 do nothing.
     */
    var liveCore: LiveCoreImpl? = null

    val handlerLazy: kotlin.Lazy<WeakHandler>

    init {
        handlerLazy = LazyFactory2.create(AwS544S0100000_17(this, 21))
    }

    /**
     * All scheduling and posting go through this single handler, so removeMessages in the interact
     * and enhance paths reaches messages queued by earlier calls.
     */
    fun getHandler(): WeakHandler {
        return this.handlerLazy.value
    }

    fun scheduleGuide(delay: Long) {
        val setting = TryModeGuidanceSetting.INSTANCE
        if (setting.isV1()) {
            if (BubbleController.canShowBrightness()) {
                // Code 1001 is sent interval × number earlier than 2001 so that sampling can
                // finish near the time 2001 reads the list. For example, delay 10000, interval 500
                // and number 6 post 1001 at 7000 ms and 2001 at 10000 ms. If the product exceeds
                // delay, 1001 is due at once.
                getHandler().sendMessageDelayed(Message.obtain().apply {
                    what = 1001
                }, delay - TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectInterval() * TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectNumber())
                getHandler().sendMessageDelayed(Message.obtain().apply {
                    what = 2001
                }, delay)
                return
            }
            // When brightness cannot be shown, V1 schedules nothing, so the volume step is never
            // reached from this path.
            return
        }
        if (setting.isV2()) {
            scheduleInteractGuide(delay)
            return
        }
        if (setting.isV3()) {
            scheduleEnhanceGuide(delay)
        }
    }

    fun scheduleVolumeGuide(delay: Long) {
        if (BubbleController.canShowVolume()) {
            // Uses the same offset scheme: 1002 starts volume sampling number × interval before
            // 2002 judges the results.
            getHandler().sendMessageDelayed(Message.obtain().apply {
                what = 1002
            }, delay - TryModeGuidanceConfigSetting.INSTANCE.volumeDetectNumber() * TryModeGuidanceConfigSetting.INSTANCE.volumeDetectInterval())
            getHandler().sendMessageDelayed(Message.obtain().apply {
                what = 2002
            }, delay)
        }
    }

    fun scheduleInteractGuide(delay: Long) {
        if (BubbleController.canShowInteract()) {
            // Removing any pending 3000 first keeps at most one queued, so a repeated call
            // restarts the delay rather than stacking a second message.
            getHandler().removeMessages(3000)
            getHandler().sendMessageDelayed(Message.obtain().apply {
                what = 3000
            }, delay)
        }
    }

    fun scheduleEnhanceGuide(delay: Long) {
        if (BubbleController.canShowEnhance()) {
            getHandler().removeMessages(4000)
            getHandler().sendMessageDelayed(Message.obtain().apply {
                what = 4000
            }, delay)
        }
    }

    override fun handleMsg(msg: Message?) {
        if (msg == null) {
            return
        }
        when (msg.what) {
            // Codes 1000 and 2000 set clPanelVisible in opposite directions; 2000 also starts the
            // face step.
            1000 -> {
                GuidanceState.clPanelVisible = true
            }
            1001 -> {
                val interval = TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectInterval()
                liveCore?.let { core ->
                    val job = GuidanceState.brightnessJob
                    // Cancelling a running sampler before launching a new one keeps one brightness
                    // job at a time; the new job appends to the same shared list.
                    if (job != null && job.isActive) {
                        GuidanceState.brightnessJob?.cancel(null)
                    }
                    GuidanceState.brightnessJob = CoroutineLauncher4.launch(scope, Dispatchers2.defaultDispatcher) {
                        brightnessDetectCoroutine(interval, core)
                    }
                }
            }
            1002 -> {
                liveCore?.let { core ->
                    if (!GuidanceState.volumeObserverRegistered) {
                        GuidanceState.volumeObserverRegistered = true
                        if (GuidanceState.volumeObserver == null) {
                            GuidanceState.volumeObserver = GuidanceObserver.INSTANCE
                        }
                        core.addObserver(GuidanceState.volumeObserver)
                    }
                    val job = GuidanceState.volumeJob
                    if (job != null && job.isActive) {
                        GuidanceState.volumeJob?.cancel(null)
                    }
                    GuidanceState.volumeJob = CoroutineLauncher4.launch(scope, Dispatchers2.defaultDispatcher) {
                        volumeDetectCoroutine()
                    }
                }
            }
            2001 -> {
                if (GuidanceState.brightnessList.isNotEmpty()) {
                    // The average of the samples; for example, samples 4, 6 and 8 give 18 / 3 = 6,
                    // which is also kept as the reported brightness value.
                    val num = ListUtils10.sum(GuidanceState.brightnessList) / GuidanceState.brightnessList.size
                    GuidanceState.brightnessValue = num.toString()
                    // The guide shows only when the average is strictly above the threshold; an
                    // equal or lower value falls through to the plain volume schedule.
                    if (num > TryModeGuidanceConfigSetting.INSTANCE.brightnessDetectThreshold() && BubbleController.canShowBrightness()) {
                        val kv = GuidancePrefs.ie.get()
                        kv.put("brightness_guidance", false)
                        GuidancePrefs.ie.commit()
                        reportDetectionShow("brightness")
                        val guide = TextBuilder2(ResourceUtils4.getStringResource(R.string.wy3))
                        guide.subtitle = ResourceUtils4.getStringResource(R.string.wy_)
                        guide.bgStyle = "tiktok_live_broadcast_normal_1"
                        guide.value = "try_mode_brightness_guide_icon.png"
                        channel.nU(ShowTopGuideChannel::class.java, guide)
                        getHandler().postDelayed(MergedRunnable(this, 25), TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration())
                        // Volume waits for the guide's show time plus the gap. For example,
                        // duration 3000 and interval 2000 give 5000 ms, compared with 2000 ms when
                        // no guide showed.
                        scheduleVolumeGuide(TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration() + TryModeGuidanceConfigSetting.INSTANCE.guidanceInterval())
                        return
                    }
                }
                scheduleVolumeGuide(TryModeGuidanceConfigSetting.INSTANCE.guidanceInterval())
            }
            2002 -> {
                // Only the reference is cleared; volumeObserverRegistered stays true, so a later
                // 1002 does not add an observer again.
                GuidanceState.volumeObserver = null
                if (GuidanceState.volumeList.isNotEmpty()) {
                    val volumeIter = GuidanceState.volumeList.iterator()
                    // Any sample at or above the threshold ends handling with no guide, as does an
                    // empty list; this step posts no further message either way.
                    while (volumeIter.hasNext()) if (volumeIter.next() as Int >= TryModeGuidanceConfigSetting.INSTANCE.volumeThreshold()) return
                    // Records the largest sample as a string, or "-1" when max yields null.
                    GuidanceState.volumeValue = ListUtils10.max(GuidanceState.volumeList)?.toString() ?: "-1"
                    if (BubbleController.canShowVolume()) {
                        val kv = GuidancePrefs.ie.get()
                        kv.put("volume_guidance", false)
                        GuidancePrefs.ie.commit()
                        reportDetectionShow("voice")
                        val guide = TextBuilder2(ResourceUtils4.getStringResource(R.string.wy9))
                        guide.subtitle = ResourceUtils4.getStringResource(R.string.wy_)
                        guide.bgStyle = "tiktok_live_broadcast_normal_1"
                        guide.value = "try_mode_volume_guide_icon.png"
                        channel.nU(ShowTopGuideChannel::class.java, guide)
                        getHandler().postDelayed(MergedRunnable(this, 25), TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration())
                    }
                }
            }
            2000 -> {
                GuidanceState.clPanelVisible = false
                if (GuidanceState.faceGuideAllowed && BubbleController.canShowFace()) {
                    // A null channel value counts as false, so the face guide shows unless the
                    // sticker hint is reported as showing.
                    val hint = channel.cd0(StickerHintShowingChannel::class.java) as Boolean?
                    if (!(hint ?: false)) {
                        val setting = TryModeGuidanceSetting.INSTANCE
                        // The face flag is written to a different store for each version; if none
                        // of V1–V3 is active, nothing is written but the guide still shows.
                        if (setting.isV1()) {
                            val kv = GuidancePrefs.ie.get()
                            kv.put("face_guidance", false)
                            GuidancePrefs.ie.commit()
                        } else if (setting.isV2()) {
                            val kv = GuidancePrefs.je.get()
                            kv.put("face_guidance", false)
                            GuidancePrefs.je.commit()
                        } else if (setting.isV3()) {
                            val kv = GuidancePrefs.ke.get()
                            kv.put("face_guidance", false)
                            GuidancePrefs.ke.commit()
                        }
                        channel.Py0(ShowFaceGuideEvent::class.java, true)
                        // The next guide waits for the face guide's show time plus the gap; when
                        // the face guide is skipped, it waits only the gap.
                        scheduleGuide(TryModeGuidanceConfigSetting.INSTANCE.guidanceShowDuration() + TryModeGuidanceConfigSetting.INSTANCE.guidanceInterval())
                        return
                    }
                }
                scheduleGuide(TryModeGuidanceConfigSetting.INSTANCE.guidanceInterval())
            }
            3000 -> {
                if (BubbleController.canShowInteract()) {
                    val kv = GuidancePrefs.je.get()
                    kv.put("enhance_guidance", false)
                    GuidancePrefs.je.commit()
                    channel.bG2(ShowEnhanceGuideEvent::class.java)
                }
            }
            4000 -> {
                if (BubbleController.canShowEnhance()) {
                    val kv = GuidancePrefs.ke.get()
                    kv.put("interact_guidance", false)
                    GuidancePrefs.ke.commit()
                    channel.bG2(ShowInteractGuideEvent::class.java)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportDetectionShow(value: String) {
            // Sends one event with the detection type and the latest brightness and volume strings
            // from GuidanceState, which are set only by 2001 and 2002 on non-empty lists.
            val event = EventFactory.createEvent("livesdk_trymode_detection_show")
            event.putValue(value, "detection_type")
            event.putValue(GuidanceState.brightnessValue, "brightness_value")
            event.putValue(GuidanceState.volumeValue, "volume_value")
            event.reportEvent()
        }
    }
}
