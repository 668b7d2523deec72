/*
 * Keeps a per-source record of composer nodes and mirrors every change into the session recorder.
 * Each public call edits the list stored for one NodeSource in infoMap. It then passes node paths
 * and extras to the recorder as parallel arrays with their counts, so the stored lists and the
 * recorder stay aligned. Adding sends only the new nodes, setting resends the full set from all
 * sources, and replacing maps old paths or keys to new ones. syncInfos chooses between replace and
 * set by whether the source has been seen before.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.camera.core.api.effect.IMComposerInfo
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS103S1200000_28

class ComposerInfoSync(val bridge: RecordSession) : ComposerInfoSyncApi {
    /**
     * Lists are created here as CopyOnWriteArrayList, and no code removes a key once created, even
     * when its list is emptied; syncInfos relies on that.
     */
    val infoMap = HashMap<NodeSource, MutableList<IMComposerInfo>>(8)

    /**
     * Stores the given infos for the source without duplicates, then tells the recorder to add
     * only these nodes, not the whole stored set.
     */
    private fun syncLayerInfos(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        val infos = infoMap[sourceType]
        if (infos == null) {
            val infoCopy = CopyOnWriteArrayList<IMComposerInfo>()
            infoCopy.addAll(infoList)
            infoMap[sourceType] = infoCopy
        } else {
            // Removing before adding keeps equal infos from being listed twice; e.g. stored [A, B]
            // with input [B, C] becomes [A, B, C], with B once.
            infos.removeAll(infoList)
            infos.addAll(infoList)
        }
        val paths = infoList.map { it.nodePath }
        val extras = infoList.map { it.extra }
        val record = bridge.recorder
        val pathsArray: Array<String> = paths.toTypedArray()
        val extrasArray = extras.toTypedArray()
        // Both arrays are built from infoList in the same order, so a path and an extra at the
        // same index belong to the same info.
        record.addNodes(pathsArray, paths.size, extrasArray)
    }

    /**
     * Swaps fromInfoList for toInfoList in the source's stored list, then has the recorder replace
     * nodes addressed by keys shortened with resolveKey rather than by full paths.
     */
    private fun replaceLayerInfos(
        fromInfoList: List<IMComposerInfo>,
        toInfoList: List<IMComposerInfo>,
        sourceType: NodeSource
    ) {
        val infos = infoMap[sourceType]
        if (infos == null) {
            val infoCopy = CopyOnWriteArrayList<IMComposerInfo>()
            infoCopy.removeAll(fromInfoList)
            infoCopy.addAll(toInfoList)
            infoMap[sourceType] = infoCopy
        } else {
            infos.removeAll(fromInfoList)
            infos.addAll(toInfoList)
        }
        // For example, a from-path "a:b:c" is sent as "c" for FILTER and as "a:b" for any other
        // source.
        val keys = fromInfoList.map { resolveKey(it.nodePath, sourceType) }
        val toPaths = toInfoList.map { it.nodePath }
        val toExtras = toInfoList.map { it.extra }
        val record = bridge.recorder
        record.replaceNodes(
            keys.toTypedArray(),
            keys.size,
            toPaths.toTypedArray(),
            toPaths.size,
            toExtras.toTypedArray()
        )
    }

    /**
     * Replaces the source's stored list with infoList, then sends setNodes every node from all
     * sources, so other sources' nodes are resent too, in HashMap iteration order.
     */
    private fun resetLayerInfos(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        var infos = infoMap[sourceType]
        if (infos != null) {
            infos.clear()
        } else {
            infos = CopyOnWriteArrayList<IMComposerInfo>()
            infoMap[sourceType] = infos
        }
        // The list is cleared and refilled in place, so the map keeps the same list object for
        // this source.
        infoList.toCollection(infos)
        val paths = ArrayList<String>()
        val extras = ArrayList<String>()
        for (value in infoMap.values) {
            for (info in value) {
                paths.add(info.nodePath)
                extras.add(info.extra)
            }
        }
        val record = bridge.recorder
        record.setNodes(paths.toTypedArray(), paths.size, extras.toTypedArray())
    }

    /**
     * Same name with swapped parameters: instead of resending everything, it has the recorder
     * replace only this source's previously stored nodes with the new ones.
     */
    private fun resetLayerInfos(sourceType: NodeSource, infoList: List<IMComposerInfo>) {
        val paths = ArrayList<String>()
        val extras = ArrayList<String>()
        val set = infoMap
        // Map keys are unique, so filterMap ends up holding at most one entry, the current list
        // for sourceType.
        val filterMap = LinkedHashMap<NodeSource, MutableList<IMComposerInfo>>()
        for (entry in set) {
            if (entry.key == sourceType) {
                filterMap.put(entry.key, entry.value)
            }
        }
        // Old paths are copied out here, before the stored list is cleared below; done the other
        // way round, the from-array would be empty.
        for (value in filterMap.values) {
            for (info in value) {
                paths.add(info.nodePath)
            }
        }
        val toPaths = ArrayList<String>()
        val toExtras = ArrayList<String>()
        val infoIterator = infoList.iterator()
        while (infoIterator.hasNext()) {
            val toInfo = infoIterator.next()
            toPaths.add(toInfo.nodePath)
            val toExtra = toInfo.extra
            var safeExtra: String
            // A null extra is replaced with "" so toExtras keeps one non-null entry per path.
            if (toExtra != null) {
                safeExtra = toExtra
            } else {
                safeExtra = ""
            }
            toExtras.add(safeExtra)
        }
        var fromInfos = infoMap[sourceType]
        if (fromInfos != null) {
            fromInfos.clear()
        } else {
            fromInfos = CopyOnWriteArrayList<IMComposerInfo>()
            infoMap[sourceType] = fromInfos
        }
        fromInfos.addAll(infoList)
        val record = bridge.recorder
        // Unlike replaceLayerInfos, the from-array here holds full node paths, not resolveKey
        // keys.
        record.replaceNodes(
            paths.toTypedArray(),
            paths.size,
            toPaths.toTypedArray(),
            toPaths.size,
            toExtras.toTypedArray()
        )
    }

    companion object {
        // Filter paths keep only their last segment, other paths their first two segments.
        fun resolveKey(value: String, type: NodeSource): String {
            val parts = value.split(":")
            var result: String
            if (type == NodeSource.FILTER) {
                result = if (parts.isNotEmpty()) {
                    parts.last()
                } else {
                    value
                }
            } else {
                result = if (parts.size >= 2) {
                    (ListProtector.get(parts, 0) as String) + ':' + (ListProtector.get(parts, 1) as String)
                } else {
                    value
                }
            }
            return result
        }
    }

    override fun addInfos(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        syncLayerInfos(infoList, sourceType)
    }

    /**
     * Answered by the recorder alone; the stored lists are not consulted.
     */
    override fun getRange(nodePath: String, key: String): IntArray {
        return bridge.recorder.getRange(nodePath, key)
    }

    override fun removeInfos(infoList: List<IMComposerInfo>) {
        // Empty input returns before the recorder is called.
        if (infoList.isEmpty()) {
            return
        }
        val paths = ArrayList<String>()
        for (info in infoList) {
            paths.add(info.nodePath)
            val nodePath = info.nodePath
            for (sourceType in infoMap.keys) {
                val infos = infoMap[sourceType]
                if (infos != null) {
                    // Matching is decided by the predicate object built from this instance, the
                    // source type and the path, and it runs against every source's list, not just
                    // one.
                    infos.removeAll(AwS103S1200000_28(this, sourceType, nodePath, 3))
                }
            }
        }
        val record = bridge.recorder
        // The recorder takes the count before the path array here, the reverse of the order used
        // by addNodes.
        record.removeNodes(paths.size, paths.toTypedArray())
    }

    override fun replaceInfos(fromInfoList: List<IMComposerInfo>, toInfoList: List<IMComposerInfo>, sourceType: NodeSource) {
        replaceLayerInfos(fromInfoList, toInfoList, sourceType)
    }

    override fun replaceInfosByType(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        resetLayerInfos(sourceType, infoList)
    }

    override fun setInfos(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        resetLayerInfos(infoList, sourceType)
    }

    override fun setValue(nodePath: String, key: String, value: Float) {
        bridge.recorder.setNodeValue(nodePath, key, value)
    }

    override fun syncInfos(infoList: List<IMComposerInfo>, sourceType: NodeSource) {
        // Once any call has created a source's list the key stays, even when the list is empty, so
        // later syncs for that source always go through replaceInfosByType.
        if (infoMap.containsKey(sourceType)) {
            replaceInfosByType(infoList, sourceType)
        } else {
            setInfos(infoList, sourceType)
        }
    }
}
