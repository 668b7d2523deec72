package app.ui

import android.content.Context
import android.view.View

object RtlUtils4 {
    /** True when the context lays out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
