/*
 * Non-sticky list item keyed by the wrapped map's hashCode; it matches other items only through
 * equals and never reports a change payload.
 */
package app.ui

class MapRenderData(
    map: Map<String, Any?>
) : MobEventData {

    @JvmField
    val differ = RenderKey { map.hashCode() }

    override fun getDiffer(): RenderKey = differ

    override fun isSticky(): Boolean = false

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null

}
