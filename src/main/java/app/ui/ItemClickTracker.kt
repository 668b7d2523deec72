/*
 * Wraps an AdapterView item click listener so that, while NxETEventMap.isFirstLaunch holds, each
 * click is recorded before and after the wrapped listener runs. Before delegating, it records the
 * click start. If no entry exists for the view's hashCode, it builds a JSON description from the
 * current view tree: page and element spm, oids, a path of untagged views, and optionally a cached
 * screen snapshot with the view's scaled rectangle. That JSON and a click timestamp are stored in
 * NxETEventMap, keyed by the hash. After delegating, it records the click end and drops every
 * stored entry whose timestamp is more than 200 ms old.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.widget.AdapterView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.nxet.INxETDebugService
import com.ss.android.ugc.aweme.nxet.info.NxETEventMap
import com.ss.android.ugc.aweme.nxet.vtree.v2.VTreeBuildManager
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * delegate may be null; the lifecycle hooks around it still run.
 */
class ItemClickTracker(
    val delegate: AdapterView.OnItemClickListener?
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Recording needs a non-null view, but the hooks and the delegate call below run in every
        // case.
        if (NxETEventMap.isFirstLaunch && view != null) {
            // The hash is the key in both viewMapInfos and clickTimes, so two views with equal
            // hashCode share one entry.
            val viewHash = view.hashCode()
            
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("startClick[").append("onItemClick").append("] => ").append(viewHash)
            )
            
            val clickIndex = NxETEventMap.clickIndex
            MethodIdCache.recordClickStart(clickIndex, viewHash)
            
            // Check if we need to create view map info
            if (!NxETEventMap.viewMapInfos.containsKey(viewHash)) {
                val startTime = System.currentTimeMillis()
                val jsonObject = JSONObject()
                jsonObject.put("version", 1)
                // is_online is the inverse of NxETEventMap.isEnabled.
                jsonObject.put("is_online", !NxETEventMap.isEnabled)
                jsonObject.put("event_type", "click")
                
                // Find target node and the nearest page (or subpage) node at or above it
                var targetNode: TreeNodeInfo? = null
                var pageNode: TreeNodeInfo? = null
                var targetView = view
                
                val tree = VTreeBuildManager.getCurrentTree()
                if (tree != null) {
                    // Search for node
                    val nodes = WeakHashMap<View, TreeNodeInfo>()
                    // Copies the tree's view-to-node mappings, so the lookups below read this
                    // copy.
                    nodes.putAll(tree.nodes)
                    
                    // Starts at the clicked view and climbs its View ancestors until one has a
                    // node; the first match becomes the target.
                    var currentView: View = targetView
                    while (true) {
                        val node = nodes[currentView]
                        if (node != null) {
                            targetNode = node
                            pageNode = node
                            // Check for parent if not page/subpage
                            if (!node.isPageOrSubpage) {
                                var parent = node.parent
                                while (parent != null) {
                                    if (parent.isPageOrSubpage) {
                                        pageNode = parent
                                        break
                                    }
                                    parent = parent.parent
                                }
                            }
                            break
                        }
                        val parentView = currentView.parent
                        if (parentView !is View) break
                        currentView = parentView
                    }
                }
                
                // Try to find dialog page if no node was found
                if (targetNode == null) {
                    val currentTree = VTreeBuildManager.getCurrentTree()
                    if (currentTree != null && currentTree.topNode != null) {
                        targetNode = currentTree.topNode
                        pageNode = targetNode
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("maybe find dialog page in ").append(targetNode?.oidValue)
                        )
                    }
                }
                
                // Build JSON info
                if (targetNode != null && pageNode != null) {
                    val origin = targetNode
                    val originalNode = pageNode
                    
                    // The spm is split on '#'. "a#b" gives element spm "a" and page spm "b", while
                    // "home" gives page spm "home" and an empty element spm. Any parts after the
                    // second are ignored.
                    val spmValues = origin.spmValue.split("#")
                    val spmValue: Any?
                    val spmValue2: Any?
                    if (spmValues.size > 1) {
                        spmValue = ListProtector.get(spmValues, 0)
                        spmValue2 = ListProtector.get(spmValues, 1)
                    } else if (spmValues.size == 1) {
                        spmValue2 = ListProtector.get(spmValues, 0)
                        spmValue = ""
                    } else {
                        spmValue2 = ""
                        spmValue = ""
                    }
                    
                    jsonObject.put("_page_spm", spmValue2)
                    // The page view id comes from the page node, while both spm values come from
                    // the target node.
                    jsonObject.put("_page_view_id", originalNode.data.tag ?: "")
                    jsonObject.put("_element_spm", spmValue)
                    
                    val oid = ViewNodeUtils.getTag(view)?.oid ?: ""
                    jsonObject.put("_element_oid", oid)
                    jsonObject.put("_element_view_id", ViewNodeUtils.describeTarget(view))
                    
                    // An empty-string oid counts as defined here, even though _element_oid then
                    // looks the same as for a missing oid.
                    val isUndefined = ViewNodeUtils.getTag(view)?.oid == null
                    jsonObject.put("_is_element_undefined", isUndefined)
                    
                    // Build extended xpath
                    val xpathBuilder = StringBuilder()
                    // Collects describeTarget for the clicked view and each ancestor. It stops at
                    // a view whose tag has an oid, which is itself left out, or at the top of the
                    // View chain.
                    var xpathView: View? = view
                    while (true) {
                        val node = ViewNodeUtils.getTag(xpathView ?: break)
                        if (node?.oid != null) {
                            break
                        }
                        xpathBuilder.append(ViewNodeUtils.describeTarget(xpathView))
                        xpathBuilder.append('|')
                        
                        val parent = xpathView?.parent
                        if (parent !is View) break
                        xpathView = parent
                    }
                    
                    // Drops the trailing '|'. Views V and P under a tagged G give
                    // "desc(V)|desc(P)", and a clicked view that is tagged itself gives "".
                    val xpathString = xpathBuilder.toString()
                    jsonObject.put("_element_extended_xpath", 
                        if (xpathString.isEmpty()) "" else xpathString.substring(0, xpathString.length - 1))
                    
                    // Capture snapshot if expose is enabled
                    if ("click" == "click" && NxETEventMap.isExposeEnabled) {
                        // Snapshots are cached on the view under snapshotTagKey, so only the first
                        // click on a view pays for a capture.
                        val snapshotKey = NxETEventMap.snapshotTagKey
                        var snapshot = view.getTag(snapshotKey) as? ElementSnapshot
                        
                        if (snapshot == null) {
                            val snapshotStartTime = System.currentTimeMillis()
                            val debugService = NxETEventMap.eventMapLazy.value as INxETDebugService?
                            val captureResult = debugService?.captureSnapshot(view.rootView, null)
                            
                            // The capture covers the whole root view and yields a path and a
                            // scale. The clicked view's global visible rect is taken at capture
                            // time and cached with them, so later clicks reuse that same rect.
                            snapshot = if (captureResult != null) {
                                val path = captureResult.first
                                val scale = captureResult.second
                                val rect = Rect()
                                view.getGlobalVisibleRect(rect)
                                ElementSnapshot(path, scale, rect)
                            } else {
                                null
                            }
                            
                            val snapshotCost = System.currentTimeMillis() - snapshotStartTime
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("createSnapshot cost:").append(snapshotCost)
                                    .append(" ms, path:").append(snapshot?.path)
                                    .append(" scale:").append(snapshot?.scale)
                            )
                            
                            // A failed capture is not cached, so the next click on this view tries
                            // again.
                            if (snapshot != null) {
                                view.setTag(snapshotKey, snapshot)
                            }
                        } else {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("getSnapshotCache, path:").append(snapshot.path)
                                    .append(" scale:").append(snapshot.scale)
                            )
                        }
                        
                        snapshot?.let {
                            val path = it.path
                            val scale = it.scale
                            val rect = it.rect
                            
                            jsonObject.put("snapshot", path)
                            
                            val viewRectJson = JSONObject()
                            // The rect is scaled into snapshot coordinates: left 100 and top 200
                            // with scale 0.5 become 50 and 100.
                            viewRectJson.put("left", rect.left * scale)
                            viewRectJson.put("top", rect.top * scale)
                            viewRectJson.put("right", rect.right * scale)
                            viewRectJson.put("bottom", rect.bottom * scale)
                            
                            jsonObject.put("view_rect", viewRectJson)
                        }
                    }
                    
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("createViewMapInfo => ").append(jsonObject))
                }
                
                // Stored even when no node was found, in which case the entry holds only version,
                // is_online and event_type.
                NxETEventMap.viewMapInfos.put(viewHash, jsonObject)
                
                val endTime = System.currentTimeMillis()
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("createViewMapInfo cost=> ").append(endTime - startTime)
                )
            }
            
            // This timestamp drives the 200 ms cleanup after the delegate returns.
            NxETEventMap.clickTimes.put(viewHash, System.currentTimeMillis())
        }
        
        // These hooks bracket the wrapped listener on every click, whatever the launch state or
        // view.
        ActivityLifecycleTracker2.onItemClickStart(view)
        this.delegate?.onItemClick(parent, view, position, id)
        ActivityLifecycleTracker2.onItemClickEnd(parent)
        
        if (NxETEventMap.isFirstLaunch && view != null) {
            val viewHash = view.hashCode()
            val clickIndex = NxETEventMap.clickIndex
            // Pairs with the recordClickStart call made before delegating.
            MethodIdCache.recordClickEnd(clickIndex)
            
            // Clean up old click records
            val keys = NxETEventMap.clickTimes.keys
            // Removes both the timestamp and the JSON entry for any hash stamped more than 200 ms
            // ago. An entry stamped at 1000 and checked at 1250 is 250 ms old and removed; checked
            // at 1150, it stays. The current click's own entry survives unless the delegate took
            // over 200 ms.
            for (key in keys) {
                val viewHash = Integer.valueOf(key) as Int
                val clickTime = NxETEventMap.clickTimes.get(viewHash)
                if (clickTime != null) {
                    val time = clickTime.toLong()
                    if (System.currentTimeMillis() - time > 200) {
                        NxETEventMap.clickTimes.remove(viewHash)
                        NxETEventMap.viewMapInfos.remove(viewHash)
                    }
                }
            }
            
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("endClick[").append("onItemClick").append("] => ").append(viewHash)
            )
        }
    }
}
