/*
 * Checks prop_save against the current prop and the creation shoot way. The result goes to
 * reportParamMismatch with prop_click as the expected source event.
 */
package app.ui

class PropSaveEvent : EventDefinition {
    override val eventName = "prop_save"
    override val keyParamsToCheck = listOf("shoot_way", "creation_id", "enter_from", "prop_id", "tab_name")
    
    override fun prepare(metrics: Map<String, String>) {
        // 无准备
    }

    override fun eventKey(metrics: Map<String, String>): String = metrics["prop_id"] ?: ""

    override fun reportDelay(): Long = 100L

    override fun dynamicContentSourceParams(): List<String> = emptyList()
    
    override fun report(metrics: Map<String, String>) {
        // Saves from editor_pro_page are not checked at all.
        if (metrics["enter_from"] == "editor_pro_page") return
        
        val expected = mutableMapOf<String, String>()
        expected["shoot_way"] = EventState.creationState.initModel.shootWay
        
        // With no current prop, a default PropModel supplies every expected prop value.
        val props = EventState.propState.currentProp ?: PropModel()
        expected["enter_from"] = props.enterFrom
        expected["prop_id"] = props.propId
        expected["resource_id"] = props.resourceId
        expected["impr_position"] = props.imprPosition
        
        EventValidationUtils.reportParamMismatch(
            eventName = "prop_save",
            expectedEvent = "prop_click",
            metrics = metrics,
            expectedParams = expected
        )
    }
}
