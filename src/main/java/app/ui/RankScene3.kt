/*
 * Groups a scene name and its function config with a concurrent map of task infos keyed by string.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

data class RankScene3(
    val senseName: String,
    val config: BusinessFunctionConfig,
    val taskMap: ConcurrentHashMap<String, TaskInfo5>
) {
    override fun toString(): String =
        "RankScene(senseName=$senseName, config=$config, taskMap=$taskMap)"
}
