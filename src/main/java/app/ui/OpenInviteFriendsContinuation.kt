/*
 * Takes the users picked in the invite-friends panel and runs an invite action for them through a
 * zero-delay ThreadUtils2 call; the second argument is ignored.
 */
package app.ui

class OpenInviteFriendsContinuation(
    private val presenter: InfiniAddYoursStickerPresenter,
) {

    suspend operator fun invoke(
        selectedUsers: List<User>,
        ignored: Any?,
    ) {
        TraceLogger.begin("EditAddYoursStickerComponent@cc62.openInviteFriendsPanel\$1\$1")
        ThreadUtils2.runDelayed(0L) {
            InfiniAddYoursInviteFriendsAction(presenter, selectedUsers).execute()
        }
        TraceLogger.end("EditAddYoursStickerComponent@cc62.openInviteFriendsPanel\$1\$1")
    }
}
