package app.ui

/**
 * Requests the progress of the social avatar task [taskId].
 */
internal suspend fun getTaskProgressSuspend(prodService: SafeSocialAvatarNetworkAPIImpl, taskId: String, type: Int): Any? {
    TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarTaskProgress\$2")
    // Returns the raw API response as Any?, and any exception propagates to the caller.
    val getResult = prodService.api.getSocialAvatarTaskProgress(taskId, type)
    TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarTaskProgress\$2")
    return getResult
}
