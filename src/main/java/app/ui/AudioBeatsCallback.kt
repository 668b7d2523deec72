/*
 * Handles the end of automatic beat generation for an AudioBeatsPanelFragment as a three-argument
 * callable, casting its arguments to a success flag, a cancel flag and a beat list. It acts only
 * while the fragment's lifecycle is at least CREATED, clearing the generating flag and the loading
 * state first. Success turns the auto-beats switch on, stores the filtered beats in beatList and
 * passes them to the beats track, while failure shows a toast unless canceled and turns the switch
 * off.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * 自动卡点生成完成时的回调（对应 AudioBeatsPanelFragment.onFinish）。
 */
class AudioBeatsCallback(fragment: AudioBeatsPanelFragment) :
    FunctionReferenceBase(
        3,
        fragment,
        AudioBeatsPanelFragment::class.java,
        "onFinish",
        "onFinish(ZZLjava/util/List;)V",
        0,
    ),
    TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(success: Any?, canceled: Any?, beats: Any?): Any? {
        val isSuccess = success as Boolean
        val isCanceled = canceled as Boolean
        val beatItems = beats as List<*>
        val receiver = this.receiver as AudioBeatsPanelFragment
        // isAtLeast(CREATED) is false for INITIALIZED and DESTROYED, so a callback that arrives
        // after the fragment is destroyed touches no views.
        if (receiver.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            receiver.isGeneratingBeats = false
            receiver.dismissLoading()
            EditorLogger.log(
                LogTags.EDITOR,
                StringBuilderPool.toStringAndRecycle(
                    StringBuilderPool.obtain().append("generateAutoBeats finish isSuccess:").append(isSuccess),
                ),
            )
            if (isSuccess) {
                receiver.getAutoBeatsSwitch().setChecked(true)
                val filtered = ArrayList<BeatInfo>()
                for (item in beatItems) {
                    val info = item as BeatInfo
                    // 过滤开头 400ms 内以及起始点后 400ms 内的节拍
                    if (info.timestampInMS > 400 &&
                        (info.timestampInMS < receiver.startTimestamp ||
                            info.timestampInMS > receiver.startTimestamp + 400)
                    ) {
                        filtered.add(info)
                    }
                }
                // beatList gets its own list rather than the local filtered list.
                receiver.beatList = ArrayList(filtered)
                receiver.getBeatsTrack().updateBeats(receiver.beatList, AwS594S0100000_32(receiver, 568))
            } else {
                if (!isCanceled) {
                    val toast = ToastBuilder(receiver.requireActivity())
                    val activity: Context? = receiver.activity
                    var text: String? = activity?.getString(R.string.ss_)
                    // A missing activity gives a null string, which becomes empty text for the
                    // toast.
                    if (text == null) {
                        text = ""
                    }
                    toast.setText(text)
                    toast.show()
                }
                receiver.getAutoBeatsSwitch().setChecked(false)
            }
        }
        return Unit
    }
}
