/*
 * Observer marker event carrying a chat message and its list position.
 */
package app.ui

data class OnBind(val message: ChatMessage4, val position: Int) :
    ObserverMarker
