/*
 * Lists action names plus an optional map from name to handler.
 */
package app.ui

/**
 * 连麦玩法动作配置
 */
data class LinkMicActionConfig(
    /**
     * 动作列表
     */
    val actions : List<String>,
    /**
     * 动作处理器
     */
    val handlers : Map<String, LinkChannelAction>?,
){
    /**
     * Checks only actions, so a name found only among handlers returns false.
     */
    fun hasAction(action: String) : Boolean{
        return actions.contains(action)
    }
}
