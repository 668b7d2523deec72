/*
 * Directed graph stored as (node, dependency) pairs, with a depth-first visit that lists each
 * node's dependents before the node itself.
 */
package app.ui

/**
 * 依赖图
 */
class DependencyGraph {

    var edges: List<Pair<String, String?>> = emptyList()
    var order: List<String> = emptyList()

    companion object {
        // 深度优先遍历，先加入依赖方，再加入当前节点
        @JvmStatic
        fun visit(visited: MutableSet<String>, graph: DependencyGraph, sorted: MutableList<String>, node: String) {
            visited.add(node)
            // Example: with edges [(A,B)], visit on B recurses into A first and gives sorted [A,
            // B]; marking the node visited before recursing stops cycles from looping, and pairs
            // with a null second are never followed.
            for (neighbor in graph.edges.filter { it.second == node }.map { it.first }) {
                if (neighbor !in visited) {
                    visit(visited, graph, sorted, neighbor)
                }
            }
            sorted.add(node)
        }
    }

    fun dependenciesOf(node: String) = edges.filter { it.first == node }.mapNotNull { it.second }

}
