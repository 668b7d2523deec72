/*
 * Marks this entry as succeeded in the shared results map and dispatches the json once no value in
 * that map is false. Several tasks can share one map, and only a call that finds no false value
 * dispatches.
 */
package app.ui

import com.google.gson.n
import java.util.HashMap

class FavoriteDispatchTaskB : ABFetchCallback {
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

    /**
     * Failure writes nothing, so an entry preset to false keeps blocking dispatch for every task
     * that shares the map.
     */
    override fun onFailed() {}

    override fun execute() {
        results[this.entry.key] = true
        if (!this.results[this.entry.key]!!) return
        // Dispatch only once every entry has reported success
        if (this.results.isNotEmpty() && this.results.values.any { !it }) return
        // Non-empty keys select the keyed dispatch; null or empty keys send the full json.
        if (!this.keys.isNullOrEmpty()) {
            FavoriteDispatcher.dispatchWithKeys(this.json, this.keys)
        } else {
            FavoriteDispatcher.dispatch(this.json)
        }
    }
}
