package app.ui

import android.content.res.Resources

object DimenPairHelper {
    /** Pixels for a length in dp, at the screen's density. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
