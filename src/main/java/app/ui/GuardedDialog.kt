package app.ui

import android.content.Context

/**
 * Dialog whose [cancel] can be disabled through [allowCancel].
 */
class GuardedDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    val debouncer by lazy { Debouncer(this) }

    /**
     * When false, [cancel] does nothing.
     */
    @JvmField
    var allowCancel: Boolean = true

    /**
     * Back presses and outside touches go through cancel() and are ignored too. dismiss() still
     * closes the dialog.
     */
    override fun cancel() {
        if (allowCancel) {
            super.cancel()
        }
    }
}
