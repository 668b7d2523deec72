package app.ui

// Checks whether disk cache is valid (not null and key matches) and reports result via callback
fun friendsStoryDiskCacheCheckJob(center: FriendsSkylightStoryDataCenter, callback: (Boolean) -> Unit) {
    TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData\$1\$1")
    // True only when a cache is loaded and its stored key equals the key computed now.
    val isValid = center.diskCache != null && FriendsSkylightStoryDataCenter.computeDiskCacheKey() == center.diskCacheKey
    callback(isValid)
    TraceLogger.end("SkylightFriendsStoryDataCenter@6193.tryInitDiskCacheData\$1\$1")
}
