/*
 * Observer marker event carrying a message, its position and an isFirstVisible flag.
 */
package app.ui

data class OnVisibleToTheUser(
    val message: ChatMessage4, val position: Int, val isFirstVisible: Boolean
) : ObserverMarker
