/*
 * Converts karaoke slider positions into accompaniment and vocal volumes using ranges from remote
 * settings. It also keeps per-side slider values in BeautyPreferences and obtains a
 * KaraokeViewModel scoped to the data channel's fragment. The two volume converters apply the same
 * logic to different settings, and so do the two UI-value getters.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeAccompanySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeVocalSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

object KaraokeHelper {

    val karaokeLazy = lazy {
        KaraokeHelper::class.java.simpleName
    }

    var karaokeInited = false

    fun toAccompanyVolume(volume: Int): Float {
        val max: Float = LiveKaraokeAccompanySetting.max()
        val min: Float = LiveKaraokeAccompanySetting.min()
        val realMin: Float
        val realMax: Float
        // A range whose min is not below its max is replaced by 0 to 1.
        if (min < max) {
            realMin = min
            realMax = max
        } else {
            realMin = 0.0f
            realMax = 1.0f
        }

        // The slider value is treated as a percentage of the range width, without adding the
        // minimum. With min 0.2, max 1.2 and volume 50, the result is 50 * (1.0 / 100) = 0.5.
        return volume * ((realMax - realMin) / 100)
    }

    fun toVocalVolume(volume: Int): Float {
        val max: Float = LiveKaraokeVocalSetting.max()
        val min: Float = LiveKaraokeVocalSetting.min()
        val realMin: Float
        val realMax: Float
        if (min < max) {
            realMin = min;
            realMax = max
        } else {
            realMin = 0.0f
            realMax = 1.0f
        }

        return volume * ((realMax - realMin) / 100)
    }

    fun getViewModel(dataChannel: DataChannel?): KaraokeViewModel? {
        val room: Room? = dataChannel?.getChannelValue(RoomChannel::class.java)
        // Side is 1 for the anchor and 2 otherwise. The room id, owner id and owner secUid fall
        // back to 0, -1 and an empty string when absent.
        val side = if (isAnchor(dataChannel)) 1 else 2
        // Only a Fragment lifecycle owner can scope the view model. Any other owner, or a null
        // channel, yields null.
        when (val owner = dataChannel?.lifecycleOwner) {
            is Fragment -> {
                return ViewModelProviders.of(
                    owner,
                    KaraokeViewModelFactory(
                        side,
                        room?.id ?: 0L,
                        room?.owner?.id ?: -1L,
                        room?.owner?.secUid ?: "",
                        dataChannel
                    )
                ).get(KaraokeViewModel::class.java)
            }

            else -> {
                return null
            }
        }
    }

    fun getAccompanyUiValue(side: Int?): Int =
        if (isOne(side)) {
            if (BeautyPreferences.accompanyUiValueA.get() == -1) BeautyPreferences.accompanyUiValueA.set(LiveKaraokeAccompanySetting.uiDefault())
            BeautyPreferences.accompanyUiValueA.get()
        } else {
            if (BeautyPreferences.accompanyUiValueB.get() == -1) BeautyPreferences.accompanyUiValueB.set(LiveKaraokeAccompanySetting.uiDefault())
            BeautyPreferences.accompanyUiValueB.get()
        }

    fun getVocalUiValue(side: Int?): Int =
        if (isOne(side)) {
            if (BeautyPreferences.vocalUiValueA.get() == -1) BeautyPreferences.vocalUiValueA.set(LiveKaraokeVocalSetting.uiDefault())
            BeautyPreferences.vocalUiValueA.get()
        } else {
            if (BeautyPreferences.vocalUiValueB.get() == -1) BeautyPreferences.vocalUiValueB.set(LiveKaraokeVocalSetting.uiDefault())
            BeautyPreferences.vocalUiValueB.get()
        }
}
