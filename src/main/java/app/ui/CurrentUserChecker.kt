package app.ui

/**
 * Utilities for checking if a user ID matches the current session user.
 */
object CurrentUserChecker {
    const val DEFAULT_FLAG = 0

    /**
     * Checks if the provided [userId] matches the currently logged-in user.
     *
     * @param userId The user ID to check. If null, returns false.
     * @return true if [userId] matches the current session user ID, false otherwise.
     */
    fun isCurrentUser(userId: String?): Boolean {
        if (userId == null) {
            return false
        }

        // Uses exact string equality with the session's current user id. The account service must
        // be a UserSession, otherwise the cast throws.
        val isMatch = (ServiceLocator.accountService.get() as UserSession)
            .getCurUserId() == userId

        return isMatch
    }
}
