/*
 * Answers a web container's bridge call for its refer data. handle finds the tree node whose view
 * is the calling SparkView and replies at once when that node has been exposed and its oid maps to
 * the page's current URL. If not, it fails when the caller will not wait; otherwise it keeps the
 * callback and schedules it. toResult turns a node into the result model.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import org.json.JSONArray

class ReferHandler : NxETReferMethod() {
    val completionListener = CompletionListener8(this)

    override fun handle(params: WaitParams, callback: CompletionBlock, type: BridgeType) {
        // When the flag is off, the callback is never called.
        if (!ReferFlag.enabled) {
            return
        }
        val sparkView = IBridgeSdkContext?.view?.parent as? SparkView
            ?: return callback.onFailure(0, "spark view is null")
        if (!NxETStatus.isStarted) {
            callback.onFailure(-10001, "NxET not start")
            return
        }
        val curUrl = sparkView.url
        // Search the current page tree for the node hosting this spark view
        var curTreeNode: ViewTreeNode? = null
        if (sparkView.getContainerRootView() != null) {
            val topNode = PageTreeHolder.current?.topNode
            if (topNode != null) {
                // addFirst with removeLast makes this a FIFO queue, so the tree is searched
                // breadth-first and the match nearest the top wins.
                val queue = ArrayDeque<ViewTreeNode>()
                queue.addFirst(topNode)
                while (queue.isNotEmpty()) {
                    val node = queue.removeLast()
                    if (node.view == sparkView) {
                        curTreeNode = node
                        break
                    }
                    node.children.forEach { queue.addFirst(it) }
                }
            }
        }
        val refer = OidUrlMap.oidToUrl[curTreeNode?.oidValue ?: ""]
        "handle shouldWait: ${params.shouldWait} curUrl: $curUrl  exposureTime:${curTreeNode?.duration} "
        // A positive duration means the node has finished an exposure; the URL check keeps a node
        // whose mapped URL differs from the container's current URL from being answered.
        if (curTreeNode != null && curTreeNode.duration > 0L && refer == curUrl) {
            val nxETReferResult = curTreeNode.toResult()
            callback.onSuccess(nxETReferResult, "")
        } else if (!params.shouldWait) {
            callback.onFailure(-10002, "NXET_REFER_HAS_BEEN_CREATED")
        } else {
            // The handler has one listener, so a second waiting call replaces the callback of the
            // first.
            completionListener.completionBlock = callback
            runOnTracingThread({ completionListener.completionBlock }, sparkView)
        }
    }

    companion object {

        /**
         * psrefer and pgrefer both take the node key, and each SPM is parsed from that key. A null
         * key gives empty strings, and multirefers is sent as a JSON array string.
         */
        @JvmStatic
        fun UpdateRequest2.toResult() = ModelFactory.create(NxETReferResult::class.java, null).also {
            it.oid = oid
            it.psrefer = key ?: ""
            it.psreferSPM = CacheKeyParser(key ?: "").spm ?: ""
            it.pgrefer = key ?: ""
            it.pgreferSPM = CacheKeyParser(key ?: "").spm ?: ""
            it.multirefers = JSONArray().let { ja ->
                multirefers.onEach {
                    ja.put(it)
                }
                ja.toString()
            }
        }
    }
}
