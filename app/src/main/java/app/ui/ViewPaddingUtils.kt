package app.ui

import android.view.View

object ViewPaddingUtils {
    @JvmStatic
    fun applyPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
