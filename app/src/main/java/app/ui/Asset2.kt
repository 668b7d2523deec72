package app.ui

/**
 * Any two Asset2 instances are equal, and all share one hash code.
 */
class Asset2 : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is Asset2

    override fun hashCode(): Int = 0

    override fun toString(): String = "Asset(assetName=null)"
}
