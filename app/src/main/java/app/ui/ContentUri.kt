package app.ui

/**
 * Every ContentUri equals every other, and all share one hash code.
 */
public class ContentUri : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is ContentUri

    override fun hashCode(): Int = 0

    override fun toString(): String = "ContentProvider(uri=null)"
}
