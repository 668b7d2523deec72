/*
 * Keeps a graph of named pipeline nodes and turns callback-based operations into suspending calls.
 * runTask and preloadTask complete a CompletableDeferred from the task's callback, and awaitNode
 * suspends until the node's load reports back. createRequest chains data packs into a BatchRequest
 * rooted at the node named start. The nodes list is built once from nodeByName, so that map must
 * be filled before its first read.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class ResourcePipeline(val executor: ExecutorService) {

    var logger: ((String, Map<String, String>) -> Unit)? = null

    @Volatile
    var stopped: Boolean = false
    val edges = mutableMapOf<PipelineNode, MutableList<PipelineNode>>()
    val nodeByName = mutableMapOf<String, PipelineNode>()
    val resourcesByNode = mutableMapOf<PipelineNode, MutableList<ResourceNode>>()

    // All nodes of the pipeline, collected once on first access
    private val nodeList = lazy {
        // Each named node is followed by its direct children, skipping repeats; for example, names
        // {a, b} with a.children [b, c] give [a, b, c]. Grandchildren are not reached.
        val linked = mutableListOf<PipelineNode>()
        nodeByName.values.forEach {
            if (!linked.contains(it)) {
                linked.add(it)
            }
            it.children.forEach {
                if (!linked.contains(it)) {
                    linked.add(it)
                }
            }
        }
        linked
    }

    val nodes: List<PipelineNode>
        get() = nodeList.value

    private val started = AtomicBoolean(false)

    /**
     * Suspends until the task calls back, and a reported failure is rethrown from await.
     */
    suspend fun runTask(task: PipelineTask): Any? {
        val deferred = CompletableDeferred<Any?>()
        task.runWith(object : ResultCallback {
            override fun onSuccess(result: Any?) {
                deferred.complete(result)
            }

            override fun onFail(exception: Exception?) {
                deferred.completeExceptionally(exception!!)
            }
        })
        return deferred.await()
    }

    suspend fun preloadTask(task: PipelineTask): Any? {
        val deferred = CompletableDeferred<Any?>()
        task.preloadWith(object : ResultCallback {
            override fun onSuccess(result: Any?) {
                deferred.complete(result)
            }

            override fun onFail(exception: Exception?) {
                deferred.completeExceptionally(exception!!)
            }
        })
        return deferred.await()
    }

    @Throws(PipelineException::class)
    fun createRequest(batchName: String, packs: MutableList<DataPack>): BatchRequest {
        // A missing start node throws RuntimeException, while an empty packs list throws
        // PipelineException.
        val start = nodeByName["start"] ?: throw RuntimeException("can not find start node")
        val first = packs.firstOrNull()
            ?: throw PipelineException("first data pack is empty in packBatch", "runtime")
        // Chain the data packs one after another, starting from the first
        var pre = first
        // For packs [p0, p1, p2] this sets p0.nextContext = p1 and p1.nextContext = p2, and a
        // single pack is left as it is.
        for (i in 1 until packs.size) {
            pre.nextContext = (ListProtector.get(packs, i) as DataPack).also { pre = it }
        }
        return BatchRequest(start, this, executor, BatchSource(start, first, batchName))
    }

    suspend fun awaitNode(node: ResourceNode): Any? {
        return suspendCancellableCoroutine<Any?> { cont ->
            node.load(
                CompletionCallback(cont)
            )

        }
    }

    companion object {
        fun prepareTasks(pipeline: ResourcePipeline) {
            // Any exception from prepare is swallowed and stops the remaining tasks from being
            // prepared.
            runCatching {
                pipeline.nodes.filterIsInstance<PipelineTask>().forEach {
                    it.prepare()
                }
            }
        }
    }
}
