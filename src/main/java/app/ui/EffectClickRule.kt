/*
 * Rule for effect_click: it requires six shoot and entrance params and treats clicks on the same
 * effect or prop within 100 ms as duplicates. It also marks a prop as pending when is_edit_prop is
 * "1".
 */
package app.ui

class EffectClickRule : EventDefinition {
    override val eventName: String = "effect_click"
    override val result: List<String> = emptyList()

    override fun prepare(params: Map<String, String?>) {
        if (params["is_edit_prop"] == "1") {
            EventState.pendingProp = true
        }
    }

    override fun requiredParams(): List<String> = listOf(
        "shoot_way",
        "creation_id",
        "content_source",
        "content_type",
        "index",
        "effect_entrance_position"
    )

    /**
     * A non-empty effect_id wins; otherwise prop_id is used even when it is empty. So effect ""
     * with prop "p1" gives key "p1", and when both are absent the key is "".
     */
    override fun dedupKey(params: Map<String, String?>): String {
        val effectId = params["effect_id"]
        val propId = params["prop_id"]
        return when {
            !effectId.isNullOrEmpty() -> effectId
            propId != null -> propId
            else -> ""
        }
    }

    override fun dedupWindow(): Long = 100L

    override fun report(params: Map<String, String?>) {}
}
