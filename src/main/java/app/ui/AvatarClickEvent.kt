/*
 * Bundles an avatar tap on a chat message with its source, the tapped view and the room owner's
 * ids, where the secondary owner id may be null.
 */
package app.ui

import android.view.View

data class AvatarClickEvent(
    override val message: ChatMessage4,
    override val clickSource: ClickSource,
    val view: View,
    val roomOwnerUid: String,
    val roomSecOwnerId: String?
) : ClickEventBase {

    /**
     * Labels the output "AvatarClick" instead of the class name and lists every field in
     * declaration order.
     */
    override fun toString(): String {
        return "AvatarClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view +
            ", roomOwnerUid=" + roomOwnerUid + ", roomSecOwnerId=" + roomSecOwnerId + ")"
    }
}
