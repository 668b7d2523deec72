/*
 * Carries an answer index, an answer count and a click callback; the callback defaults to a no-op.
 */
package app.ui

import android.view.View

data class RegenerateAnswerActionConfig(
    val currentAnswerIndex: Int = 0,

    val totalAnswerCount: Int = 0,

    val clickCallback: (View, Int) -> Unit = { _, _ -> }
)
