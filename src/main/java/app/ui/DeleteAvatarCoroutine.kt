/*
 * Deletes the avatar through the API and returns the response, turning any exception from the call
 * or a non-zero status into AvatarRuntimeException.
 */
package app.ui

class DeleteAvatarCoroutine {
    
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("SocialAvatarEditViewModel@c2d3.deleteSocialAvatar${'$'}2")
        
        val response = try {
            val apiService = SocialAvatarApiHolder.getApi()
            apiService.deleteSocialAvatar()
        } catch (e: Exception) {
            throw AvatarRuntimeException(e)
        }
        
        val statusCode = response.statusCode
        // A null status fails as well, so only an explicit 0 passes; a failure skips
        // TraceLogger.end.
        if (statusCode == null || statusCode != 0) {
            throw AvatarRuntimeException(
                "delete social avatar API return status code: ${response.statusCode}"
            )
        }
        
        TraceLogger.end("SocialAvatarEditViewModel@c2d3.deleteSocialAvatar${'$'}2")
        return response
    }
}
