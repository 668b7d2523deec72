/*
 * Immutable snapshot of the console bar: per-action icon states, current and total play time,
 * keyframe state and play state. The presenters below replace it through copy. They start from
 * defaultViewStates, either unchanged or with entries adjusted on a mutable copy.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureToggle

data class ConsoleBarStates(
    val viewStates: Map<ToolbarAction4, ConsoleBarViewState> = defaultViewStates,
    val currentPlayTime: Long = -1L,
    val totalPlayTime: Long = -1L,
    val keyframeState: KeyFrameState = KeyFrameState.ADD_KEYFRAME,
    val playState: PlayState5 = PlayState5.PAUSE
) {

    companion object {

        /**
         * Built once when the companion is initialised, so the FeatureToggle check chooses the
         * full-screen icon only a single time. Undo and redo start disabled at 0.34 alpha, the
         * keyframe icon starts invisible, and play/pause shows the play icon.
         */
        val defaultViewStates = mapOf(
            Pair(
                ToolbarAction4.TIME_PROGRESS, ConsoleBarViewState(
                    iconVisibility = View.VISIBLE,
                )
            ),

            Pair(
                ToolbarAction4.PLAY_PAUSE, ConsoleBarViewState(
                    iconResId = R.raw.icon_play_fill,
                    alpha = 1f,
                    enabled = true,
                    iconVisibility = View.VISIBLE,
                )
            ),

            Pair(
                ToolbarAction4.UNDO, ConsoleBarViewState(
                    iconResId = R.raw.icon_arrow_turn_left_ltr,
                    alpha = 0.34f,
                    enabled = false,
                    iconVisibility = View.VISIBLE,
                )
            ),

            Pair(
                ToolbarAction4.REDO, ConsoleBarViewState(
                    iconResId = R.raw.icon_arrow_turn_right_ltr,
                    alpha = 0.34f,
                    enabled = false,
                    iconVisibility = View.VISIBLE,
                )
            ),

            Pair(
                ToolbarAction4.FULL_SCREEN, ConsoleBarViewState(
                    iconResId = when {
                        FeatureToggle.isEnabled() -> R.raw.icon_arrow_expand
                        else -> R.raw.icon_full_screen
                    },
                    alpha = 1f,
                    enabled = true,
                    iconVisibility = View.VISIBLE,
                )
            ),

            Pair(
                ToolbarAction4.KEY_FRAME, ConsoleBarViewState(
                    iconResId = R.raw.icon_tetragon_plus,
                    alpha = 1f,
                    enabled = true,
                    iconVisibility = View.INVISIBLE,
                )
            ),
        )

    }
}
