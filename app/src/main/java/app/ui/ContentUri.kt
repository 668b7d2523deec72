package app.ui

/**
 * Every ContentUri equals every other, but hashing always throws, so instances cannot go in hash
 * sets.
 */
public class ContentUri : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is ContentUri

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "ContentProvider(uri=null)"
}
