/*
 * Ties a caption list's scroll gestures to video playback in NewCreatorCaptionEditFragment, but
 * only while enableSubtitleLiveData is not true. In RecyclerView terms, state 1 is dragging and
 * state 0 is idle; settling (state 2) is ignored. When a drag starts, playback pauses, and
 * pendingResume remembers whether it was playing. When the list goes idle after a drag, the list
 * scrolls back to the selected caption, the player seeks to that caption's start, and playback
 * resumes if it had been playing.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment

class CaptionScrollListener3(
    private val fragment: NewCreatorCaptionEditFragment
) : ScrollListenerBase() {
    var pendingResume = false
    var dragging = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (fragment.viewModel?.enableSubtitleLiveData?.value == true) {
            return
        }
        when (state) {
            0 -> {
                // When scrolling stops, finish scrolling and update player progress.
                if (dragging) {
                    dragging = false

                    // Pending preview callbacks from the drag are cleared before the list
                    // re-snaps, so they cannot run after the seek.
                    fragment.previewDelegate.value.removeCallbacksAndMessages(null)
                    fragment.listAdapter?.selectedPosition?.takeIf { it != -1 }?.let { selected ->
                        fragment.layoutManager?.let { lm ->
                            lm.smoothScrollToPosition(
                                recyclerView,
                                RecyclerState(),
                                selected
                            )
                        }
                        val startTime = fragment.listAdapter?.let { adapter ->
                            adapter.subtitleItems?.let { ListProtector.get(it, selected) }?.startTime ?: 0
                        } ?: 0
                        // Example: a startTime of 3000 with a duration of 60000 seeks to 5.0
                        // percent; a missing item or adapter seeks to 0.
                        fragment.player.seekToPercent(startTime * 100.0f / fragment.player.duration)
                    }
                    // Resumes only if the player was playing when this drag began; the flag is
                    // cleared so a later drag starts fresh.
                    if (pendingResume) {
                        pendingResume = false
                        fragment.player.resume()
                    }
                    fragment.previewDelegate.value.post(fragment.layoutDelegate.value)
                }
            }
            1 -> {
                // When dragging starts, pause playback and preview.
                if (fragment.player.isPlaying) {
                    pendingResume = true
                }
                fragment.playHandler.value.removeCallbacksAndMessages(null)
                fragment.previewDelegate.value.removeCallbacksAndMessages(null)
                fragment.player.pause()
                dragging = true
                fragment.previewDelegate.value.post(fragment.clickHelperDelegate.value)
            }
        }
    }
}
