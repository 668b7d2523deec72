package app.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the combined, story canvas, dynamic and static avatar images concurrently.
 *
 * @param context The Android Context passed on to the image loading.
 * @param item The SocialAvatarPreviewItem containing metadata for the avatar.
 * @param styleOption The style applied when building the combined avatar.
 * @param useCachedImage Uses the item's stored bucket URLs instead of loading the static and dynamic avatars.
 * @param cachedOnly Takes the story canvas only from the local cache.
 * @return A SaveSocialAvatarImages object holding the results.
 */
suspend fun generateImages(
    context: Context,
    item: SocialAvatarPreviewItem,
    styleOption: StyleOption,
    useCachedImage: Boolean,
    cachedOnly: Boolean,
): SaveSocialAvatarImages = coroutineScope {
    TraceLogger.begin("SocialAvatarTaskHandler@9d1f.generateImages\$2")
    // All four asyncs start here and run while the header save below proceeds.
    val compiledAvatarAsync = async {
        SocialAvatarImageLoader.downloadAndSaveBitmap(
            context,
            OutputFile(
                FileUtils4.getDirectory("profileHeader"),
                "profileCombinedSocialAvatar.png",
            ),
            item.avatarUrl,
            styleOption,
        )
    }
    val storyCanvasAsync = async {
        // A story canvas Exception becomes null. The other three tasks lack this guard, so a
        // failure there cancels the whole scope.
        try {
            // Both flags must be on. If either is off, the result is null and no cache or network
            // is touched.
            if (ModernStorySocialAvatarService.getOss().isEnableSocialAvatarStoryCanvas &&
                ModernStorySocialAvatarService.getOss().isEnableSocialAvatarUISticker
            ) {
                if (cachedOnly) {
                    // Caller asked for cached-only — check disk, no download.
                    SocialAvatarImageLoader.getFirstFrameCachedFileIfExisting(item)
                } else {
                    SocialAvatarImageLoader.loadFirstFrameLottie(item)
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }
    val dynamicAvatarAsync = async {
        if (useCachedImage) {
            item.animationUserBucketUrl
        } else {
            SocialAvatarImageLoader.loadAvatar(item.avatarKey)
        }
    }
    val staticAvatarAsync = async {
        if (useCachedImage) {
            item.avatarUserBucketUrl
        } else {
            SocialAvatarImageLoader.loadAvatar(item.avatarUrl)
        }
    }
    // When enabled, runs the profile header file task for the profileHeader directory on the IO dispatcher.
    if (ProfileHeaderCacheConfig.isEnabled()) {
        val directory = FileUtils4.getDirectory("profileHeader")
        val headerImage = item.profileHeaderImage
        // Skipped when the directory or header image is null. When it runs, it finishes before any
        // await below.
        if (directory != null && headerImage != null) {
            withContext(Dispatchers.IO, SaveToDirectoryTask(headerImage, directory.absolutePath))
        }
    }
    // topAvatar comes from the static task and bottomAvatar from the dynamic one.
    SaveSocialAvatarImages(
        combinedAvatar = compiledAvatarAsync.await(),
        storyCanvasBitmap = storyCanvasAsync.await(),
        topAvatar = staticAvatarAsync.await(),
        bottomAvatar = dynamicAvatarAsync.await(),
    ).also {
        TraceLogger.end("SocialAvatarTaskHandler@9d1f.generateImages\$2")
    }
}
