/*
 * Sets up an error state with the same icon as setupErrorStateWithRetry, but as pre-resolved
 * strings, with the retry callback wrapped using 1026.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

object ErrorStateSetup {

    @JvmStatic
    fun setupErrorState(state: StatusModel, context: Context, function: () -> Unit) {
        val description = context.getString(R.string.hj0)
        val newTitle = context.getString(R.string.hj1)
        state.title = newTitle
        state.description = description

        state.iconVisibility = View.VISIBLE
        state.icon = IconDrawableBuilder().apply {
            this.iconRes = R.raw.icon_large_error_robot
            this.tintAttr = R.attr.a0z
        }
        // let only scopes the non-null callback here; the listener is always assigned.
        function.let { state.retryListener = AwS564S0100000_2(it, 1026) }
        state.style = EmptyStateStyle
    }
}
