package app.ui

import android.os.Bundle

object BundleHelper {
    @JvmStatic
    fun putBundle(target: Bundle, key: String, value: Bundle?) {
        target.putBundle(key, value)
    }
}
