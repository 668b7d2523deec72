/*
 * Holds the node tree for one activity, indexed by metaId, with a root node built from the
 * activity at construction. Each tree gets an id made of the current epoch milliseconds and a
 * shared counter value. Nodes are added through putNode and looked up by metaId or key. save and
 * parse move the tree id, top node id and root node through a JSON string, and toString dumps
 * every node for logging.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.btm.api.cache.ISavable
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class PageTree2(activity: Activity): ISavable {

    var treeId: String
    // 其中的节点
    val nodes = ConcurrentHashMap<String, PageNode4>()
    // 根 Node
    val associatedAd: PageNode4
    var resumed: Boolean = true
    // resume的来源信息
    var activityResumeOrigin: ActivityBackType? = null
    var topNodeId: String? = null
    var rootFlag = false

    val activityResumeOriginV2 = ActivityResumeOriginV2()
    val weakRefs = mutableListOf<WeakValueReference<Any>>()
    val pendingWeakRefs = mutableListOf<WeakValueReference<Any>>()

    val nodeStates: MutableMap<WeakValueReference<Any>, PageSource7> =
        mutableMapOf()

    init {
        // 计数超过 10000 后归零
        val index = BtmExecutors.idCounter.incrementAndGet()
        if (index > 10000L) {
            BtmExecutors.idCounter.set(0L)
        }
        treeId = System.currentTimeMillis().toString() + "_" + index
        val assNode = PageNode4(activity)
        assNode.node4Tag = treeId
        // The root is indexed at construction, so getNodeById can find it right away.
        nodes[assNode.metaId] = assNode
        associatedAd = assNode
    }
    /**
     * Only the parent k is indexed; v is attached as a child but is not added to nodes by this
     * method.
     */
    fun putNode(k: PageNode4, v: TreeNode3) {
        k.addChild(v)
        nodes[k.metaId] = k
    }

    /**
     * Scans all indexed nodes in turn and returns the first whose key equals the argument, or null
     * when none matches.
     */
    fun findNodeByKey(key: Any?): TreeNode3? = getAllNodes().firstOrNull { it.getKey() == key }

    fun getNodeById(metaId: String?): TreeNode3? {
        if (metaId.isNullOrEmpty()) {
            return null
        }
        return nodes[metaId]
    }
    
    fun getAllNodes(): Collection<TreeNode3> = nodes.values

    fun restoreFromJson(jsonStr: String) {
        try {
            val json = JSONObject(jsonStr)
            // Only the tree id, top node id and root node are restored. If parsing fails partway,
            // the fields already assigned keep their new values.
            treeId = json.optString("tree_id")
            topNodeId = json.optString("top_node_id")
            associatedAd.restoreFromJson(json.optString("root_node"))
        } catch (e: Exception) {
            e.printStackTraceSafely()
        }
    }

    /**
     * The argument is treated as the saved JSON string, and this instance is changed in place and
     * returned rather than a new tree being built.
     */
    override fun parse(metaId: String): PageTree2 {
        restoreFromJson(metaId)
        return this
    }


    override fun save(): String {
        val json = JSONObject()
        try {
            json.put("tree_id", treeId)
            json.put("top_node_id", topNodeId)
            // The root node is stored through its toString, which restoreFromJson later hands back
            // to the root's own restoreFromJson.
            json.put("root_node", associatedAd.toString())
        } catch (ignore: Throwable) {

        }
        return json.toJsonString()
    }

    override fun toString(): String {
        // 创建汇总JSON对象
        val rawBaseInfoJson = JSONObject()
        // Any failure while filling the object is swallowed, so the log output may be a partial
        // JSON.
        try {
            rawBaseInfoJson.apply {
                put("tree_id", treeId)
                put("root_node_id", associatedAd.metaId)
                put("top_node_id", topNodeId)
                put("mResumed", resumed)
                put("activityResumeOrigin", activityResumeOrigin)
                put("activityResumeOriginV2", activityResumeOriginV2)

                val nodesJson = JSONObject()
                nodes.forEach { (metaId, node) ->
                    nodesJson.put(metaId, node.toString())
                }
                put("nodes", nodesJson)
            }
        } catch (ignore: Throwable) {

        }
        return rawBaseInfoJson.toJsonString()
    }
}
