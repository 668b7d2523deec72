/*
 * Tracks image-load attempts for the currently bound message, keyed by that message's uuid in
 * ImageLoadSessionStore, and does nothing unless sampling is enabled. bindMessage sets
 * currentUuid, and recordResult and complete act on that uuid. release abandons the attempt and
 * clears the uuid.
 */
package app.ui

class MonitorSession {
    var currentUuid: String? = null

    /**
     * A pending session gets an attempt timed from its start: started at 1000 ms and recorded at
     * 1250 ms gives a duration of 250. A failed or missing session is replaced by a
     * FailedSessionState holding this result.
     */
    fun recordResult(messageId: String, loadResult: LoadResult2) {
        if (!ImageMessageSamplingHolder.isSamplingEnabled()) {
            return
        }
        val uuid = currentUuid
        if (uuid != null && ImageMessageSamplingHolder.isSamplingEnabled()) {
            val session = ImageLoadSessionStore.sessions[uuid]
            when (session) {
                is PendingSessionState -> {
                    val duration = System.currentTimeMillis() - session.startTimeMillis
                    ImageLoadSessionStore.addAttempt(
                        uuid,
                        messageId,
                        MonitorSnapshot(
                            duration = duration,
                            successState = loadResult
                        )
                    )
                }
                is FailedSessionState -> {
                    ImageLoadSessionStore.sessions[uuid] = FailedSessionState(loadResult)
                }
                null -> {
                    ImageLoadSessionStore.sessions[uuid] = FailedSessionState(loadResult)
                }
            }
        }
    }

    fun complete(messageId: String) {
        if (!ImageMessageSamplingHolder.isSamplingEnabled()) {
            return
        }
        val uuid = currentUuid
        if (uuid != null) {
            ImageLoadSessionStore.completeAttempt(uuid, messageId)
        }
    }

    fun bindMessage(message: ChatMessage4, messageId: String) {
        if (!ImageMessageSamplingHolder.isSamplingEnabled()) {
            return
        }
        val current = currentUuid
        if (current != null) {
            // Rebinding to a different uuid abandons the old attempt, while rebinding the same
            // uuid completes it.
            if (message.uuid != currentUuid) {
                ImageLoadSessionStore.abandonAttempt(current, messageId)
            } else {
                ImageLoadSessionStore.completeAttempt(current, messageId)
            }
        }
        currentUuid = message.uuid
    }

    fun release(messageId: String) {
        if (!ImageMessageSamplingHolder.isSamplingEnabled()) {
            return
        }
        val uuid = currentUuid
        if (uuid != null) {
            ImageLoadSessionStore.abandonAttempt(uuid, messageId)
        }
        currentUuid = null
    }
}
