/*
 * A fetch callback that marks its entry's key as done in a results map shared across tasks. When
 * no value in that map is still false, it dispatches the json, limited to the given keys when
 * there are any.
 */
package app.ui

import com.google.gson.n
import java.util.HashMap

class FavoriteDispatchTaskA(
    val results: HashMap<String, Boolean>,
    val entry: MutableMap.MutableEntry<String, List<ABSettingEntry>>,
    val keys: Set<String>?,
    val json: n
) : ABFetchCallback {

    override fun execute() {
        results[entry.key] = true
        if (!results[entry.key]!!) return
        // Dispatch only once every entry has reported success
        if (results.isNotEmpty() && results.values.any { !it }) return
        // Null or empty keys fall back to dispatching the whole json.
        if (!keys.isNullOrEmpty()) {
            FavoriteDispatcher.dispatchWithKeys(json, keys)
        } else {
            FavoriteDispatcher.dispatch(json)
        }
    }

    override fun onFailed() {}
}
