package app.ui

/**
 * Runs the IM service query for [conversationId] with the
 * ‘ai_theater_social_enable’ key and returns its result.
 */
internal suspend fun cameoSocialEnableJob(conversationId: Long): Any? {
    TraceLogger.begin("AITheaterCameoControlComponent@4a33.onCreate\$2\$1\$1\$1")
    // The same queryCreations call as navigateToCreationJob, but with a conversation ID and a key.
    val result = IMServiceProvider2.getService()
        .queryCreations(conversationId, "ai_theater_social_enable")
    TraceLogger.end("AITheaterCameoControlComponent@4a33.onCreate\$2\$1\$1\$1")
    return result
}
