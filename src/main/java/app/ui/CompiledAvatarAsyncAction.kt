/*
 * Builds a task that downloads and saves the combined avatar bitmap as
 * profileCombinedSocialAvatar.png in the profileHeader directory, using the item's avatarUrl and
 * styleOption.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal fun GenerateImagesAction.compiledAvatarTask(
    context: Context,
    styleOption: StyleOption,
): suspend CoroutineScope.() -> Any? {
    // Only the block is created here; nothing downloads until a caller runs it inside a coroutine
    // scope.
    return {
        TraceLogger.begin("SocialAvatarTaskHandler@9d1f.generateImages\$2\$compiledAvatarAsync\$1")
        val result = SocialAvatarImageLoader.downloadAndSaveBitmap(
            context,
            OutputFile(
                FileUtils4.getDirectory("profileHeader"),
                "profileCombinedSocialAvatar.png",
            ),
            item.avatarUrl,
            styleOption,
        )
        TraceLogger.end("SocialAvatarTaskHandler@9d1f.generateImages\$2\$compiledAvatarAsync\$1")
        result
    }
}
