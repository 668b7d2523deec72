/*
 * Adds an album entry to the element picker. Resolving it opens the album through a pluggable
 * launcher and wraps the returned pair as a local image selection, never with an entry page.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarAlbumLauncher
import com.ss.android.ugc.tiktok.lite.R

class AlbumPickerItem(
    context: Context,
    private val source: HostActivity,
    private val request: RemixInfo,
    extra: Int?,
) : BlurredBackgroundView(context) {

    override val iconRes: Int = R.raw.icon_image_alt_1_fill
    override val type: PromptSource = PromptSource.ALBUM
    override val mediaType: ElementMediaType = ElementMediaType.IMAGE
    override val extra: Int? = extra
    /**
     * This is read once, when the item is built, so a later change in co-creation mode does not
     * affect it.
     */
    override val isEnabled: Boolean = !CoCreationSupport.isCoCreation()

    override fun recycle() {}

    override suspend fun resolveElement(): Pair<SelectedElementData?, EntryPage?> {
        val launcher = pluggableSpi(SocialAvatarAlbumLauncher::class.java) ?: return Pair(null, null)
        // A RuntimeException from the launcher and a null result both give an empty pair, the same
        // as a missing launcher.
        val result = try {
            launcher.launchAlbum(source, request.resolveEnterFrom().param)
        } catch (_: RuntimeException) {
            null
        } ?: return Pair(null, null)
        // The first two image arguments come from the launcher's pair, and the third is null.
        val selected = SelectedElementData(
            element = LocalImageSource(result.first, result.second, null),
            promptSource = PromptSource.ALBUM,
            extra = extra,
            dumped = false,
        )
        return Pair(selected, null)
    }
}
