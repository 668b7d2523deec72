/*
 * Video card that shows a black-backed cover image until the engine's video renders on a
 * TextureView. On creation it finds the views, attaches a surface listener and loads the cover: a
 * thumbnail for local media, or the first cover URL otherwise. useNewPlayer, called from the base
 * prepare, sets up the music and then the data source. A local file is used first; otherwise the
 * first remote play address is used. onEnginePrepared turns the background black, sizes the view
 * to the video and reports status 0, and onVideoRendered hides the cover.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ttvideoengine.TTVideoEngine

class OnThisDayVideoScene : OnThisDayBasePlayerScene() {

    var asyncRenderer: TextureView? = null
    var videoSurface: Surface? = null
    var coverImageView: SmartImageView? = null

    var backgroundView: View? = null
    var videoWidth = 0
    var videoHeight = 0
    /**
     * layoutVideoView does nothing while either target dimension is 0.
     */
    var targetWidth = 0
    var targetHeight = 0

    override val assetDuration: Int?
        get() = forwardMedia?.video?.sourceDuration
    /**
     * Media with a local file is reported as album_video; any other media is reported as video.
     */
    override val resType: String
        get() = when (forwardMedia?.localMedia != null) {
            true -> "album_video"
            false -> "video"
        }

    override fun prepareIfNeeded() {
        super.prepareIfNeeded()
    }

    override fun useNewPlayer(): Boolean {
        // Music is set up before the data source on both the local and the remote path.
        cancelStyleAnimation()
        return if (forwardMedia?.localMedia != null) {
            val localMedia = requireNotNull(forwardMedia?.localMedia)
            // A local path always counts as a data source being set, whether or not play addresses
            // exist.
            playerController.engine.LJIJJ(localMedia.absolutePath)
            true
        } else {
            super.useNewPlayer()
        }
    }

    override fun onVideoRendered() {
        coverImageView?.let { ViewHooks.setVisibility(View.GONE, it) }
    }

    override fun onEnginePrepared(engine: TTVideoEngine?) {
        backgroundView?.setBackgroundColor(Color.BLACK)
        // The size is taken from the engine, with 0 used when the engine is null. A size of 0
        // makes layoutVideoView skip the resize.
        asyncRenderer.takeIf { it != null } ?.run {
            videoWidth = engine?.videoWidth ?: 0
            videoHeight = engine?.videoHeight ?: 0
            layoutVideoView(targetWidth, targetHeight, videoWidth, videoHeight)
        }
        setVideoVisible(false)
        // Status 0 marks success; after it, the status 2 sent from onDestroyView does nothing.
        reportLoadResult(0, "")
    }

    // fits the video into the given bounds, by width for videos wider than 9:16
    fun layoutVideoView(maxWidth: Int, maxHeight: Int, videoWidth: Int, videoHeight: Int) {
        // A zero or negative bound or video size leaves the view unchanged.
        if (maxWidth <= 0 || maxHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return
        val view = asyncRenderer ?: return
        // Example: a 1920x1080 video in 720x1280 bounds has 30720 > 9720, so it fills the width at
        // 720 with a height of 1080*720/1920 = 405. A 1080x1920 video takes the else branch and
        // gets 720x1280; integer division truncates.
        if (videoWidth * 16 > videoHeight * 9) {
            view.layoutParams.width = maxWidth
            view.layoutParams.height = videoHeight * maxWidth / videoWidth
        } else {
            view.layoutParams.width = videoWidth * maxHeight / videoHeight
            view.layoutParams.height = maxHeight
        }
        ViewHooks.setLayoutParams(view, view.layoutParams)
    }

    /**
     * An empty string is returned when there is no play address.
     */
    override fun getUrl(): String = forwardMedia?.video?.playAddressList?.let { CollectionUtils.firstOrNull(it) } ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewHooks.inflate(inflater, R.layout.evq, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        asyncRenderer = findViewById<TextureView>(R.id.video_view)
        // The listener passes the TextureView's surface events to this scene.
        asyncRenderer ?.surfaceTextureListener = PreviewSurfaceListener(this)
        backgroundView = findViewById<View>(R.id.d3p)

        setVideoVisible(true)
        coverImageView = findViewById<SmartImageView>(R.id.l_s)
        coverImageView?.let { ViewHooks.setVisibility(View.VISIBLE, it) }
        coverImageView?.setBackgroundColor(Color.BLACK)
        if (forwardMedia?.localMedia != null) {
            forwardMedia ?.let { media ->
                coverImageView ?.let { cover ->
                    val localMedia = requireNotNull(media.localMedia)
                    ImageLoader.loadThumbnail(cover, localMedia, Size(cardWidth, cardHeight)) {
                        // The identity check drops the callback if forwardMedia was replaced while
                        // the thumbnail was loading.
                        if (forwardMedia === media) {
                            ViewHooks.setVisibility(View.VISIBLE, cover)
                        }
                    }
                }
            }
        } else {
            forwardMedia?.let { media ->
                val coverUrl = media.video.originCoverModel?.urlList?.let { CollectionUtils.firstOrNull(it) } ?: ""
                val request = ImageRequestFactory.load(coverUrl)
                request.requestWidth = cardWidth
                request.requestHeight = cardHeight
                request.scaleType = ImageScaleType.FIT_CENTER
                request.targetView = coverImageView
                request.display(CoverLoadListener(this, 2))
            }
        }
    }
}
