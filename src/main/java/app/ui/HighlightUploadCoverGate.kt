/*
 * Decides whether highlight cover upload is enabled for the current user. Both the creation gate
 * and this gate's own integer setting must be on.
 */
package app.ui

object HighlightUploadCoverGate {
    var cache: Pair<String, Int> = "" to 0

    fun isUploadCoverEnabled(): Boolean {
        val userId = AccountUserServiceImpl.userService().getCurUserId().orEmpty()
        // The setting is reread and cached again only when the current user id differs from the
        // cached one.
        val value = if (cache.first == userId) {
            cache.second
        } else {
            SettingsManager.getInstance().getIntValue(
                31744, 0, "enable_highlight_upload_cover", true
            ).also {
                cache = userId to it
            }
        }
        return StoryHighlightCreationGate.isCreationEnabled() && value == 1
    }
}
