/*
 * Keeps an integer resources version in SharedPreferences, which are created on first access.
 * Reads return 0 if nothing has been stored yet, and writes go through apply(), so they are
 * committed asynchronously.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.AwS548S0100000_21

internal class ResourcesVersionStore(application: Context) : ResourcesVersionSource {

    private val prefs = LazyFactory2.create(AwS548S0100000_21(application, 810))

    override var resourcesVersion: Int
        get () {
            val num = (prefs.value as SharedPreferences).getInt("resources_version", 0)
            return num
        }
        set (num) {
            (prefs.value as SharedPreferences).edit().putInt("resources_version", num).apply()
        }
}
