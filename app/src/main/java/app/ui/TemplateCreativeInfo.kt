/*
 * Holds a creation id, version and optional session id, and prints all three in toString.
 */
package app.ui

data class TemplateCreativeInfo(
    val creationId: String = "",
    val version: Int = 0,
    val sessionId: String? = null
) {
    override fun toString(): String =
        "TemplateCreativeInfo(creationId='$creationId', version=$version, sessionId=$sessionId)"
}
