/*
 * Records the prop from a prop_apply event as the current prop and reports nothing. It uses zero
 * delay and keys events by prop_id.
 */
package app.ui

class PropApplyEvent : EventDefinition {
    override val eventName = "prop_apply"
    override val keyParamsToCheck = emptyList<String>()
    
    override fun prepare(metrics: Map<String, String>) {
        // Only a changed prop id replaces the current prop. A missing prop_id compares as "", so
        // it still replaces a null current prop with an empty-id record.
        if ((metrics["prop_id"] ?: "") != EventState.propState.currentProp?.propId) {
            // Setting isFromPropApplyEvent to true lets a later prop_auto_click for the same id
            // overwrite this record. propSelectedFrom starts empty.
            EventState.propState.updateCurrentProp(
                PropModel(
                    propId = metrics["prop_id"] ?: "",
                    enterFrom = metrics["enter_from"] ?: "",
                    tabName = metrics["tab_name"] ?: "",
                    tabKey = metrics["tab_key"] ?: "",
                    imprPosition = metrics["impr_position"] ?: "",
                    resourceId = metrics["resource_id"] ?: "",
                    effectSource = metrics["effect_source"] ?: "",
                    isDefaultProp = metrics["is_default_prop"] ?: "",
                    isAutoApplied = metrics["is_auto_applied"] ?: "",
                    propSelectedFrom = "",
                    isFromPropApplyEvent = true
                )
            )
        }
    }

    override fun eventKey(metrics: Map<String, String>): String = metrics["prop_id"] ?: ""

    override fun reportDelay(): Long = 0L
    
    override fun dynamicContentSourceParams(): List<String> = emptyList()
    
    override fun report(metrics: Map<String, String>) {
        // 不上报
    }
}
