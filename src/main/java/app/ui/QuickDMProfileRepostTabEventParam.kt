/*
 * Supplies analytics parameters for a repost-history tab interaction: the given interaction type
 * plus a fixed tab name, returned as a map.
 */
package app.ui

data class QuickDMProfileRepostTabEventParam private constructor(
    val interactionType: String,
    val tabName: String
) : ParamsProvider4 {

    constructor(interactionType: String) : this(interactionType, "repost_history")

    override fun getParams(): Map<String, String> {
        val builder = ParamsBuilder6<String, String>()
        builder.put("interaction_type", this.interactionType)
        builder.put("tab_name", this.tabName)
        return builder.build()
    }
}
