/*
 * Keeps, per integer key, a list of composer entries and mirrors changes into a VERecorder. Each
 * mutating call first edits composersByKey, then passes parallel arrays of node paths and extras,
 * with their count, to a recorder method. appendComposers, replaceComposers and updateKey send
 * only the entries they touch. clear, resetWith and replaceForKey resend every stored entry
 * through pushAllToRecorder. addComposers drops matching paths from the stored lists and sends
 * those paths. The lists are CopyOnWriteArrayList, while the map itself is a plain HashMap.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo
import com.ss.android.vesdk.VERecorder
import java.util.concurrent.CopyOnWriteArrayList

class ComposerNodeStore(val recorder: VERecorder) : ComposerSession {
    /**
     * Maps each key to its ordered entries; a key's list is created on its first append, replace
     * or reset.
     */
    val composersByKey = HashMap<Int, MutableList<ComposerInfo>>(8)

    override fun flush() {
        recorder.LJJIJIL()
    }

    override fun newBatch(): ParamUpdater = ParamUpdater(this)

    override fun clear() {
        composersByKey.clear()
        // Pushing right after emptying sends zero-length arrays and a count of 0.
        pushAllToRecorder()
    }

    /**
     * Flattens every key's list, in map iteration order, into two equal-length arrays where index
     * i pairs a node path with its extra. A null extra becomes an empty string so the arrays stay
     * aligned.
     */
    fun pushAllToRecorder() {
        val nodePaths = ArrayList<String>()
        val values = ArrayList<String>()
        composersByKey.values.forEach { list ->
            list.forEach { info ->
                nodePaths.add(info.nodePath)
                values.add(
                    info.extra ?: ""
                )
            }
        }
        recorder.LJJIJL(nodePaths.toTypedArray(), nodePaths.size, values.toTypedArray())
    }

    /**
     * Removes every entry with this path from all keys; a key whose list becomes empty stays in
     * the map.
     */
    fun removeNodePath(nodePath: String) {
        composersByKey.keys.forEach {
            val list = composersByKey[it]
            if (list != null) {
                list.removeAll { it.nodePath == nodePath }
            }
        }
    }

    override fun addComposers(composers: List<ComposerInfo>) {
        if (composers.isEmpty()) {
            return
        }
        val tnpList = ArrayList<String>()
        composers.forEach { info ->
            tnpList.add(info.nodePath)
            // Stored copies of each path are dropped, but the given entries are not added to any
            // list.
            removeNodePath(info.nodePath)
        }
        recorder.LJJIIJ(tnpList.size, tnpList.toTypedArray())
    }

    override fun appendComposers(composers: List<ComposerInfo>, key: Int) {
        val list = composersByKey[key]
        if (list == null) {
            val l = CopyOnWriteArrayList<ComposerInfo>()
            l.addAll(composers)
            composersByKey[key] = l
        } else {
            // Removing before adding moves entries already present to the end instead of
            // duplicating them. Matching uses ComposerInfo equality.
            list.removeAll(composers)
            list.addAll(composers)
        }

        val tnpAll = ArrayList<String>(composers.size)
        composers.forEach { info ->
            tnpAll.add(info.nodePath)
        }

        val extraAll = ArrayList<String>(composers.size)
        composers.forEach { info ->
            extraAll.add(info.extra)
        }
        val nodePathList = tnpAll.toTypedArray()
        // Only the appended entries are sent, not the key's whole list.
        recorder.LIZLLL(nodePathList, tnpAll.size, extraAll.toTypedArray())
    }

    override fun replaceComposers(oldComposers: List<ComposerInfo>, newComposers: List<ComposerInfo>, key: Int) {
        val list = composersByKey[key]
        if (list == null) {
            val l = CopyOnWriteArrayList<ComposerInfo>()
            l.removeAll(oldComposers)
            l.addAll(newComposers)
            composersByKey[key] = l
        } else {
            list.removeAll(oldComposers)
            list.addAll(newComposers)
        }
        // Old paths are shortened by trimNodePath for this key, while new paths are sent in full.
        val oldList = ArrayList<String>(oldComposers.size)
        oldComposers.forEach { info ->
            oldList.add(trimNodePath(key, info.nodePath))
        }

        val newNodePathList = ArrayList<String>(newComposers.size)
        newComposers.forEach { info ->
            newNodePathList.add(info.nodePath)
        }

        val newExtraList = ArrayList<String>(newComposers.size)
        newComposers.forEach { info ->
            newExtraList.add(info.extra)
        }
        recorder.LJJIIJZLJL(
            oldList.toTypedArray(),
            oldList.size,
            newNodePathList.toTypedArray(),
            newNodePathList.size,
            newExtraList.toTypedArray()
        )
    }

    override fun updateKey(composers: List<ComposerInfo>, key: Int) {
        val oldList = ArrayList<String>()
        val extraList = ArrayList<String>()

        // Yields at most one entry, so oldList receives the paths currently stored under key.
        val filteredList = composersByKey.filterKeys {
            it == key
        }

        filteredList.values.forEach { list ->
            list.forEach { info ->
                oldList.add(info.nodePath)
            }
        }
        val newNodePathList = ArrayList<String>()
        composers.forEach { info ->
            newNodePathList.add(info.nodePath)
            extraList.add(info.extra ?: "")
        }

        // Old paths must be read before this list is cleared, because filteredList holds the same
        // list object. In the reverse order oldList would come out empty.
        var composer = composersByKey[key]
        if (composer != null){
            composer.clear()
        } else {
            composer = CopyOnWriteArrayList<ComposerInfo>()
            composersByKey[key] = composer
        }
        composer.addAll(composers)
        recorder.LJJIIJZLJL(
            oldList.toTypedArray(),
            oldList.size,
            newNodePathList.toTypedArray(),
            newNodePathList.size,
            extraList.toTypedArray()
        )
    }

    override fun resetWith(composers: List<ComposerInfo>, key: Int) {
        // Every other key is dropped, so the recorder then receives only these entries.
        composersByKey.clear()
        val composer2 = CopyOnWriteArrayList<ComposerInfo>()
        composer2.addAll(composers)
        composersByKey[key] = composer2
        pushAllToRecorder()
    }

    override fun replaceForKey(composers: List<ComposerInfo>, key: Int) {
        var list = composersByKey[key]
        if (list != null) {
            list.clear()
        } else {
            list = CopyOnWriteArrayList<ComposerInfo>()
            composersByKey[key] = list
        }
        list.addAll(composers)
        // Unlike updateKey, this sends the entries of all keys, not just this key.
        pushAllToRecorder()
    }

    companion object {
        /**
         * For key 500 keeps one segment of the ':'-separated node path,
         * for other keys its first two segments.
         */
        fun trimNodePath(key: Int, nodePath: String): String {
            // For example, "a:b:c" gives "c" for key 500 and "a:b" for any other key. "abc" has
            // one segment and is returned whole in both cases.
            val nodePathList = nodePath.split(":")
            return when (key) {
                500 -> {
                    if (nodePathList.isEmpty()){
                        nodePath
                    } else {
                        nodePathList.last()
                    }
                }

                else -> {
                    if (nodePathList.size< 2){
                        nodePath
                    } else {
                        "${ListProtector.get(nodePathList, 0)}:${ListProtector.get(nodePathList, 1)}"
                    }
                }
            }
        }
    }
}
