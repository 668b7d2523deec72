package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import java.util.Locale

object RtlUtils4 {
    /** True when the context lays out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** True when the default locale lays out right to left. */
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
