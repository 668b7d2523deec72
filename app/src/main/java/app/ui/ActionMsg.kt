/*
 * Action record: name plus from, to, resName and extra, empty by default.
 */
package app.ui

data class ActionMsg(
    val name: String,
    val from: String = "",
    val to: String = "",
    val resName: String = "",
    val extra: String = "",
)
