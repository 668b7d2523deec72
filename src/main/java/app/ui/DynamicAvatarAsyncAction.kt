/*
 * Supplies the bottom avatar task: with useCachedImage set it returns the item's stored animation
 * bucket URL, otherwise it loads the avatar by avatarKey.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal val GenerateImagesAction.dynamicAvatarTask: suspend CoroutineScope.() -> Any?
    get() {
        // Every read of this property builds a new, not yet started lambda.
        return {
            TraceLogger.begin("SocialAvatarTaskHandler@9d1f.generateImages\$2\$dynamicAvatarAsync\$1")
            val result = if (useCachedImage) {
                item.animationUserBucketUrl
            } else {
                SocialAvatarImageLoader.loadAvatar(item.avatarKey)
            }
            TraceLogger.end("SocialAvatarTaskHandler@9d1f.generateImages\$2\$dynamicAvatarAsync\$1")
            result
        }
    }
