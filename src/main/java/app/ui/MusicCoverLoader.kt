/*
 * Builds image requests for music cover art and sends them to a single image view or to a
 * multi-cover overlay. createRequest picks the cover source for one MusicModel. loadCover and
 * loadMergedCovers size each request to the target's measured dimensions once it has them, then
 * display the request and can attach a bitmap callback. Remote tracks use the display cover URL or
 * a cover size, with picture URLs and a drawable as fallbacks. Local tracks use the thumbnail path
 * or a default taken from settings.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R

object MusicCoverLoader {
    @JvmStatic
    fun loadCover(imageView: SmartImageView, musicModel: MusicModel?, tag: String?, callback: ((Bitmap) -> Unit)?) {
        // A null model ends the call before anything is displayed or any callback is attached.
        val builder = musicModel?.createRequest() ?: return
        
        // Both sides must be positive, so an unmeasured view (0 by 0) leaves the override unset.
        if (imageView.measuredHeight > 0 && imageView.measuredWidth > 0) {
            val measuredWidth = imageView.measuredWidth
            val measuredHeight = imageView.measuredHeight
            builder.overrideWidth = measuredWidth
            builder.overrideHeight = measuredHeight
        }
        
        builder.resize(ImageSizeFactory.create(301))
        builder.tag(tag)
        builder.target = imageView
        ImageDisplayer.display(builder)

        // The bitmap listener is attached to the same builder after display has started.
        callback?.let { builder.listen(BitmapCallbackAdapter(it, 0)) }
    }

    @JvmStatic
    fun loadMergedCovers(coverOverlay: CoverOverlay, musicModel: MusicModel?, callback: ((Bitmap) -> Unit)?) {
        // A null merged list leaves the overlay untouched, while an empty list hands it an empty
        // request list.
        musicModel?.mergedMusicList?.let { musicList ->
            val requests = musicList.mapNotNull { it.createRequest() }.map { builder ->
                if (coverOverlay.measuredHeight > 0 && coverOverlay.measuredWidth > 0) {
                    val measuredWidth = coverOverlay.measuredWidth
                    val measuredHeight = coverOverlay.measuredHeight
                    builder.overrideWidth = measuredWidth
                    builder.overrideHeight = measuredHeight
                }
                builder.resize(ImageSizeFactory.create(301))
                // Only merged-cover requests retry on error; the single-cover path does not set
                // this.
                builder.retryOnError = true
                builder.tag(MULTI_COVER_FRAME_LAYOUT_TAG)
                builder
            }
            coverOverlay.setRequests(requests)
            callback?.let {
                // Only the first cover's bitmap reaches the callback, and with no requests it is
                // never called.
                requests.firstOrNull()?.listen(BitmapCallbackAdapter(callback, 1))
            }
        }
    }

    @JvmStatic
    fun MusicModel.createRequest(): CoverRequestBuilder? {
        // Types 3 and 0 skip to the local-thumbnail path below, and every other type looks for
        // remote artwork first.
        if (musicType != 3 && musicType != 0) {
            val music = this.music
            if (music != null) {
                val coverUrl = pluggableSpi(IMusicNameService::class.java)?.getDisplayCoverUrl(this)
                // The order of preference is the display cover URL when the optimization is
                // enabled, then the thumb, medium and large covers. For example, with the flag off
                // and only coverMedium set, the medium cover is used.
                val request = when {
                    StudioMusicInfoDisplayOptimize.isEnabled() && coverUrl != null ->
                        ImageRequestFactory.fromImageModel(ImageModelConverter.fromUrl(coverUrl))
                    music.coverThumb != null ->
                        ImageRequestFactory.fromImageModel(ImageModelConverter.fromUrlModel(music.coverThumb))
                    music.coverMedium != null ->
                        ImageRequestFactory.fromImageModel(ImageModelConverter.fromUrlModel(music.coverMedium))
                    music.coverLarge != null ->
                        ImageRequestFactory.fromImageModel(ImageModelConverter.fromUrlModel(music.coverLarge))
                    else -> null
                }
                if (request != null) {
                    return request
                }
            }
            // When no cover request was built, picPremium is used if non-empty, else picBig, else
            // the bundled drawable.
            if (TextUtils.isEmpty(picPremium)) {
                if (!TextUtils.isEmpty(picBig)) {
                    return ImageRequestFactory.fromUrl(picBig)
                }
                return ImageRequestFactory.fromResource(R.drawable.bzw)
            }
            return ImageRequestFactory.fromUrl(picPremium)
        }
        if (localThumbPath != null) {
            // A path that exists in the cache loads as a local file; otherwise the path is parsed
            // as a URI.
            if (CacheFileUtils.exists(localThumbPath)) {
                return ImageRequestFactory.fromFile(LocalImageFile(localThumbPath))
            }
            return ImageRequestFactory.fromUri(UriProtector.parse(localThumbPath))
        }
        // No local thumbnail: use the configured default image, or the built-in one
        val defaultImage = runCatching {
            SettingsManager.getInstance()
            SettingsManager.getStringValue("tt_local_music_default_image", "")
        }.getOrNull()
        return ImageRequestFactory.fromUrl(
            if (defaultImage.isNullOrEmpty()) LOCAL_MUSIC_DEFAULT_COVER_URL else defaultImage
        )
    }

    /**
     * Tag shared by every merged-cover request.
     */
    private const val MULTI_COVER_FRAME_LAYOUT_TAG = "MultiCoversFrameLayout"

    private const val LOCAL_MUSIC_DEFAULT_COVER_URL = "https://static.example/obj/default-obj/Local_Music_Default.png"
}
