package app.ui

import android.util.Log

object StringUtils {
    @JvmStatic
    fun newBuilder(): StringBuilder = StringBuilder()

    /** Logs the built message and returns it. */
    @JvmStatic
    fun logMessage(builder: StringBuilder): String {
        val message = builder.toString()
        Log.i("DynamicScene", message)
        return message
    }

    /** The built text, as it stands. */
    @JvmStatic
    fun build(builder: StringBuilder): String = builder.toString()
}
