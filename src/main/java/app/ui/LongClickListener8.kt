/*
 * Routes long presses to one of several owners chosen by the kind number given at construction,
 * casting the untyped owner to the type that kind expects. Most handlers start recording on their
 * owner, tagged either with the string long_press or with an audio command event. Each handler
 * returns true, so the press is reported as consumed. Unknown kinds return false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.myna.render.debug.panel.IMynaDebugPanel

open class LongClickListener8 : View.OnLongClickListener {
    @JvmField
    var owner: Any?

    @JvmField
    val kind: Int

    constructor(owner: Any?, param: Int) {
        this.kind = param
        this.owner = owner
    }

    final override fun onLongClick(view: View): Boolean {
        return when (kind) {
            0 -> onLongClickDebug(view)
            1 -> onLongClickRecordBar(view)
            2 -> onLongClickRecordScene(view)
            3 -> onLongClickEditRecord(view)
            4 -> onLongClickNleDebug(view)
            5 -> onLongClickAudioRecord(view)
            else -> false
        }
    }

    /**
     * The debug panel opens for the host view only when the root render node yields debug items
     * and the panel service is available. The press is consumed either way.
     */
    private fun onLongClickDebug(view: View): Boolean {
        val context = (owner as MynaRootView).rootRenderNode?.context?.debugItems()
        if (context != null) {
            val panel = pluggableSpi(IMynaDebugPanel::class.java)
            panel?.LIZ((owner as MynaRootView).hostView, context)
        }
        return true
    }

    private fun onLongClickRecordBar(view: View): Boolean {
        val fragment = owner as RecordBarFragment
        // A paused fragment swallows the press without recording.
        return if (fragment.isPaused) {
            true
        } else {
            // The long-press flag is set before startRecording runs.
            fragment.longPressed = true
            fragment.startRecording("long_press")
            true
        }
    }

    private fun onLongClickRecordScene(view: View): Boolean {
        val fragment = owner as RecordSceneFragment
        // As with the record bar, a paused fragment consumes the press without starting.
        return if (fragment.isPaused) {
            true
        } else {
            fragment.wasHidden = true
            fragment.startRecording("long_press")
            true
        }
    }

    private fun onLongClickEditRecord(view: View): Boolean {
        val scene = owner as EditAudioRecordScene
        return if (scene.isPaused) {
            true
        } else {
            scene.longPressStarted = true
            // The text state, if present, is marked as editing before recording starts.
            scene.componentHolder.getTextStateLiveData().value?.let {
                it.setEditingActive(true)
            }

            // end() jumps the grow animation to its final state before the shrink starts, so the
            // two do not run together.
            scene.recordButtonView.growAnimator.end()
            scene.recordButtonView.shrinkAnimator.start()
            val commandEvent = EventFactory8.create(
                AudioCommandType.AUDIO_START_RECORD_START_EDIT,
                DuetSource.EDIT
            )
            scene.startRecording(commandEvent, true)

            // The dub start is tracked after recording begins, with enter_method set to
            // long_press.
            val eventParams = scene.buildEventParams()
            eventParams.putString("enter_method", "long_press")
            EventTracker43.trackEvent("record_dub_start", eventParams.params)
            true
        }
    }

    private fun onLongClickNleDebug(view: View): Boolean {
        return true
    }

    /**
     * Unlike the other recording kinds, this one checks no paused flag and always starts
     * recording.
     */
    private fun onLongClickAudioRecord(view: View): Boolean {
        val scene = owner as AudioRecordScene
        scene.animStartPending = true
        scene.recordAnimView.growAnimator.end()
        scene.recordAnimView.shrinkAnimator.start()
        val commandEvent = EventFactory8.create(
            AudioCommandType.FTC_AUDIO_START_RECORD_START_LONG_CLICK,
            DuetSource.EDIT
        )
        scene.startRecording(commandEvent, true)
        return true
    }
}
