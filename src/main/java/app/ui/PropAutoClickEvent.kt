/*
 * Handles prop_auto_click by recording the prop through PropClickEvent.recordPropClick, and
 * reports nothing.
 */
package app.ui

class PropAutoClickEvent : PropClickEvent() {
    override val eventName = "prop_auto_click"
    override val keyParamsToCheck = emptyList<String>()

    override fun prepare(metrics: Map<String, String>) {
        val propId = metrics["prop_id"]
        val currentProp = EventState.propState.currentProp
        // 道具 id 与当前不同，或当前道具来自 prop_apply 时覆盖存储
        if (currentProp?.propId != propId || (currentProp != null && currentProp.isFromPropApplyEvent)) {
            PropClickEvent.recordPropClick(metrics)
        }
    }

    override fun report(metrics: Map<String, String>) {
        // 不上报
    }
}
