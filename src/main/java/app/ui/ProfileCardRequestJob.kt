/*
 * Requests the profile card for the loader's event from ProfileApi on the IO scheduler and
 * suspends until the result arrives, inside a trace span.
 */
package app.ui

import com.bytedance.android.livesdk.profile.api.ProfileApi

suspend fun profileCardRequestJob(
    loader: AnchorProfileLoader,
): Any? {
    TraceLogger.begin("LiveProfileRepositoryForAnchor@6987.asyncRequest${'$'}profileCardDeferred$1")
    // User roles are sent as JSON text built from the event, next to the raw room, owner and
    // anchor ids.
    val result = ServiceLocator.getService(ProfileApi::class.java).getProfileResponse(
            loader.event.room.id,
            loader.event.room.ownerUserId,
            loader.event.anchorId,
            JsonUtils.toJson(loader.event.userRoles()),
            loader.event.scene.value,
            loader.event.enigmaConfig.isCanRecognizeEnigma
        ).subscribeOn(IoScheduler2.getInstance()).awaitResult()
    TraceLogger.end("LiveProfileRepositoryForAnchor@6987.asyncRequest${'$'}profileCardDeferred$1")
    return result
}
