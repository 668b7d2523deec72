package app.ui

/**
 * Any two Asset2 instances are equal, yet hashCode always throws, so avoid hash-based collections.
 */
class Asset2 : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is Asset2

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Asset(assetName=null)"
}
