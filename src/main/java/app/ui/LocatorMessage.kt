/*
 * Pairs an optional photo search request with a locator config, and treats two instances as equal
 * only when both fields are equal.
 */
package app.ui

class LocatorMessage(
    val message: PhotoSearchRequest?,
    val config: LocatorConfig2
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocatorMessage) return false

        if (message != other.message) return false
        if (config != other.config) return false

        return true
    }

    /**
     * A null message hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    /**
     * Prints only the request's id and simple class name, not its full contents.
     */
    override fun toString(): String {
        return "LocatorMessage(" +
                "data=(id=${message?.retrieveIncrementalId()}, class=${message?.javaClass?.simpleName}), " +
                "config=$config" +
                ")"
    }
}
