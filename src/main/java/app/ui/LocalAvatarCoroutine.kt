package app.ui

import android.content.res.Resources

// Traced coroutine: IMMockConvAvatarCacheManager@3db3.loadLocalAvatar$1
// Awaits the in-progress avatar bitmap, then switches dispatcher and runs
// LoadLocalAvatarBlock with the view, key, bitmap and resources.
// Failures are caught and ignored.
internal suspend fun localAvatarCoroutine(
    state: BaseStateHolder,
    imageView: TuxImageView,
    key: String,
    resources: Resources
) {
    MethodTracer.begin("IMMockConvAvatarCacheManager@3db3.loadLocalAvatar\$1")
    try {
        // This cast expects AvatarLoadInProgress; any other state throws here and is swallowed
        // below, so nothing loads.
        val deferred = (state as AvatarLoadInProgress).deferred
        val bitmap = deferred.await()
        // The block runs on the IO dispatcher, and this call suspends until it finishes.
        CoroutineInterplay.withContext(IoDispatcher.instance, LoadLocalAvatarBlock(imageView, key, bitmap, resources, null))
    } catch (_: Throwable) {
    }
    MethodTracer.end("IMMockConvAvatarCacheManager@3db3.loadLocalAvatar\$1")
}
