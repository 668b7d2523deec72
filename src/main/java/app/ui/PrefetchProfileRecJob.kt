/*
 * Requests profile recommendation data using the service's config and writes either SUCCESSFUL
 * with the data or FAILED into service.state.
 */
package app.ui

import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService

/**
 * Pre-fetches profile recommendation data and publishes the result to the service state.
 * Any failure is published as FAILED.
 */
suspend fun prefetchProfileRecData2(service: ProfileRecommendationService) {
    TraceLogger.begin("ProfileRecommendationService@e133.prefetchProfileRecData\$1")
    try {
        // A missing api or a null response returns without touching state, so state keeps its
        // previous value.
        val api = ProfileRecApiHolder.api ?: return
        // A non-numeric userId is sent as null, and so is a blank username.
        val userIdLong = service.config.userId.toLongOrNull()
        val username = service.config.username.takeIf { it.isNotBlank() }

        val response = api.prefetchProfileRec(
            userIdLong,
            username,
            1,
        ) ?: return

        if (response.isSuccess()) {
            service.state.value = ProfileFlowData(ProfileRecStatus.SUCCESSFUL, response.data)
        } else {
            service.state.value = ProfileFlowData(ProfileRecStatus.FAILED)
        }
    } catch (e: Exception) {
        service.state.value = ProfileFlowData(ProfileRecStatus.FAILED)
    } finally {
        TraceLogger.end("ProfileRecommendationService@e133.prefetchProfileRecData\$1")
    }
}
