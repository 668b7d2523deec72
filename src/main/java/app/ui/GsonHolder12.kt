/*
 * Lazily creates and caches one Gson whose builder gets an ExcludedNamesFilter over the excluded
 * names, which here hold only uuid.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder12 {
    private var gson: Gson? = null

    private val excludedNames: Set<String> = setOf("uuid")

    private val lazyBuilder = lazy {
        val builder = GsonBuilder()
        builder
    }

    val gson2: Gson
        get() {
            if (gson == null) {
                val builder = (lazyBuilder.value as GsonBuilder)
                builder.LJ(ExcludedNamesFilter(excludedNames))
                gson = builder.create()
            }
            // Falls back to ServiceLocator13's Gson only when the cached instance is still null.
            return gson ?: ServiceLocator13.locate().gson
        }
}
