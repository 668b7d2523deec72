/*
 * Holds story-opening settings; every field has a default, and creationId defaults to null.
 */
package app.ui

data class OpenStoryBasicModel(
    val openStoryType: OpenStoryType = OpenStoryType.DEFAULT,
    val creationId: String? = null,
    var shootWay: String = "add_to_story",
    var enterFrom: String = "open_story",
    var enterMethod: String = "click",
)
