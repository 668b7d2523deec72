/*
 * Drives three NLE editors, preview, avatar and export, that are created in init after the NLE
 * library is loaded. Each setup method follows the same order: it creates a PlayerSession3 and
 * loads a model made by createTrack and buildModel. It then adds a consumer and calls LIZJ and LJ
 * on that editor. The matching release methods clear the tracks, remove the consumer and set a
 * flag, so each one takes effect once. The suspending methods run two async jobs in parallel that
 * report errors into a shared list. exportVideo turns the export compiler's callback into a
 * suspending result.
 */
package app.ui

import android.content.Context
import android.view.SurfaceView
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoCompileEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.vesdk.VEUtils
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PreviewExportController(val videoFile: File, val audioFile: File, val avatarVideoFile: File, val avatarAudioFile: File, val coverFile: File, val context: Context) {
    val previewEditor: NLEEditor
    var previewSession: PlayerSession3? = null
    var previewConsumer: CompletionTask? = null
    val avatarEditor: NLEEditor
    var avatarSession: PlayerSession3? = null
    var avatarConsumer: ConsumerRemoveTask? = null
    val exportEditor: NLEEditor
    var exportSession: PlayerSession3? = null
    var exportConsumer: SurfacePrepareTask? = null

    /**
     * Each flag is set by its release method so that a repeated release does nothing.
     */
    var avatarReleased = false
    var previewReleased = false
    var exportReleased = false
    /**
     * Cleared by releaseAll when the export player is released.
     */
    var exportPlaying = false

    // Builds a track holding a single slot that spans the given duration.
    fun createTrack(file: File, isImage: Boolean, isVideo: Boolean,
                    layer: Int, durationMs: Int, width: Long, height: Long,
                    transformY: Float? = null, rotation: Float? = null): NLETrack? {
        val path = file.absolutePath ?: return null

        // Milliseconds are scaled by 1000 for the slot end, the resource duration and the segment
        // end, so 2000 becomes 2000000. The Long factor keeps this from overflowing Int.
        val duration = durationMs * 1000L
        val slot = NLETrackSlot().apply {
            setStartTime(0L)
            setEndTime(duration)
        }

        val video = NLESegmentVideo()
        val resource = NLEResourceAV().apply {
            LJIIIIZZ(path)
            LJIIL(if (isImage) AudioResourceType.IMAGE else AudioResourceType.VIDEO)
            // rotation and transformY are set on the slot even though they sit inside the resource
            // block; a null argument becomes 0.
            slot.setRotation(rotation ?: 0f)
            LJIILIIL(width)
            LJII(height)
            setDuration(duration)
            slot.setTransformY(transformY ?: 0f)
        }

        // The segment takes the resource, 0 and the full duration, and is then placed in the slot.
        video.LJIJJ(resource)
        video.LJJIIJ(0L)
        video.LJJIII(duration)
        slot.LJJIZ(video)

        return NLETrack().apply {
            LJJIFFI(isVideo)
            setLayer(layer)
            LJJI(if (isImage) TrackType.IMAGE else TrackType.VIDEO)
            LIZIZ(slot)
            // The track duration is copied from the slot, so it equals the scaled duration above.
            setDuration(slot.getDuration())
        }
    }

    /**
     * type is used as the canvas width in dp. The duration is the cover's duration times ratio,
     * falling back to 1000 when the file info is null; for example, a 1500 cover with ratio 2
     * gives 3000 for every track.
     */
    fun buildModel(type: Int, height: Int, ratio: Int): NLEModel {
        val coverInfo = VEUtils.getVideoFileInfo(coverFile.absolutePath)
        val duration = (coverInfo?.duration ?: 1000) * ratio

        val adaptW: Long = DimensionUtils.dpToPx(type, context).toLong()
        val adaptH: Long = DimensionUtils.dpToPx(height, context).toLong()

        val model = NLEModel()
        model.clearTrack()

        val videoTrack = createTrack(videoFile, isImage = false, isVideo = true, layer = 0, durationMs = duration, width = adaptW, height = adaptH)
        // The cover gets adaptW for both width and height, so it is square, and it is offset by
        // 0.05 in Y and rotated by 8. The layers stack as video 0, cover 1, audio 2.
        val coverTrack = createTrack(coverFile, isImage = true, isVideo = false, layer = 1, durationMs = duration, width = adaptW, height = adaptW, transformY = 0.05f, rotation = 8f)
        val audioTrack = createTrack(audioFile, isImage = false, isVideo = false, layer = 2, durationMs = duration, width = adaptW, height = adaptH)

        // A track that createTrack returned as null is left out of the model.
        videoTrack?.let { model.addTrack(it) }
        coverTrack?.let { model.addTrack(it) }
        audioTrack?.let { model.addTrack(it) }

        // The canvas ratio is width over height in pixels; for the preview call, that is the pixel
        // sizes of 326 dp and 407 dp.
        model.setCanvasRatio(adaptW.toFloat() / adaptH.toFloat())
        NleModelUtils.applyCanvasWidth(model, adaptW.toInt())
        return model
    }

    /**
     * Preview and avatar release first. The export editor also stops its player with release and
     * then destroy before its tracks and consumer go.
     */
    fun releaseAll() {
        releasePreviewEditor()
        releaseAvatarEditor()

        if (!exportReleased) {
            exportPlaying = false
            exportSession?.player()?.let {
                it.release()
                it.destroy()
            }
            exportEditor.LJIIIIZZ().clearTrack()
            exportConsumer?.let { exportEditor.removeConsumer(it) }
            exportConsumer = null
            exportReleased = true
        }
    }
    /**
     * Clears the avatar editor's tracks and removes its consumer; the flag makes later calls do
     * nothing.
     */
    fun releaseAvatarEditor() {
        if (!avatarReleased) {
            avatarEditor.LJIIIIZZ().clearTrack()
            avatarConsumer?.let { avatarEditor.removeConsumer(it) }
            avatarConsumer = null
            avatarReleased = true
        }
    }

    /**
     * Same steps as the avatar release, for the preview editor.
     */
    fun releasePreviewEditor() {
        if (!previewReleased) {
            previewEditor.LJIIIIZZ().clearTrack()
            previewConsumer?.let { previewEditor.removeConsumer(it) }
            previewConsumer = null
            previewReleased = true
        }
    }

    /**
     * The preview session has no surface. Its model is 326 by 407 dp and lasts twice the cover
     * duration, and the consumer is added before LIZJ and LJ run.
     */
    fun initPreviewEditor() {
        val start = System.currentTimeMillis()

        previewSession = createPlayerSession(previewEditor, null)
        previewEditor.LJIILJJIL(buildModel(326, 407, 2))

        val consumer = CompletionTask(this)
        previewConsumer = consumer
        previewEditor.addConsumer(consumer)
        previewEditor.LIZJ()
        previewEditor.LJ()
    }

    /**
     * The export editor gets the caller's surface, and its layout width and height are passed to
     * buildModel as the dp sizes. After setup, it forces preview fps to 30, sets dump path 0 and
     * starts playback.
     */
    fun startPreview(surface: SurfaceView) {
        val start = System.currentTimeMillis()

        exportSession = createPlayerSession(exportEditor, surface)
        exportEditor.LJIILJJIL(buildModel(surface.layoutParams.width, surface.layoutParams.height, 2))

        val consumer = SurfacePrepareTask(this, surface)
        exportConsumer = consumer
        exportEditor.addConsumer(consumer)
        exportEditor.LIZJ()
        exportEditor.LJ()

        exportSession?.mediaSettings()?.let {
            it.setPreviewFpsForced(30, true)
        }
        exportSession?.frameExtractor()?.let {
            it.setCompileDumpPath(0)
        }
        exportSession?.player()?.play()
    }

    /**
     * The avatar model uses a 390 dp square size and a fixed 1000 ms duration. Its canvas ratio is
     * set to 0.5625 whatever the track sizes are.
     */
    fun initAvatarEditor() {
        val start = System.currentTimeMillis()
        avatarSession = createPlayerSession(avatarEditor, null)

        var adaptW: Long = PixelRounding.roundToLong(DpConverter.toPx(390))
        var adaptH: Long = PixelRounding.roundToLong(DpConverter.toPx(390))

        val editor = avatarEditor
        val model = NLEModel().apply {
            clearTrack()
        }

        createTrack(avatarVideoFile, isImage = false, isVideo = true, layer = 0, durationMs = 1000, width = adaptW, height = adaptH)?.let {
            model.addTrack(it)
        }
        createTrack(avatarAudioFile, isImage = false, isVideo = false, layer = 1, durationMs = 1000, width = adaptW, height = adaptW)?.let {
            model.addTrack(it)
        }

        model.setCanvasRatio(0.5625f)
        editor.LJIILJJIL(model)

        val consumer = ConsumerRemoveTask(this)
        avatarConsumer = consumer
        avatarEditor.addConsumer(consumer)
        avatarEditor.LIZJ()
        avatarEditor.LJ()
    }

    /**
     * The static and dynamic savers run in parallel. Each one writes its file into its own holder
     * and reports errors into the shared list. A missing workspace or a failing await is wrapped
     * as AvatarDownloadException. The result carries only the two files, and either one may be
     * null.
     */
    suspend fun saveAvatarsToAlbum(scope: CoroutineScope2): AvatarSaveResult {
        val exceptions = mutableListOf<Throwable>()
        val saveStaticFileImage = ObjectHolder<File>()
        val saveDynamicFileImage = ObjectHolder<File>()
        try {
            val baseDir = PathValidator.getTempWorkspace()?.absolutePath
                ?: throw Exception("The temporary workspace for save to album is null")
            val timestamp = SurfaceHolderHelper.generateTimestamp()

            val operateStepA = CoroutineLauncher6.async(scope, null, null, StaticAvatarSaver(this, baseDir, timestamp, saveStaticFileImage, exceptions, null), 3)
            val operateStepB = CoroutineLauncher6.async(scope, null, null, DynamicAvatarSaver(this, baseDir, timestamp, saveDynamicFileImage, exceptions, null), 3)

            operateStepA.await()
            operateStepB.await()
        } catch (e: Exception) {
            exceptions.add(AvatarDownloadException(e))
        }
        // The checks run in order, so when the static file is missing, the list is no longer empty
        // and the dynamic check is skipped.
        if (exceptions.isEmpty() && saveStaticFileImage.element == null) {
            exceptions.add(AvatarDownloadException("static avatar saved fails!"))
        }
        if (exceptions.isEmpty() && saveDynamicFileImage.element == null) {
            exceptions.add(AvatarDownloadException("dynamic avatar saved fails!"))
        }
        return AvatarSaveResult(saveStaticFileImage.element, saveDynamicFileImage.element)
    }

    /**
     * Both encode jobs run in parallel. If any error was recorded, by a job or by a failing await,
     * the first one is thrown; otherwise the method returns normally.
     */
    suspend fun collectExportResults(scope: CoroutineScope2) {
        val exportExceptions = mutableListOf<Throwable>()
        try {
            val encodeStaticStep = CoroutineLauncher6.async(scope, null, null, EncodeStaticAvatarJob(this, exportExceptions, null), 3)
            val encodeDynamicStep = CoroutineLauncher6.async(scope, null, null, EncodeDynamicAvatarJob(this, exportExceptions, null), 3)

            encodeStaticStep.await()
            encodeDynamicStep.await()
        } catch (e: Exception) {
            exportExceptions.add(EncodeException(e))
        }

        if (exportExceptions.size > 0) throw ListProtector.get(exportExceptions, 0) as Throwable
    }

    /**
     * Suspends until VideoCompileCallback2 resumes the continuation. It resumes with null at once
     * when there is no session or the session has no export compiler.
     */
    suspend fun exportVideo(
        pars: PlayerSession3?,
        convertible: Boolean,
        diskPath: LocalFile,
        path: String,
        width: Int
    ): Any? = suspendCancellableCoroutine { continuation ->
        val pathStart = System.currentTimeMillis()

        // A flag starting at true that is handed to the compile callback.
        val keepGoing = BooleanHolder()
        keepGoing.element = true

        val settings: NLEVideoEncodeSettings = NLEVideoEncodeSettings().apply {
            // MP4 when convertible, PNG otherwise; PairIntInt is built from 1080 and the caller's
            // width.
            LIZ(if (convertible) CompileType.COMPILE_TYPE_MP4 else CompileType.COMPILE_TYPE_PNG)
            LIZIZ(30)
            LJ(PairIntInt(1080, width))
            LIZJ(true)

            LIZLLL(NLEVideoCompileEncodeSettings().apply {
                LIZIZ(true)
                LIZ(true)
            })
        }

        if (pars?.exportCompiler() == null) {
            continuation.resume(null)
            return@suspendCancellableCoroutine
        }
        pars?.exportCompiler()?.let {
            it.compile(
                diskPath.absolutePath,
                settings,
                VideoCompileCallback2(
                    keepGoing,
                    continuation,
                    path,
                    this,
                    diskPath,
                    convertible
                )
            )
        }
    }

    /**
     * The library load comes before any NLEEditor is created; the three vals without initializers
     * are assigned here.
     */
    init {
        NLE.loadNLELibrary(false, NleLoaderProvider.getLoader(), true)
        previewEditor = NLEEditor()
        avatarEditor = NLEEditor()
        exportEditor = NLEEditor()

    }

    companion object {

        @JvmStatic
        fun createPlayerSession(editor: NLEEditor, surface: SurfaceView?): PlayerSession3 {
            val config = NLEMediaConfig().apply {
                PathValidator.getTempWorkspace()?.absolutePath?.let { path ->
                    if (this@apply.LIZ() != null) {
                        this@apply.LJFF(path)
                        this@apply.LIZLLL()
                        this@apply.LIZJ(true)
                    }
                }
            }
            FilterSetupManager.setup()
            val session = PlayerSession3(config, surface, editor, false)
            return session
        }


        // First 8 hex digits of a SHA-256 over the current time and user id.
        @JvmStatic
        fun buildSessionTag(): String {
            // If there is no current user id, an empty string is used in the hashed text.
            val userId = (AccountServiceProvider.getService() as AccountService).getCurUserId() ?: ""
            val raw = "${System.currentTimeMillis()}_$userId"
            val digest = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(Charsets.UTF_8))
            // BigInteger(1, ...) reads the digest as positive. toString(16) drops leading zeros
            // and padStart restores all 64 digits, so the first 8 characters are the first 8 hex
            // digits of the hash.
            return BigInteger(1, digest).toString(16).padStart(64, '0').substring(0, 8)
        }
    }
}
