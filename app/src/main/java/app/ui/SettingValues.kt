package app.ui

/** Reads the int setting [key] from the app's settings store; [default] when it holds none. */
fun intValue(key: String, default: Int = 0): Int =
    prefsCall(BuildConfig.APPLICATION_ID) { getInt(key, default) }

/** Whether the boolean setting [key] is on in the app's settings store; off when it holds none. */
fun isOn(key: String): Boolean =
    prefsCall(BuildConfig.APPLICATION_ID) { getBoolean(key, false) }
