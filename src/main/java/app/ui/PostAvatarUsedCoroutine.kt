/*
 * Sends status update 8 through the avatar API, lets any exception propagate, and returns Unit
 * once the call completes.
 */
package app.ui

class PostAvatarUsedCoroutine {
    
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("SocialAvatarMufPushUtil@93bb.postAvatarUsed${'$'}1")
        val api = SocialAvatarApiHolder.getApi()
        api.socialAvatarStatusUpdate(8)
        TraceLogger.end("SocialAvatarMufPushUtil@93bb.postAvatarUsed${'$'}1")
        
        return Unit
    }
}
