package app.ui

/**
 * Any two FileName instances compare equal and share one hash code.
 */
class FileName : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is FileName

    override fun hashCode(): Int = 0

    override fun toString(): String = "File(fileName=null)"
}
