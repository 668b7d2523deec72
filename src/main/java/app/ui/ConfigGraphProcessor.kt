/*
 * Builds one task node per entry in the container's config bundle and wires each node to its
 * declared dependencies. It also links the edit, record and publish nodes to the basic node, then
 * launches every node without declared dependencies on the IO dispatcher. Each launched chain runs
 * its node and then follows the entry's next pointer, taking each followed node out of the shared
 * concurrent map. process returns only after all chains finish, and it always returns an empty
 * ConfigResult.
 */
package app.ui

import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.BasicModel
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.PublishConfigModel
import com.ss.ugc.aweme.creation.base.RecordConfigModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 配置图构建处理器。
 *
 * 构建配置任务图，用于计算依赖关系，
 * 将多个 [ConfigTask] 构造成 DAG（有向无环图），
 * 然后并发执行无依赖的节点及其后续链。
 *
 * 处理流程：
 * 1. 从容器中获取配置校验结果和配置数据包
 * 2. 若校验失败且数据包为空或无数据，直接返回空结果
 * 3. 从配置数据包中构建任务节点（MatchedConfigTask / ConfigFactoryTask）
 * 4. 建立任务间的依赖关系
 * 5. 以 DAG 结构并发执行所有任务
 *
 * @param model 创作配置数据模型
 * @param container 服务容器，执行任务节点时传入
 * @param modelFactories 模型到配置项工厂的映射表，用于创建非基础配置项的执行任务
 */
class ConfigGraphProcessor(
    model: CreationConfigModel,
    container: ServiceContainerImpl,
    val modelFactories: Map<Class<*>, () -> ConfigFactory3<*, *>>
) : ConfigProcessor<CreationConfigModel, ConfigResult>(model) {

    /**
     * Nodes are executed with this constructor-supplied container, not with the services passed to
     * process.
     */
    val container: ServiceContainer2 = container

    override suspend fun process(services: ServiceContainer2): ConfigResult {
        val checkResult = services.getByClass(ConfigCheckResult::class.java)
        val bundle = services.getByClass(ConfigBundle2::class.java)
        if (checkResult?.passed != true && bundle?.entries.isNullOrEmpty()) {
            return ConfigResult()
        }
        // Keyed by entry, so equal entries collapse into one node, and dependency lookups rely on
        // ConfigEntry equality.
        val taskNodes = ConcurrentHashMap<ConfigEntry, ConfigNode<*>>()
        bundle?.entries?.forEach { entry ->
            taskNodes[entry] = when (entry) {
                is ConfigBaseItem -> MatchedConfigTask(entry)
                else -> {
                    // The lookup uses the model's exact runtime class. An unregistered class gets
                    // a lambda that throws IllegalStateException only when it is invoked, so
                    // building the graph does not fail.
                    val factory = modelFactories[entry.model::class.java]
                        ?: { throw IllegalStateException("No factory registered") }
                    ConfigFactoryTask(entry, factory)
                }
            }
        }
        val nodes = taskNodes.values

        nodes.forEach { node ->
            (node.input as ConfigEntry).dependencies.forEach { dependency ->
                val depNode = taskNodes[dependency]
                // Dependencies that are not in the bundle are skipped without error.
                if (depNode != null) {
                    node.output.addAll(depNode.output)
                    node.link(depNode)
                }
            }
        }
        // ConcurrentHashMap iteration order is unspecified, so if several entries share a model
        // type, the node picked here is arbitrary.
        val basicNode = nodes.firstOrNull {
            ((it as DeferredConfigNode).input as ConfigEntry).model is BasicModel
        } as DeferredConfigNode?
        if (basicNode != null) {
            (nodes.firstOrNull {
                ((it as DeferredConfigNode).input as ConfigEntry).model is EditConfigModel
            } as DeferredConfigNode?)?.link(basicNode)
            (nodes.firstOrNull {
                ((it as DeferredConfigNode).input as ConfigEntry).model is RecordConfigModel
            } as DeferredConfigNode?)?.link(basicNode)
            (nodes.firstOrNull {
                ((it as DeferredConfigNode).input as ConfigEntry).model is PublishConfigModel
            } as DeferredConfigNode?)?.link(basicNode)
        }
        // Roots are chosen from declared dependencies only, so the basic-model links above do not
        // affect this filter. The list is taken before any chain removes nodes.
        val independentNodes = nodes.filter {
            ((it as DeferredConfigNode).input as ConfigEntry).dependencies.isEmpty()
        }
        // withContext waits for every launched chain. A failure in one chain cancels the others
        // and is rethrown here.
        withContext(CoroutineDispatchers.ioDispatcher) {
            independentNodes.forEach { node ->
                launch { runChain(node, taskNodes) }
            }
        }
        return ConfigResult()
    }

    /**
     * 执行节点，然后沿 next 链依次执行后续节点，
     * 后续节点在执行前从 [taskNodes] 中移除。
     */
    suspend fun runChain(node: ConfigNode<*>?, taskNodes: ConcurrentHashMap<ConfigEntry, ConfigNode<*>>) {
        if (node == null) return
        node.execute(container)
        val next = (node.input as ConfigEntry).next ?: return
        // remove is atomic, so if two chains reach the same next entry, only one gets the node and
        // the other stops at the null check.
        runChain(taskNodes.remove(next), taskNodes)
    }
}
