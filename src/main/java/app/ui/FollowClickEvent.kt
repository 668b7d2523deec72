/*
 * Bundles a follow tap on a chat message with its click source and the tapped view.
 */
package app.ui

import android.view.View

data class FollowClickEvent(
    override val message: ChatMessage4,
    override val clickSource: ClickSource,
    val view: View,
) : ClickEventBase {

    /**
     * Labels the output "FollowClick" instead of the class name.
     */
    override fun toString(): String {
        return "FollowClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view + ")"
    }
}
