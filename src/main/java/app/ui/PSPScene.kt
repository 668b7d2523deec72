/*
 * Holds one scene's key and its ordered action configs, together with mutable runtime state:
 * triggers, scene data, an event queue, a task config and extra params.
 */
package app.ui

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class PSPScene(val sceneKey: String, val actions: List<StrategyConfig2>) {
    val triggers = mutableMapOf<String, MutableList<SceneTrigger>>() // 对场景中各个Action配置的触发器的维护
    var sceneData : Any? = null
    var eventQueue: ConcurrentLinkedQueue<StrategyTask2>? = null
    var taskConfig: TaskConfig2? = null

    // 透传参数
    val extraParams = LinkedHashMap<String, MutableMap<String, Any>>()

    /**
     * Returns the first config whose actionName matches, so any later duplicate is never found;
     * returns null when none match.
     */
    fun findAction(actionName: String): StrategyConfig2? {
        actions.forEach {
            if (it.actionName == actionName) {
                return it
            }
        }
        return null
    }
}
