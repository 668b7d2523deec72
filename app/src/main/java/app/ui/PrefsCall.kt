package app.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** Runs [read] on the running application's shared preferences file [name] and returns its answer. */
fun <T> prefsCall(name: String, read: SharedPreferences.() -> T): T {
    val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    return application.getSharedPreferences(name, Context.MODE_PRIVATE).read()
}

/** The double stored under [key] as its long bits; [default] when none is stored. */
fun SharedPreferences.getDouble(key: String, default: Double): Double =
    if (contains(key)) java.lang.Double.longBitsToDouble(getLong(key, 0L)) else default
