/*
 * Shows a co-host tip about missing sound, face or lighting, up to a configured number of times,
 * and never twice in a row for the same channel. showUnpolishedTip flags the slot of each beauty
 * config whose offset is zero, picks one flagged slot at random, and builds a message for either a
 * viewer or a host. It measures the message for logging and then shows it as a top toast. The
 * CapsuleCounter values carry the shown count and the last tipped channel between calls.
 * lastChannelId must be set before a call, or no tip appears.
 */
package app.ui

import android.app.Activity
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCoHostUnpolishedTipTimesSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCoHostUnpolishedTipTypeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

object CoHostTipHelper {
    var tipCounter: Int = 0
    var lastTipTimes: Int = 0
    var tipJob: CoHostTipJob? = null
    /**
     * Compared against CapsuleCounter.lastTipChannelId and copied into it after a tip is shown;
     * while it is null or 0, no tip is shown.
     */
    var lastChannelId: Long? = null

    fun showUnpolishedTip(
        faceLevel: Int?,
        beautyLevel: Int?,
        lightLevel: Int?,
        activity: Activity,
        roomChannel: DataChannel
    ) {
        // Gates on the total number of tips shown so far; once tipShownCount reaches the setting
        // value, the method does nothing.
        if (CapsuleCounter.tipShownCount.value < MultiCoHostUnpolishedTipTimesSetting.getValue()) {
            // No tip without a channel id, and none twice for the same channel
            val sameChannel = lastChannelId in listOf(0L, null, CapsuleCounter.lastTipChannelId.value)
            if (sameChannel) return

            // Three slots indexed by each config's tipType, which must be 0, 1 or 2 for the when
            // below to produce a message.
            val needTip = mutableListOf(false, false, false)
            val faceConfig = lazy { BeautyConfigDefaults.FACE_CONFIG.value }
            val beautyConfig = lazy { BeautyConfigDefaults.BEAUTY_CONFIG.value }
            val lightConfig = lazy { BeautyConfigDefaults.LIGHT_CONFIG.value }
            val allConfigs = lazy {
                listOf(faceConfig.value, beautyConfig.value, lightConfig.value)
            }

            // Non-null levels replace the config offsets; a null level keeps the config's own
            // offset.
            if (faceLevel != null) faceConfig.value.beautyOffset = faceLevel
            if (beautyLevel != null) beautyConfig.value.beautyOffset = beautyLevel
            if (lightLevel != null) lightConfig.value.beautyOffset = lightLevel

            // A config whose offset is 0 flags its slot; for example, offsets face 0, beauty 3,
            // light 0 flag two slots, and both become candidates below.
            for (config in allConfigs.value) {
                if (config.beautyOffset == 0) {
                    ListProtector.set(needTip, config.tipType, true)
                }
            }

            val isViewer = MultiCoHostUnpolishedTipTypeSetting.isViewerToast()
            // Indices of the flagged slots; if none is flagged, no tip is shown and the counters
            // stay unchanged.
            val tipIndices = needTip.indices.filter { ListProtector.get(needTip, it) as Boolean }
            if (tipIndices.isEmpty()) return

            // Uniform pick among the flagged slots, so with indices [1, 2] either the face tip or
            // the lighting tip may show.
            val chosen = tipIndices.random()
            // Slot 0 gives the sound tip, 1 the face tip and 2 the lighting tip; viewers get the
            // viewer string and key, hosts get the other pair, and a missing string becomes empty.
            val (key, msg, tipValue) = when (chosen) {
                0 -> {
                    var msg = ""
                    val k = if (isViewer) {
                        msg = DisplayUtils.getStringResource(R.string.ux5) ?: ""
                        "ttlive_cohost_toast_sound_viewer"
                    } else {
                        msg = DisplayUtils.getStringResource(R.string.ux4) ?: ""
                        "ttlive_cohost_toast_sound"
                    }
                    Tuple3(k, msg, "no_sound")
                }
                1 -> {
                    var msg = ""
                    val k = if (isViewer) {
                        msg = DisplayUtils.getStringResource(R.string.ux1) ?: ""
                        "ttlive_cohost_toast_face_viewer"
                    } else {
                        msg = DisplayUtils.getStringResource(R.string.ux0) ?: ""
                        "ttlive_cohost_toast_face"
                    }
                    Tuple3(k, msg, "no_face")
                }
                2 -> {
                    var msg = ""
                    val k = if (isViewer) {
                        msg = DisplayUtils.getStringResource(R.string.ux3) ?: ""
                        "ttlive_cohost_toast_light_viewer"
                    } else {
                        msg = DisplayUtils.getStringResource(R.string.ux2) ?: ""
                        "ttlive_cohost_toast_light"
                    }
                    Tuple3(k, msg, "lighting_problem")
                }
                else -> Tuple3("", "", "")
            }

            // The layout only measures the message at 14sp within the screen width less 57dp, so
            // that its line count can be reported in the extras.
            val textPaint = TextPaint()
            textPaint.textSize = DisplayUtils.sp2px(14.0f)
            val maxWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(57.0f).toInt()
            val layout = StaticLayout.Builder.obtain(msg, 0, msg.length, textPaint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.0f)
                .build()

            val toastParams = ToastParams()
            val room = DataChannelGlobal.globalChannel.get(RoomSetting::class.java) as Room?
            toastParams.activity = activity
            toastParams.text = msg
            toastParams.duration = 5000L
            toastParams.tag = key
            toastParams.isTop = true
            toastParams.channel = roomChannel
            // Room and service values that are absent are logged as empty strings.
            toastParams.extras = mapOfPairs(
                Pair("anchor_id", room?.ownerUserId?.toString() ?: ""),
                Pair("room_id", room?.idStr ?: ""),
                Pair("channel_id", LiveInteractServices.getMultiHostService()?.channelId?.toString() ?: ""),
                Pair("msg_content_row_cnt", layout.lineCount.toString()),
                Pair("msg_content_length", msg.length.toString()),
                Pair("msg_type", tipValue),
                Pair("connection_type", LiveInteractServices.getInteractService()?.connectionType ?: "")
            )
            ToastUtils.show(toastParams)
            // Recording the count and the channel after showing makes this tip count toward the
            // limit and makes the check at the top skip this channel next time.
            CapsuleCounter.tipShownCount.value += 1
            CapsuleCounter.lastTipChannelId.value = lastChannelId
        }
    }
}
