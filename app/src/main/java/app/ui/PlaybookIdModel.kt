/*
 * Pairs a nullable playbook id with a nullable content id.
 */
package app.ui

data class PlaybookIdModel(
    val playbookId: Long?,
    val playbookContentId: Long?
)
