/*
 * Holds a fixed pair of scene names, outflow and inflow, as a settings marker. Both fields are
 * constants, so any two instances compare equal and share one hash code. Equality and hashing
 * combine the two fields with the usual multiplier of 31.
 */
package app.ui

class SceneInOutFlow : SettingsMarker {
    @JvmField
    val outflowType: String = "general_search_outflow"
    @JvmField
    val inflowType: String = "general_search"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneInOutFlow) return false
        if (outflowType != other.outflowType) return false
        if (inflowType != other.inflowType) return false
        return true
    }

    override fun hashCode(): Int {
        var n = outflowType.hashCode()
        n = 31 * n + inflowType.hashCode()
        return n
    }

    override fun toString(): String = buildString {
        append("MeasurementSceneInOutFlow(outflowType=")
        append(outflowType)
        append(", inflowType=")
        append(inflowType)
        append(')')
    }
}
