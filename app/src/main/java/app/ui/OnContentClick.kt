/*
 * Observer marker event carrying only a chat message, with no list position.
 */
package app.ui

data class OnContentClick(val message: ChatMessage4) :
    ObserverMarker
