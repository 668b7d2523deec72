package app.ui

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    /** True when the context's configuration is in night mode. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
