package app.ui

/**
 * Any two FileName instances compare equal, but hashCode always throws, so never hash them.
 */
class FileName : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is FileName

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "File(fileName=null)"
}
