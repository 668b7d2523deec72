/*
 * Holds, for one data source, the set of node names seen and a status code for each name whose
 * source is "Myna", until finished is set. recordNode stores 4 for a new Myna name.
 * recordMynaResult then replaces a 4 with 1 on success or 2 on failure; this happens once, because
 * later calls no longer find 4. The join functions render these as comma-separated text, for
 * example "a,b" and "a:1,b:4".
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap

class PerfSource(
    val type: DataSource7,
    val host: SearchTreeEntry
) {

    /**
     * Set by PdpPerfTracker2 when TTI is reached; after that, both record methods return without
     * changes.
     */
    var finished = false
    val nodeNames = LazyFactory2.createLazy { ConcurrentHashSet<String>() }
    val mynaStatus = LazyFactory2.createLazy { ConcurrentHashMap<String, Int>() }

    fun isMynaCompleted(name: String): Boolean {
        return mynaStatusMap()[name] == 4
    }

    fun recordNode(name: String, source: String) {
        if (finished) {
            return
        }
        // An existing status is not reset, so a name already resolved to 1 or 2 stays resolved.
        if (source == "Myna" && !mynaStatusMap().containsKey(name)) {
            mynaStatusMap()[name] = 4
        }
        if (!nodeSet().contains(name)) {
            nodeSet().add(name)
        }
    }

    fun recordMynaResult(name: String, source: String, success: Boolean) {
        if (finished) {
            return
        }
        // Only a name whose status is still 4 is updated; a name never recorded through recordNode
        // has no entry and is skipped.
        if (source == "Myna" && isMynaCompleted(name)) {
            mynaStatusMap()[name] = if (success) 1 else 2
        }
    }

    fun nodeSet(): ConcurrentHashSet<String> {
        return nodeNames.value
    }

    fun mynaStatusMap(): ConcurrentHashMap<String, Int> {
        return mynaStatus.value
    }

    fun joinNodes(): String {
        return nodeSet().toList().joinToString(",")
    }
    fun joinMynaNodes(): String {
        return mynaStatusMap().toList().joinToString(",") { "${it.first}:${it.second}" }
    }

}
