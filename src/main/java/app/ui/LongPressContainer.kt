/*
 * A long-press node of type "container" with an optional, mutable key.
 */
package app.ui

data class LongPressContainer(
    override var key: String? = null,
    override val nodeType: String = "container",
) : LongPressNode
