/*
 * Shared holder of Gson JsonObject instances, where each config lazily creates its own empty
 * object on first read.
 */
package app.ui

import com.google.gson.JsonObject

object JsonConfigHolder {
    val gson = JsonObject()
    val defaultConfig = lazy { JsonObject() }

    val localConfig = lazy { JsonObject() }
    val remoteConfig = lazy { JsonObject() }
    val cachedConfig = lazy { JsonObject() }
    val fallbackConfig = lazy { JsonObject() }
}
