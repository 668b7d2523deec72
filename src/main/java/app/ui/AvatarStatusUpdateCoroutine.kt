/*
 * Sends a status update for an avatar unless the current status is in progress, first passing that
 * status to the creation-status service if one is set; any exception is only logged, never
 * rethrown.
 */
package app.ui

suspend fun SocialAvatarTaskHandler.postAvatarStatusUpdate(avatarId: Int) {
    TraceSection.beginSection("SocialAvatarTaskHandler@9d1f.postAvatarStatusUpdate\$1")
    try {
        val status = statusKey.value
        // The early return skips the final endSection, so the trace section is closed here first.
        if (SocialAvatarStatus3.isAvatarInProgress(status)) {
            TraceSection.endSection("SocialAvatarTaskHandler@9d1f.postAvatarStatusUpdate\$1")
            return
        }
        // Nothing is queried when the service value is null.
        creationStatusService.value?.apply {
            queryCreationStatus(
                statusKey.value,
                SocialAvatarCreationStatus(avatarId)
            )
        }
        SocialAvatarApiHolder.getApi().socialAvatarStatusUpdate(avatarId)
        logger.log("SocialAvatarTaskHandler", "Update avatar status successfully: $avatarId")
    } catch (e: Exception) {
        logger.log("SocialAvatarTaskHandler", "Update avatar status error ${e.message}")
    }
    TraceSection.endSection("SocialAvatarTaskHandler@9d1f.postAvatarStatusUpdate\$1")
}
