/*
 * Reads lists from a lazily built concurrent cache keyed "name_templateIndex", where a null index
 * gives null, and finds a template's position in the current config.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object LayoutNameParser {

    val templateCache = LazyFactory2.createLazy { ConcurrentHashMap<String, List<*>>() }

    fun getCachedList(name: String?, templateIndex: String?): List<*>? {
        return templateIndex?.let {
            ((templateCache.value as ConcurrentHashMap<*, *>).get("${name}_${templateIndex}") as List<*>?)
        }
    }

    fun indexOfTemplate(name: String?): Int? {
        val json = NimbleConfigHolder.config ?: return null
        // A missing config, missing templates or no match all give null, never -1.
        return json.templates?.indexOfFirst { it.name == name }?.takeIf { it != -1 }
    }
}
