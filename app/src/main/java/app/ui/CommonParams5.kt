/*
 * Holds six entry and source values for a page as an immutable data class, whose hand-written
 * toString prints them under the name CommonParams.
 */
package app.ui

data class CommonParams5(
    val enterFrom: String,
    val enterMethod: String,
    val processId: String?,
    val messageId: String?,
    val templateId: String?,
    val pageSource: String
) {
    override fun toString(): String =
        "CommonParams(enterFrom=$enterFrom, enterMethod=$enterMethod, processId=$processId, messageId=$messageId, templateId=$templateId, pageSource=$pageSource)"
}
