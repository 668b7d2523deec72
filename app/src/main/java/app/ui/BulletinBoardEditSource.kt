/*
 * Holds optional edit-context fields that all default to null, so an empty instance is valid; the
 * companion defines NO_FLAGS as zero.
 */
package app.ui

data class BulletinBoardEditSource(
    val templateText: String? = null,
    val inspirationalContent: String? = null,
    val enterMethod: String? = null,
    val interactiveMethod: String? = null,
    val templateType: String? = null,
    val topicPair: Pair<String?, String?>? = null,
    val enableActivityEvent: Int? = null,
    val taskId: String? = null,
    val uniqueKey: String? = null,
    val textInputMode: Int? = null,
) {

    companion object {
        const val NO_FLAGS = 0b00
    }
}
