/*
 * Builds the saved avatar images for the edit screen by starting four image jobs on the caller's
 * scope, optionally saving a GIF in between, then awaiting all four into one
 * SaveSocialAvatarImages. The selected avatar and background are read from the view model's state
 * up front, while each fallback choice reads the state again inside its own job. All saved files
 * go under the profileHeader workspace directory.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 生成形象贴纸
 */
internal class GenerateImagesCoroutine(
    private val viewModel: SocialAvatarEditViewModel,
    private val context: Context,
    private val useStory: Boolean,
) {
    /**
     * Throws AvatarException before any job starts if either no avatar or no background is
     * selected.
     */
    suspend fun run(scope: CoroutineScope): SaveSocialAvatarImages {
        TraceSection.begin("SocialAvatarEditViewModel@c2d3.generateImages\$2")
        // Only the selections come from this snapshot; useFallback is read later from
        // viewModel.state, so it reflects the state when each job runs.
        val state = viewModel.state
        // 形象
        val avatar = state.selectedAvatar ?: throw AvatarException("No selected avatar")
        // 背景
        val background = state.selectedStyle?.selection
            ?: throw AvatarException("No selected background")

        //异步保存图片
        // 合成图
        val compiledAvatarAsync =
            scope.async {
                TraceSection.begin("SocialAvatarEditViewModel@c2d3.generateImages\$2\$compiledAvatarAsync\$1")
                // Composites the avatar image over the chosen background and writes it to
                // profileCombinedSocialAvatar.png; this result becomes compiledAvatar.
                val result = SocialAvatarUtils.downloadAndSaveBitmap(
                    context,
                    LocalFile(
                        getWorkspaceDir("profileHeader"),
                        "profileCombinedSocialAvatar.png"
                    ),
                    avatar.avatarUrl,
                    background
                )
                TraceSection.end("SocialAvatarEditViewModel@c2d3.generateImages\$2\$compiledAvatarAsync\$1")
                result
            }
        // 贴纸图
        val storyCanvasAsync =
            scope.async {
                TraceSection.begin("SocialAvatarEditViewModel@c2d3.generateImages\$2\$storyCanvasAsync\$1")
                // When useStory is false, no sticker file is written and storyCanvas stays null.
                val result = if (useStory) {
                    SocialAvatarUtils.processAndSaveBitmap(
                        context,
                        LocalFile(
                            getWorkspaceDir("profileHeader"),
                            "profileStorySocialAvatar.png"
                        ),
                        avatar,
                        background
                    )
                } else {
                    null
                }
                TraceSection.end("SocialAvatarEditViewModel@c2d3.generateImages\$2\$storyCanvasAsync\$1")
                result
            }
        // 形象动图
        val dynamicAvatarAsync =
            scope.async {
                TraceSection.begin("SocialAvatarEditViewModel@c2d3.generateImages\$2\$dynamicAvatarAsync\$1")
                // With useFallback set, the user-bucket URL is passed through as it is and may be
                // null; otherwise the animation is fetched from animationUrl via loadAvatar.
                val result = if (viewModel.state.useFallback) {
                    avatar.animationUserBucketUrl
                } else {
                    SocialAvatarUtils.loadAvatar(avatar.animationUrl)
                }
                TraceSection.end("SocialAvatarEditViewModel@c2d3.generateImages\$2\$dynamicAvatarAsync\$1")
                result
            }
        // 形象静态图
        val staticAvatarAsync =
            scope.async {
                TraceSection.begin("SocialAvatarEditViewModel@c2d3.generateImages\$2\$staticAvatarAsync\$1")
                // The same rule as the dynamic job applies, here to the static avatarUrl and
                // avatarUserBucketUrl.
                val result = if (viewModel.state.useFallback) {
                    avatar.avatarUserBucketUrl
                } else {
                    SocialAvatarUtils.loadAvatar(avatar.avatarUrl)
                }
                TraceSection.end("SocialAvatarEditViewModel@c2d3.generateImages\$2\$staticAvatarAsync\$1")
                result
            }
        // gif
        if (NetworkFeatureGate.isEnabled()) {
            val workspace = getWorkspaceDir("profileHeader")
            val gifUrl = avatar.animationGifUrl
            if (workspace != null && gifUrl != null) {
                val workspacePath = workspace.absolutePath
                withContext(Dispatchers.IO) {
                    AssetDownloader.saveProfileImage(gifUrl, workspacePath)
                }
            }
        }

        //sync get
        val compiledAvatar = compiledAvatarAsync.await()
        val storyCanvas = storyCanvasAsync.await()
        val staticAvatar = staticAvatarAsync.await()
        val dynamicAvatar = dynamicAvatarAsync.await()

        val images = SaveSocialAvatarImages(
            staticAvatar = staticAvatar,
            dynamicAvatar = dynamicAvatar,
            compiledAvatar = compiledAvatar,
            storyCanvas = storyCanvas
        )
        TraceSection.end("SocialAvatarEditViewModel@c2d3.generateImages\$2")
        return images
    }
}
