/*
 * Checks prop_click_time against stored values. The creation model supplies the shoot way and
 * from-prop fields. propState.allProps, looked up by prop_id, supplies the prop fields. The result
 * goes to reportParamMismatch with prop_click as the expected source event.
 */
package app.ui

class PropClickTimeEvent : EventDefinition {
    override val eventName = "prop_click_time"
    override val keyParamsToCheck = listOf("shoot_way", "creation_id", "enter_from", "prop_id", "duration")
    
    override fun prepare(metrics: Map<String, String>) {
        // 无准备
    }

    override fun eventKey(metrics: Map<String, String>): String = metrics["prop_id"] ?: ""

    override fun reportDelay(): Long = 100L

    override fun dynamicContentSourceParams(): List<String> = emptyList()
    
    override fun report(metrics: Map<String, String>) {
        val expected = mutableMapOf<String, String>()
        val draftModel = EventState.creationState.initModel
        
        expected["shoot_way"] = draftModel.shootWay
        expected["from_prop_id"] = draftModel.fromPropId
        // from_prop_resource_id is expected only when the creation model has a non-empty one.
        if (draftModel.fromPropResourceId.isNotEmpty()) {
            expected["from_prop_resource_id"] = draftModel.fromPropResourceId
        }
        
        val propId = metrics["prop_id"]
        // A missing prop id, or one never stored, yields a default PropModel, so its default
        // fields become the expected values.
        val props = if (!propId.isNullOrEmpty()) {
            EventState.propState.allProps[propId] ?: PropModel()
        } else PropModel()
        
        expected["enter_from"] = props.enterFrom
        expected["prop_id"] = props.propId
        expected["resource_id"] = props.resourceId
        expected["tab_name"] = props.tabName
        
        // tab_key is skipped only when the stored tab is "trending" and the event's tab_key is one
        // of the four aliases. For example, event "hot" is skipped when the stored tab is
        // "trending" but checked when the stored tab is "search".
        if (metrics["tab_key"] !in listOf("trending", "hot", "popular", "tr") || props.tabKey != "trending") {
            expected["tab_key"] = props.tabKey
        }
        
        expected["impr_position"] = props.imprPosition
        expected["is_default_prop"] = props.isDefaultProp
        
        EventValidationUtils.reportParamMismatch(
            eventName = "prop_click_time",
            expectedEvent = "prop_click",
            metrics = metrics,
            expectedParams = expected
        )
    }
}
