/*
 * Checks that all five download resources are present, builds a preview exporter from them, and
 * collects its export results. It then saves the avatars to the album, moving pageStatus through
 * SAVING to SUCCESS or FAILED. A missing resource or any thrown exception is stored in state as
 * the exception, and pageStatus is left as it was.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadArgument
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadShareVM
import kotlinx.coroutines.CoroutineScope

private suspend fun SocialAvatarDownloadShareVM.encodeAndSaveResources(
    scope: CoroutineScope,
    state: SocialAvatarDownloadArgument,
    context: Context
) {
    try {
        // The first null resource throws here, so the catch block records it and the exporter is
        // never built.
        val cardResource  = state.downloadCardResource  ?: throw Exception("downloadCardResource is null")
        val maskResource  = state.downloadMaskResource  ?: throw Exception("downloadMaskResource is null")
        val staticAvatar  = state.staticAvatarResource  ?: throw Exception("staticAvatarResource is null")
        val dynamicAvatar = state.dynamicAvatarResource ?: throw Exception("dynamicAvatarResource is null")
        val staticBg      = state.downloadStaticBackgroundResource ?: throw Exception("downloadStaticResource is null")
        this.previewExporter = PreviewExportController(
            cardResource,
            maskResource,
            staticBg,
            staticAvatar,
            dynamicAvatar,
            context
        )
        // Results are collected before SAVING is set, so the status changes only once the exporter
        // exists and collection has returned.
        previewExporter?.collectExportResults(scope)
        this.setState { copy(pageStatus = DownloadState4.SAVING) }
        val result = previewExporter?.saveAvatarsToAlbum(scope)
        // A null result and a result without a static avatar file both end in FAILED, and
        // downloadedVideo stays unset.
        if (result?.staticAvatarFile == null) {
            this.setState { copy(pageStatus = DownloadState4.FAILED) }
            return
        }
        // downloadedVideo receives the static avatar file, not a video.
        this.setState { copy(pageStatus = DownloadState4.SUCCESS, downloadedVideo = result.staticAvatarFile) }
    } catch (e: Exception) {
        this.setState { copy(exception = e) }
    }
}
