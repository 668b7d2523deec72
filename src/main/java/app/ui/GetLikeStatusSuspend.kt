package app.ui

/**
 * Requests the like status of the social avatar [bundleId].
 */
internal suspend fun getLikeStatusSuspend(prodService: SafeSocialAvatarNetworkAPIImpl, bundleId: Long): Any? {
    TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarLikeStatus\$2")
    // Returns the raw API response as Any?, and any exception propagates to the caller.
    val getResult = prodService.api.getSocialAvatarLikeStatus(bundleId)
    TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarLikeStatus\$2")
    return getResult
}
