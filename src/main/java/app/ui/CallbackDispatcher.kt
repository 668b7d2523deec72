/*
 * Adapts one PositionListener to twelve callbacks chosen by kind, each casting the primary and
 * secondary slots to the types it needs. Most handlers ignore the position and treat the call as
 * an event: pausing a player, posting a slot-selection event on the editor's event bus, or
 * restoring crop state. Three handlers use the position: one forwards it once under a lock, and
 * two schedule it on the main thread. Both slots are mutable and must hold the types expected for
 * the kind, or the casts throw.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropService
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS135S0201000_8

open class CallbackDispatcher(
    var primary: Any?,
    var secondary: Any?,
    val kind: Int,
) : PositionListener {

    /**
     * Unknown kinds do nothing.
     */
    final override fun onPosition(i: Int) = when (kind) {
        0 -> pausePlayerOnReset(this, i)
        1 -> selectCaptionSlot(this, i)
        2 -> selectCaptionSlotFromFragment(this, i)
        3 -> trimAndSelectSlot(this, i)
        4 -> pausePlayerIfFlagged(this, i)
        5 -> markCropAndPause(this, i)
        6 -> restoreCropState(this, i)
        7 -> runOnceGuarded(this, i)
        8 -> pauseNearEnd(this, i)
        9 -> scheduleCallbackA(this, i)
        10 -> scheduleCallbackB(this, i)
        11 -> showMainAndInvoke(this, i)
        else -> Unit
    }

    companion object {
        // inline-caption-reset-pause-player
        @JvmStatic
        fun pausePlayerOnReset(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            val l0 = lij.primary as InlineCaptionScrollListener
            // Clearing wasPlaying before pausing makes a repeat call a no-op until something sets
            // the flag again.
            if (l0.wasPlaying) {
                l0.wasPlaying = false
                (lij.secondary as InlineCaptionFragment)
                    .editorSession?.player?.setPlaying(false)
            }
        }

        // inline-caption-select-slot
        @JvmStatic
        fun selectCaptionSlot(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            (lij.primary as InlineCaptionFragment)
                .editorSession?.let {
                    // Posts with the flag false. A null editorSession skips the post.
                    it.eventBus.post(
                        SelectSlotEvent(lij.secondary as NLETrackSlot),
                        "select_slot_event",
                        false,
                    )
                }
        }

        // inline-caption-select-slot-from-fragment
        @JvmStatic
        fun selectCaptionSlotFromFragment(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            (lij.primary as InlineCaptionFragment)
                .editorSession?.let {
                    // Posts the same select_slot_event as selectCaptionSlot, with the same casts
                    // and flag.
                    it.eventBus.post(
                        SelectSlotEvent(lij.secondary as NLETrackSlot),
                        "select_slot_event",
                        false,
                    )
                }
        }

        // smart-trim-and-select
        @JvmStatic
        fun trimAndSelectSlot(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            // The preview is hidden every time, before the done check.
            PreviewPanelUtils
                .setPreviewVisible((lij.primary as SmartTrimFragment).editorSession, false, true)
            val l0 = lij.primary as SmartTrimFragment
            // The selection event, with position 0 and the flag true, is posted only while
            // trimming is not done.
            if (!l0.isDone) {
                l0.editorSession?.let {
                    it.eventBus.post(
                        SelectSlotEvent(lij.secondary as NLETrackSlot, position = 0),
                        "select_slot_event",
                        true,
                    )
                }
            }
        }

        // inline-scroll-pause-player
        @JvmStatic
        fun pausePlayerIfFlagged(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            val l0 = lij.primary as InlineCaptionScrollListener
            // Uses the same once-per-playing guard as pausePlayerOnReset, but pauses a Player2
            // held directly in secondary.
            if (l0.wasPlaying) {
                l0.wasPlaying = false
                (lij.secondary as Player2).setPlaying(false)
            }
        }

        // caption-list-mark-refresh-and-pause
        @JvmStatic
        fun markCropAndPause(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            (lij.primary as CaptionListPanel).hasPendingRefresh = true
            (lij.secondary as Player2).setPlaying(false)
        }

        // crop-reset-state
        @JvmStatic
        fun restoreCropState(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            (lij.primary as VideoCropService).isCropPanelShowing = false
            val fs = (lij.secondary as EditorSession).player.cropRect
            // When a crop rect exists, its four elements are reapplied in order. A null rect skips
            // only this step, and the preview is still hidden.
            if (fs != null) {
                (lij.secondary as EditorSession).player.setCropRect(fs.get(0), fs.get(1), fs.get(2), fs.get(3), null)
            }
            PreviewPanelUtils
                .setPreviewVisible(lij.secondary as EditorSession, false)
        }

        // run-once-guarded
        @JvmStatic
        fun runOnceGuarded(lij: CallbackDispatcher, j: Int) {
            // Double-checked flag: the unlocked read skips the lock once the flag is set. The
            // re-check inside the lock lets only one racing caller set the flag and forward j to
            // secondary.
            if (!(lij.primary as AtomicBoolean).get()) {
                val l0 = lij.primary as AtomicBoolean
                val l1 = lij.secondary as PositionListener
                synchronized(l0) {
                    if (!l0.get()) {
                        // The flag is set before forwarding, so if onPosition throws, the forward
                        // is never retried.
                        l0.set(true)
                        l1.onPosition(j)
                    }
                }
            }
        }

        // retouch-time-near-end-pause
        @JvmStatic
        fun pauseNearEnd(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            val l0 = lij.primary as RetouchTimeListener
            // Pauses when the last position is within 50 of the duration. For example, with a
            // duration of 1000, a last position of 950 pauses and 949 does not.
            if (l0.lastPosition >= l0.duration - 50) {
                (lij.secondary as RetouchEditorHost)
                    .session?.player?.pause(false)
            }
        }

        // schedule-callback-a
        @JvmStatic
        fun scheduleCallbackA(lij: CallbackDispatcher, j: Int) {
            val l0 = lij.primary as CallbackOwner
            val l1 = lij.secondary as PositionListener
            // Posts with zero delay, passing the owner, the listener, the position and the code 3
            // to AwS135S0201000_8.
            ViewUtils7.postOnMainThread(
                0L,
                AwS135S0201000_8(l0, l1, j, 3),
            )
        }

        // schedule-callback-b
        @JvmStatic
        fun scheduleCallbackB(lij: CallbackDispatcher, j: Int) {
            val l0 = lij.primary as CallbackOwner
            val l1 = lij.secondary as PositionListener
            // Differs from scheduleCallbackA only in passing 8 instead of 3.
            ViewUtils7.postOnMainThread(
                0L,
                AwS135S0201000_8(l0, l1, j, 8),
            )
        }

        // main-viewmodel-post-and-invoke
        @JvmStatic
        fun showMainAndInvoke(lij: CallbackDispatcher, @Suppress("UNUSED_PARAMETER") j: Int) {
            // A null primary counts as false. Only when it is true is 3 posted under
            // key_mainViewModel, and then the secondary callback runs if it is non-null.
            if ((lij.primary as Boolean?) == true) {
                LiveDataBus.getInstance()
                    .with("key_mainViewModel", Int::class.java)
                    .postValue(3)
                val l1 = lij.secondary as (() -> Unit)?
                l1?.invoke()
            }
        }
    }
}
