/*
 * Keeps a string parameter map for each request key and creates a key's insertion-ordered inner
 * map the first time a parameter is written for it.
 */
package app.ui

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class SessionParamStore {
    private val entries by lazy { ConcurrentHashMap<RequestKey2, MutableMap<String, String>>() }
    private val cache by lazy { ConcurrentHashMap<RequestKey2, MutableMap<String, String>>() }

    fun putParam(key: RequestKey2, entry: String, obj: String) {
        val putEntry = PutEntryAction(entry, obj)
        // The lock makes the lookup, the creation and the write one step, so two writers on a new
        // key share one map and never write the non-thread-safe inner map at once.
        synchronized(entries) {
            var map = entries[key]
            if (map == null) {
                map = LinkedHashMap()
                entries[key] = map
            }
            putEntry.invoke(map)
        }
    }

}
