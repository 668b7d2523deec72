/*
 * Defines the exit_shoot_popup_result event, which needs no keys and acts only in prepare.
 */
package app.ui

/**
 * exit_shoot_popup_result 事件定义
 */
class ExitShootPopupResultEvent : EventDefinition {
    
    override val eventName: String = "exit_shoot_popup_result"
    
    override fun getRequiredKeys(): List<String> = emptyList()
    
    override fun getPriority(): Long = 100L
    
    override fun getResult(): List<String> = emptyList()
    
    override fun keyOf(params: Map<String, String>): String = ""
    
    override fun prepare(params: Map<String, String>) {
        // Only the start_over status resets state: the prop list is emptied, so prop lists built
        // afterwards join to empty strings, and both media counts go to zero.
        if (params["to_status"] == "start_over") {
            EventState.creationState.propList.clear()
            val mediaCount = EventState.creationState.mediaCount
            mediaCount.picCount = 0
            mediaCount.videoCount = 0
        }
    }

    
    override fun report(params: Map<String, String>) {
    }
}
