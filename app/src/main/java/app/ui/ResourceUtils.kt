package app.ui

import android.app.Application

/**
 * The app's resources, read through the running application.
 */
object ResourceUtils {
    private val application: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun getStringResource(id: Int): String = application.getString(id)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = application.getString(id, *args)
}
