/*
 * Returns the flattened results of the nodes whose entry's next is this item.
 */
package app.ui

import kotlinx.coroutines.awaitAll

/**
 * 匹配配置任务。
 *
 * 适用于基础配置项（[ConfigBaseItem]），
 * 收集 next 指向当前配置项的节点的结果。
 * 基础配置项不执行具体配置逻辑，
 * 仅将这些节点的执行结果聚合返回。
 *
 * @param item 基础配置项实例
 */
class MatchedConfigTask(item: ConfigBaseItem) : ConfigTask<ConfigBaseItem>(item) {

    override suspend fun collectMatching(services: ServiceContainer2): Any {
        val containers = nodes.filter { (it.input as? ConfigEntry)?.next == item }
        // awaitAll waits for every container and fails as soon as any one fails.
        val results = containers.map { it.asContainer() }.awaitAll()
        return results.flattenToList()
    }
}
