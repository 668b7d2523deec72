/*
 * Fetches the social avatar response from the API and returns it unchanged, between trace markers;
 * an exception propagates and skips the end marker.
 */
package app.ui

class QueryResponseCoroutine {
    
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("SocialAvatarEditViewModel@c2d3.onRefresh${'$'}2${'$'}response${'$'}1")
        val apiService = SocialAvatarApiHolder.getApi()
        val result = apiService.querySocialAvatarResponse()
        TraceLogger.end("SocialAvatarEditViewModel@c2d3.onRefresh${'$'}2${'$'}response${'$'}1")
        return result
    }
}
