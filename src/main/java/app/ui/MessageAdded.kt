/*
 * PayloadKeys value for a message plus status code; the custom hashCode combines both, matching
 * the generated equals.
 */
package app.ui

data class MessageAdded(val message: ChatMessage4, val statusCode: Int) : PayloadKeys {
    override fun hashCode(): Int {
        return statusCode * 31 + message.hashCode()
    }

    override fun toString(): String {
        return "Added(statusCode=$statusCode, message=$message)"
    }
}
