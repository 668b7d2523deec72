/*
 * Adds the listed items' users to the active-status session.
 */
package app.ui

internal fun MentionPanelDelegate.updateMentionUsers(list: List<MentionItemData>) {
    mentionSession?.addItems(ActiveStatusUsers.map(list) { it.user })
}
