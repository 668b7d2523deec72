/*
 * Drives preview and publishing for one picked image or video through two lazily created engines:
 * an NLE-based editor and an audio-effect preview controller, plus an optional texture player.
 * Either startPreview or startEditPreview must run first, because each stores the data source that
 * createPublishModel needs. Both start methods play video through the editor and leave images
 * unplayed. Media size, duration and rotation come from getVideoInfo, which reads EXIF data and
 * bitmap bounds for images and probes videos; these values size the canvas and the preview
 * parameters. Pause, resume and release act only on the texture player.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import com.ss.android.ugc.aweme.im.creative.edit.impl.editor.IMEditorVM
import com.ss.android.ugc.aweme.services.dm.DMPublishService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.setNleData
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.vesdk.VEEditor
import dmt.av.video.SingleImageCoverBitmapData
import dmt.av.video.VEPreviewParams
import java.io.InputStream
import java.util.Collections

class EditPreviewPresenter(
    private val editModel: IMCreativeEditModel,
    private val context: Context,
    private val eventBus: EventBus8,
    private val canvasSizeHelper: CanvasSizeHelper
) : EditorVMDeps {
    /**
     * Created on first access, and every editor call below, including those in createPublishModel,
     * shares this one instance.
     */
    private val editor: NleEditor by lazy { NleEditor(context) }
    /**
     * Despite its type, this is the preview controller that startEditPreview initializes and
     * configures; callers reach it through getPreviewPlayer.
     */
    private val previewPlayer: AudioEffectController by lazy { AudioEffectController() }
    /**
     * Set only by startPreview and cleared by release, so pause, resume and stopPreview skip it
     * when the edit preview is used instead.
     */
    private var player: TextureVideoPlayer? = null
    /**
     * Stored by both start methods; createPublishModel returns without calling back while it is
     * still null.
     */
    private var dataSource: DataSource9? = null

    override fun setPreviewSize(width: Int, height: Int) {
        // The not-null assertion throws NullPointerException if the editor's wrapper is not
        // available yet, as do the other nleWrapper calls here.
        editor.nleWrapper!!.playbackController.setPreviewSize(width, height)
    }

    override fun setDisplaySurface(surface: Surface) {
        editor.nleWrapper!!.playbackController.setDisplaySurface(surface, true)
    }

    /**
     * Plays the file path through a looping texture player at normal speed from the start, then
     * runs the editor in preview-only mode. For images the editor is neither prepared nor played,
     * and rendering is not toggled.
     */
    override fun startPreview(dataSource: DataSource9, surface: TextureView) {
        this.dataSource = dataSource
        player = TextureVideoPlayer(dataSource.workSpace, surface)
        val videoPath = dataSource.uri.path
        player?.setDataSource(videoPath)
        player?.setLoop(true)
        player?.seekTo(0)
        player?.setSpeed(1.0)
        player?.let {
            Surface(surface.surfaceTexture)
            it.start()
        }

        editor.setPlayerListener(PlayerEventListener(this))
        if (!dataSource.isImage) {
            editor.prepare()
            editor.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
            editor.play()
        }
        editor.nleWrapper!!.playbackController.setEditorMode(EditorMode2.PREVIEW_ONLY)
        if (!dataSource.isImage) {
            editor.renderController.startRender()
            editor.renderController.stopRender()
        }
    }

    override fun getFloatValue(key: String): Float {
        // Reads one named float from the parameters of the editor player's current filter.
        return editor.player.filterController.params.getFloatParam(key)
    }

    override fun release() {
        // Only the texture player is released; the editor and the preview controller stay alive.
        player?.release()
        player = null
    }

    override fun setOutputSurface(surface: Surface) {
        editor.nleWrapper!!.playbackController.setOutputSurface(surface, true)
    }

    override fun resume() {
        player?.resume()
    }

    /**
     * Returns the editor player's current filter parameters, which setTrimState writes back.
     */
    override fun getTrimState(): FilterParams {
        return editor.player.filterController.filter
    }

    override fun setTrimState(filterParams: FilterParams) {
        editor.player.filterController.setFilter(filterParams, true, false)
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * Builds full edit-preview parameters from the probed media and initializes the preview
     * controller on the given surface view. It then starts editor playback for videos and sets a
     * cover bitmap for images.
     */
    override fun startEditPreview(
        dataSource: DataSource9,
        surfaceView: SurfaceView,
        previewVM: IMEditorVM
    ) {
        this.dataSource = dataSource
        val uri = dataSource.uri

        // For images this throws IllegalArgumentException when the URI cannot be opened.
        val videoInfo = getVideoInfo(dataSource.isImage, uri)

        // Canvas follows the video's aspect ratio, falling back to the maximum preview size
        var canvasSize = CanvasSizeHelper.maxPreviewSize()
        // The canvas always takes the aspect ratio of maxPreviewSize. The cross products test
        // whether the video is relatively taller; the code then keeps the video's height (or
        // width) and derives the other side by integer division, or uses the maximum when the
        // video is larger. Assuming a 720x1280 maximum, a 360x1000 video gives 1000*720=720000 >
        // 1280*360=460800, so the canvas is 562x1000. A 640x480 video fails that test and becomes
        // 640x1137. A zero or negative probed size keeps the maximum.
        if (videoInfo.width > 0 && videoInfo.height > 0) {
            val videoSize = Size(videoInfo.width, videoInfo.height)
            canvasSize = if (videoSize.height * CanvasSizeHelper.maxPreviewSize().width >
                CanvasSizeHelper.maxPreviewSize().height * videoSize.width
            ) {
                if (videoSize.height > CanvasSizeHelper.maxPreviewSize().height) {
                    CanvasSizeHelper.maxPreviewSize()
                } else {
                    Size(
                        videoSize.height * CanvasSizeHelper.maxPreviewSize().width / CanvasSizeHelper.maxPreviewSize().height,
                        videoSize.height
                    )
                }
            } else if (videoSize.width > CanvasSizeHelper.maxPreviewSize().width) {
                CanvasSizeHelper.maxPreviewSize()
            } else {
                Size(
                    videoSize.width,
                    videoSize.width * CanvasSizeHelper.maxPreviewSize().height / CanvasSizeHelper.maxPreviewSize().width
                )
            }
        }

        // Both bitrate slots take the probed bitrate, and the duration also becomes the end of the
        // cut below.
        val fileInfo = VideoFileInfo(
            videoInfo.width,
            videoInfo.height,
            videoInfo.duration,
            videoInfo.bitrate,
            videoInfo.sampleRate,
            videoInfo.frameRate,
            -1,
            -1,
            videoInfo.bitrate
        )
        // The cut spans the whole media at speed 1 and carries the probed rotation into the
        // single-entry rotate, speed and trim arrays.
        val cutInfo = VideoCutInfo(0L, videoInfo.duration, 1.0f, videoInfo.rotation)

        val previewParams = VEPreviewParams().apply {
            mVideoPaths = arrayOf(dataSource.uri.toString())
            mWorkspace = dataSource.workSpace
            mPageType = 1
            mPageMode = 100
            videoEditorType = 11
            isFormRecord = true
            setReuseSurfaceView(false)
            mVolume = 1f
            mRotateArray = intArrayOf(cutInfo.rotate)
            mSpeedArray = floatArrayOf(cutInfo.speed)
            // The Long start and end are narrowed to Int for the trim arrays.
            mVTrimIn = intArrayOf(cutInfo.start.toInt())
            mVTrimOut = intArrayOf(cutInfo.end.toInt())
            mCanvasWidth = canvasSize.width
            mCanvasHeight = canvasSize.height
            // The preview uses exactly the canvas size.
            mPreviewWidth = canvasSize.width
            mPreviewHeight = canvasSize.height
        }.apply {
            // Fails fast with IllegalStateException when either preview side is not positive.
            if (mPreviewWidth <= 0 || mPreviewHeight <= 0) {
                throw IllegalStateException("preview width or height can not be 0, width=${mPreviewWidth}, height=${mPreviewHeight}")
            }
        }

        // Only the video branch uses the segment, converting it into multi-edit record data.
        val segment = EditVideoSegment(uri.toString(), null, fileInfo).apply {
            setVideoCutInfo(cutInfo)
            isImage = dataSource.isImage
        }
        // Images get cover bitmap data built from the URI, preview size and creation id, while
        // videos get record data instead. Both branches pass the same path list twice as canvas
        // video data.
        if (dataSource.isImage) {
            val uri = uri.toString()
            previewParams.singleImageCoverBitmapData = SingleImageCoverBitmapData(
                uri,
                previewParams.mPreviewWidth,
                System.currentTimeMillis(),
                1,
                previewParams.mPreviewWidth,
                previewParams.mPreviewHeight,
                dataSource.creationId,
                false
            )

            previewParams.canvasVideoPreviewData = CanvasVideoData(previewParams.mVideoPaths.toList(), previewParams.mVideoPaths.toList())
        } else {
            val status = MultiEditVideoStatusRecordData()
            // The conversion may return null, which leaves both the current and the origin record
            // data null.
            val videoClrDataList = MultiEditConverter.fromSegments(Collections.singletonList(segment))?.apply {
                isSingleVideo = true
                endTime = fileInfo.duration
            }
            status.curMultiEditVideoRecordData = videoClrDataList
            status.originMultiEditRecordData = videoClrDataList?.cloneData()
            previewParams.recordData = status
            previewParams.canvasVideoPreviewData = CanvasVideoData(previewParams.mVideoPaths.toList(), previewParams.mVideoPaths.toList())
        }

        getPreviewPlayer().listener = PreviewCallback(this)
        getPreviewPlayer().initPreview(surfaceView.context, previewParams, surfaceView, previewVM)

        val config = getPreviewPlayer().buildConfig(previewParams)
            .build()
        getPreviewPlayer().applyConfig(config, false)

        val controller = getPreviewPlayer()
        // Announces the initialized controller on its event stream once the config has been
        // applied.
        controller.event.emit(PreviewInitEvent(controller))
        getPreviewPlayer().setAudioEnabled(true)

        // Editor start-up matches startPreview: prepare, seek to 0, then play, for videos only.
        if (!dataSource.isImage) {
            editor.prepare()
            editor.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
            editor.play()
        }
        editor.nleWrapper!!.playbackController.setEditorMode(EditorMode2.PREVIEW_ONLY)
        val coverData = previewParams.singleImageCoverBitmapData
        // Only the image branch assigns cover data, with the preview width as its item width. A
        // null load result leaves the cover unset.
        if (coverData != null && coverData.itemCoverWidth > 0) {
            CoverBitmapLoader.load(coverData, false)?.let {
                editor.setCoverBitmap(it)
            }
        }

        if (!dataSource.isImage) {
            editor.renderController.startRender()
            editor.renderController.stopRender()
        }
    }

    /**
     * Builds a publish model from the editor's current NLE data and paths plus freshly probed
     * media info, then hands it to the callback. Nothing happens if no preview has started.
     */
    override fun createPublishModel(callback: (Any) -> Unit) {
        val dataSource = dataSource ?: return
        val nleData = editor.getNleData()
        val editModel = editor.getEditorModel()
        // Probes as an image or a video, matching the source.
        val videoInfo = getVideoInfo(dataSource.isImage, dataSource.uri)

        DMPublishService.createVideoPublishEditModel(
            dataSource.creationId,
            "",
            editModel.videoPaths,
            editModel.audioPaths,

            videoInfo.width,
            videoInfo.height,
            videoInfo.duration,
            videoInfo.bitrate,
            videoInfo.sampleRate,
            videoInfo.frameRate,
            0,
            false,
            isFromDm = true
        ).run { ->
            second.apply {
                // NLE data is attached only to VideoPublishEditModel results, but the callback
                // receives the model either way.
                if (this is VideoPublishEditModel) {
                    setNleData(nleData)
                }
            }
            callback(second)
        }
    }

    override fun stopPreview() {
        // Unlike pause, this also stops preview on the editor's playback controller.
        player?.pause()
        editor.nleWrapper!!.playbackController.stopPreview()
    }

    fun getPreviewPlayer(): AudioEffectController {
        return previewPlayer
    }

    /**
     * Returns probed media info. For images the content resolver is opened twice, once for EXIF
     * orientation and once for bounds, so each read starts from a fresh stream.
     */
    fun getVideoInfo(isImage: Boolean, uri: Uri): VideoProbeResult {
        if (isImage) {
            var inputStream: InputStream? = ContentResolverHelper.openStream(context.contentResolver, uri)
            val exifInterface = inputStream?.let {
                ExifReader(it)
            } ?: throw IllegalArgumentException("null input stream")
            var orientation = exifInterface.getOrientation(ExifInterface.ORIENTATION_NORMAL)
            // EXIF normal and the three rotations map to degrees; flips, transposes and any other
            // value fall back to 0.
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    0
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }
                else -> 0
            }
            inputStream?.close()
            inputStream = ContentResolverHelper.openStream(context.contentResolver, uri)
                ?: throw IllegalArgumentException("null input stream")
            // Only the image bounds are needed, the pixels are not decoded
            val bmOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // If decoding fails, BitmapFactory leaves the out sizes at -1, so startEditPreview
            // then keeps the maximum canvas size.
            BitmapFactory.decodeStream(inputStream, null, bmOptions)
            inputStream.close()
            // These are the stored pixel dimensions; rotation is reported separately and is not
            // applied to them.
            val size = Size(bmOptions.outWidth, bmOptions.outHeight)

            return VideoProbeResult(
                size.width,
                size.height,
                rotation,
                4000,
                0,
                0,
                480,
                uri.toString(),
                "image"
            )
        } else {
            // Videos are probed from the string form of the URI.
            return VideoProbe.probe(uri.toString())
        }
    }

    /**
     * Gives callers the same editor instance that this presenter drives.
     */
    fun getEditor(): NleEditor {
        return editor
    }
}
