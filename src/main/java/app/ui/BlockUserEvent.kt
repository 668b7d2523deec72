/*
 * Subclass of BaseEvent4 that adds a single uid field.
 */
package app.ui

data class BlockUserEvent(
    val uid: String
) : BaseEvent4()
