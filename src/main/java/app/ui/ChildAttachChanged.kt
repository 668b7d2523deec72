/*
 * Reports a child's attach or detach with its layout position, which may be null.
 */
package app.ui

data class ChildAttachChanged(
    val attached: Boolean,
    val layoutPosition: Int?
) : ScrollChange
