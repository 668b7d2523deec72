/*
 * Marks its entry key as true in a shared results map and, when no value in the map is false,
 * dispatches the json. Non-empty keys restrict the dispatch; otherwise it is sent in full.
 */
package app.ui

import com.google.gson.n
import java.util.HashMap

class FavoriteDispatchTaskF : ABFetchCallback {
    val results: HashMap<String, Boolean>
    val entry: MutableMap.MutableEntry<String, List<ABSettingEntry>>
    val keys: Set<String>?
    val json: n

    constructor(results: HashMap<String, Boolean>, entry: MutableMap.MutableEntry<String, List<ABSettingEntry>>, keys: Set<String>?, json: n) {
        this.results = results
        this.entry = entry
        this.keys = keys
        this.json = json
    }

    override fun execute() {
        results[entry.key] = true
        if (!results[entry.key]!!) return
        // Dispatch only once every entry has reported success
        if (results.isNotEmpty() && results.values.any { !it }) return
        if (!keys.isNullOrEmpty()) {
            FavoriteDispatcher.dispatchWithKeys(json, keys)
        } else {
            FavoriteDispatcher.dispatch(json)
        }
    }

    /**
     * Does nothing, so an entry that was preset to false and then fails keeps the group from
     * dispatching.
     */
    override fun onFailed() {}
}
