/*
 * Asks the network layer to request the inbox notification. Only on success does it store true
 * under a fixed key in the view model's prefs storage.
 */
package app.ui

suspend fun requestInboxNotification(viewModel: AiMojiStickerViewModel) {
    TraceSection.begin("AiMojiUserRepository@e3ba.requestAiMojiToSocialAvatarInboxNotificationIfNeeded\$1")
    val result = viewModel.network.requestInboxNotification()
    if (result.isSuccess) {
        // A failed request leaves the flag unwritten.
        viewModel.prefs.storage
            .storeBoolean("aimoji_to_social_avatar_inbox_notification", true)
    }
    result.exceptionOrNull()?.let { exception ->
        "request inbox notification failed: ${exception.message}"
    }
    TraceSection.end("AiMojiUserRepository@e3ba.requestAiMojiToSocialAvatarInboxNotificationIfNeeded\$1")
}
