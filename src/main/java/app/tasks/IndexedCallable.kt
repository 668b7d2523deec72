/*
 * Bundles 29 small background jobs into one Callable. The constructor stores an integer kind and a
 * target object, and call() dispatches on the kind to a method that casts the target to the type
 * it expects and works on it. Most jobs sit inside a TraceLogger begin/end pair with a fixed tag
 * and return Unit, null, a Boolean or a built object. The four frame-extraction jobs follow one
 * pattern: they split inputs into still images and videos, re-encode images as JPEG into the
 * extractor's workspace, sample videos every 500 units of time into the workspace directory, and
 * then list that directory and give the resulting paths to the extractor's model. The other jobs
 * destroy or release editors, show a toast, compose a cover bitmap, load sticker detail or anchor
 * lists, or forward download callbacks.
 */
package app.tasks

import app.ui.BitmapCodec
import app.ui.BaseStickerEditor
import app.ui.ChainCallbackB
import app.ui.ChooseSceneHelper
import app.ui.CoverImageHelper
import app.ui.CompileTask
import app.ui.ContentLabelDefaults
import app.ui.ContentLabelScene
import app.ui.Deferred2
import app.ui.DMVideoCompileTask
import app.ui.DownloadCallback10
import app.ui.EditorState3
import app.ui.EnterFromHolder3
import app.ui.FeatureFlags81
import app.ui.FlagHolder91
import app.ui.FrameEntry
import app.ui.FrameSettings
import app.ui.VcttsGateFlag
import app.ui.HostActivity
import app.ui.ListUtils12
import app.ui.LocalFile
import app.ui.MvExtractorHelper
import app.ui.NewMvMediaExtractor
import app.ui.NleEditorHelper
import app.ui.PhotoExtractionTask
import app.ui.PhotoMovieExtractor
import app.ui.ServiceLocator30
import app.ui.StickerCompiler3
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ToastHelper7
import app.ui.UploadVideoExtractor
import app.ui.UploadVideoTask
import app.ui.UriUtils6
import app.ui.ActivityClassProvider
import app.ui.VideoPublishEditScene
import app.ui.VoiceSpeakerPresenter
import app.ui.ViewDrawer
import app.ui.TaskExecutor9
import app.ui.Video2StickerPreviewHost

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.prop.api.StickerPropApi
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.AwS542S0100000_15

// Runs one of several background tasks, selected by the task index given at construction.
class IndexedCallable : Callable<Any?> {
    /**
     * Picks which method call() runs. Values outside 0..28 fall to the else branch, so call()
     * returns null without touching target.
     */
    @JvmField
    val taskIndex: Int
    /**
     * The object the selected job works on. Each job casts it to its own type, so a target that
     * doesn't match the kind fails with ClassCastException when call() runs, not when the object
     * is built.
     */
    @JvmField
    var target: Any?

    constructor(callback: DownloadCallback10, index: Int, first: Long, second: Long, kind: Int) {
        // The callback becomes target, so this constructor fits kinds 27 and 28, the two jobs that
        // cast target to DownloadCallback10.
        taskIndex = kind
        target = callback
    }

    /**
     * The caller must pair kind with a target of the exact type that job casts to.
     */
    constructor(target: Any?, kind: Int) {
        taskIndex = kind
        this.target = target
    }

    /**
     * The checked exceptions are declared because kinds 21 and 22 wait on get() for the sticker
     * detail, and that call can throw them.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? =
        when (taskIndex) {
            0 -> destroySingleImageResources(this)
            1 -> fetchAnchorList(this)
            2 -> checkerStartPost(this)
            3 -> showGuideIfNeed(this)
            4 -> onCoverGeneratorDestroy(this)
            5 -> callTaskInMain(this)
            6 -> refreshMusicSync(this)
            7 -> createVideoEditor(this)
            8 -> onCreateAnchorLogic(this)
            9 -> compileStickersOnly(this)
            10 -> startCutSameVideoExtract(this)
            11 -> startNewMvExtract(this)
            12 -> startPhotoMovieExtract(this)
            13 -> startUploadVideoExtract(this)
            14 -> destroyPostProcessor(this)
            15 -> destroyNleCloud(this)
            16 -> createImageEditorTask(this)
            17 -> showSavePhotoStickerToast(this)
            18 -> cleanUpDmPhotoExtraction(this)
            19 -> destroyVeCompileTask(this)
            20 -> cleanupUploadVideoTask(this)
            21 -> loadStickerDetailOnSkip(this)
            22 -> loadStickerDetailOnSuccess(this)
            23 -> destroyDmVeEditor(this)
            24 -> destroyEditorOnCallback(this)
            25 -> handleImageSaveToCamera(this)
            26 -> generateCoverBitmap(this)
            27 -> onDownloadProgress(this)
            28 -> onDownloadStart(this)
            else -> null
        }

    /**
     * Destroys the EditorState3 target and returns Unit.
     */
    fun destroySingleImageResources(self: IndexedCallable): Any? {
        TraceLogger.begin("VEImagePublishEditPresenter@984c.destroySingleImageResources\$1\$1")
        val v = self.target as EditorState3
        v.destroy()
        val r = Unit
        TraceLogger.end("VEImagePublishEditPresenter@984c.destroySingleImageResources\$1\$1")
        return r
    }

    /**
     * Returns the task chained onto the anchor list request, not the list itself. The target
     * Function0 is wrapped in ChainCallbackB and attached with continueWith on
     * TaskExecutor9.callbackExecutor.
     */
    fun fetchAnchorList(self: IndexedCallable): Any? {
        TraceLogger.begin("AnchorListManager@3b8e.fetchList\$1")
        val t = AnchorListManager.instance.requestList().let {
            // The flag is set as soon as the request is issued, before its result arrives.
            AnchorListManager.fetchStarted.set(true)
            it.continueWith(ChainCallbackB(self.target as Function0<Any?>, 2), TaskExecutor9.callbackExecutor, null)
        }
        TraceLogger.end("AnchorListManager@3b8e.fetchList\$1")
        return t
    }

    /**
     * Returns null in every case. When there are no segments it returns early and leaves the model
     * untouched.
     */
    fun startCutSameVideoExtract(self: IndexedCallable): Any? {
        val extractor = self.target as MvExtractorHelper
        TraceLogger.begin("CutSameVideoExtractor@34db.start\$1L")
        if (ListUtils12.isListEmpty(extractor.segments)) {
            TraceLogger.end("CutSameVideoExtractor@34db.start\$1L")
            return null
        }
        val imageSegments = ArrayList<EditVideoSegment>()
        val videoSegments = ArrayList<EditVideoSegment>()
        for (seg in extractor.segments) {
            // Segments are routed by path alone. Image paths are re-encoded and every other path
            // is treated as a video to sample.
            if (ChooseSceneHelper.isImagePath(seg.getVideoPath())) imageSegments.add(seg) else videoSegments.add(seg)
        }
        // A HashSet collapses duplicate paths, so frame order follows hash iteration rather than
        // segment order.
        val paths = HashSet<String>()
        for (seg in imageSegments) {
            // A null decode skips that segment without an error, so an unreadable image adds no
            // frame.
            val b = BitmapCodec.decode(seg.getVideoPath(), FrameSettings.sampleSizes)
            if (b != null) {
                val dest = extractor.workspace.newFilePath()
                // Each decoded image is written as a JPEG at quality 70 to a fresh workspace path,
                // and that path is recorded.
                BitmapCodec.saveBitmap(70, Bitmap.CompressFormat.JPEG, b, LocalFile(dest))
                paths.add(dest)
            }
        }
        var outDir = extractor.workspace.directory
        // This makes sure the directory string ends with a separator before it is passed to
        // saveVideoFrames and listed afterwards.
        if (!outDir.endsWith(File.separator)) {
            outDir = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(outDir).append(File.separator))
        }
        // The index goes into the name prefix "<idx>extract_frame", so each video gets its own
        // prefix.
        var idx = 0
        for (seg in videoSegments) {
            val key = seg.getVideoPath()
            val timeArray: IntArray
            if (seg.getVideoCutInfo() != null) {
                val info = seg.getVideoCutInfo()!!
                val segDuration = (info.getEnd() - info.getStart()).toInt()
                val frameStep = 500
                // Ceiling division. A cut of 1,200 gives (1200+499)/500 = 3 frames at start,
                // start+500 and start+1000. A zero-length cut gives no frames.
                val frameCount = (segDuration + frameStep - 1) / frameStep
                // This is overwritten for each video, so after the loop it holds the count of the
                // last video sampled.
                extractor.frameCount = frameCount
                timeArray = IntArray(frameCount) { i ->
                    (info.getStart() + frameStep * i).toInt()
                }
            } else {
                // Without cut info the whole file is sampled from 0. A duration of 1,000 gives
                // (1000+499)/500 = 2 frames, at 0 and 500.
                val duration = seg.getVideoFileInfo().getDuration()
                val frameStep = 500L
                val frameCount = ((duration + frameStep - 1) / frameStep).toInt()
                extractor.frameCount = frameCount
                timeArray = IntArray(frameCount) { i -> i * 500 }
            }
            // Uses only the first entry of FrameSettings.sampleSizes as the frame size, so that
            // array must not be empty.
            VEUtils.saveVideoFrames(
                key, timeArray, FrameSettings.sampleSizes[0], -1, false, outDir,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(idx).append("extract_frame")), 1
            )
            idx++
        }
        // Every file in outDir is added, whatever wrote it. The set drops any path that the image
        // pass already added.
        val extractedFiles = LocalFile(outDir).listFiles()
        if (extractedFiles != null && extractedFiles.isNotEmpty()) {
            for (file in extractedFiles) paths.add(file.absolutePath)
        }
        val frameList = ArrayList<Any?>()
        for (v in paths) {
            frameList.add(v)
        }
        // frames and clipFrames hold separate FrameItem objects for the same paths, one list for
        // each list argument of addFrameSegment.
        val frames = ArrayList<FrameItem>()
        for (v in paths) frames.add(FrameItem(v))
        val clipFrames = ArrayList<FrameItem>()
        for (v in paths) clipFrames.add(FrameItem(v))
        // Clearing first means the model ends up holding only this run's frames, as a single new
        // segment.
        extractor.model.clearAllFrames()
        extractor.model.addFrameSegment(frames, null, clipFrames)
        TraceLogger.end("CutSameVideoExtractor@34db.start\$1L")
        return null
    }

    /**
     * Does the same work as the cut-same job, but images are detected with UriUtils6.checkPath. It
     * returns Unit whether or not there were any entries.
     */
    fun startNewMvExtract(self: IndexedCallable): Any? {
        val extractor = self.target as NewMvMediaExtractor
        TraceLogger.begin("NewMvMediaExtractor@4cf.start\$1")
        if (!ListUtils12.isListEmpty(extractor.frameEntries)) {
            val imageEntries = ArrayList<FrameEntry>()
            val videoEntries = ArrayList<FrameEntry>()
            for (entry in extractor.frameEntries) {
                if (UriUtils6.checkPath(entry.path, true, null)) imageEntries.add(entry) else videoEntries.add(entry)
            }
            val paths = HashSet<String>()
            for (entry in imageEntries) {
                val b = BitmapCodec.decode(entry.path, FrameSettings.sampleSizes)
                if (b != null) {
                    val dest = extractor.workspace.newFilePath()
                    BitmapCodec.saveBitmap(70, Bitmap.CompressFormat.JPEG, b, LocalFile(dest))
                    paths.add(dest)
                }
            }
            var outDir = extractor.workspace.directory
            if (!outDir.endsWith(File.separator)) {
                outDir = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(outDir).append(File.separator))
            }
            var idx = 0
            for (entry in videoEntries) {
                val key = entry.path
                val timeArray: IntArray
                // A zero duration yields an empty time array. saveVideoFrames is still called and
                // idx still advances.
                if (entry.durationMs != 0L) {
                    // Floor plus one. durationMs 1,200 gives 1200/500+1 = 3 frames at start, +500
                    // and +1000. durationMs 1,000 also gives 3 frames, the last at the end point,
                    // where the cut-same job's ceiling gives 2.
                    val frameCount = (entry.durationMs.toInt() / 500) + 1
                    timeArray = IntArray(frameCount) { i ->
                        (entry.startMs + 500 * i).toInt()
                    }
                } else {
                    timeArray = IntArray(0)
                }
                VEUtils.saveVideoFrames(
                    key, timeArray, FrameSettings.sampleSizes[0], -1, false, outDir,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(idx).append("extract_frame")), 1
                )
                idx++
            }
            val extractedFiles = LocalFile(outDir).listFiles()
            if (extractedFiles != null && extractedFiles.isNotEmpty()) {
                for (file in extractedFiles) paths.add(file.absolutePath)
            }
            // Copying the set into a list fixes one order, and both mapped lists below use it.
            val frameList = ArrayList<String>()
            for (v in paths) {
                frameList.add(v)
            }
            // Existing frames are cleared before the new segment is added, so repeated runs don't
            // pile up frames.
            extractor.model.clearAllFrames()
            val model = extractor.model
            model.addFrameSegment(
                frameList.map { FrameItem(it, 1, -1, false, null, null) }, null,
                frameList.map { FrameItem(it, 1, -1, false, null, null) }
            )
        }
        val r = Unit
        TraceLogger.end("NewMvMediaExtractor@4cf.start\$1")
        return r
    }

    fun startPhotoMovieExtract(self: IndexedCallable): Any? {
        val extractor = self.target as PhotoMovieExtractor
        TraceLogger.begin("PhotoMovieExtractor@2c2.start\$1L")
        val photoPaths = extractor.photoPaths
        if (!(photoPaths != null && photoPaths.isNotEmpty())) {
            TraceLogger.end("PhotoMovieExtractor@2c2.start\$1L"); return null
        } else {
            // The HashSet copy removes duplicate photo paths and iterates over a snapshot of the
            // extractor's list.
            for (key in HashSet(extractor.photoPaths)) {
                val b = BitmapCodec.decode(key, FrameSettings.sampleSizes)
                if (b != null) {
                    val dest = extractor.workspace.newFilePath()
                    BitmapCodec.saveBitmap(70, Bitmap.CompressFormat.JPEG, b, LocalFile(dest))
                    // A model from config.modelSupplier is preferred when the supplier exists and
                    // returns non-null. Otherwise frames go to extractor.model.
                    val supplier = extractor.config.modelSupplier
                    if (supplier != null && supplier.invoke() != null) {
                        // Each image is appended to the last segment as it is written. Nothing is
                        // cleared first, so existing frames stay.
                        extractor.config.modelSupplier!!.invoke()!!.addFrameAtLastSegment(FrameItem(dest))
                    } else {
                        extractor.model.addFrameAtLastSegment(FrameItem(dest))
                    }
                }
            }
            TraceLogger.end("PhotoMovieExtractor@2c2.start\$1L")
            return null
        }
    }

    /**
     * Returns null whether it runs or not. Frames are appended to the last segment without
     * clearing, and no set removes duplicates here.
     */
    fun startUploadVideoExtract(self: IndexedCallable): Any? {
        val extractor = self.target as UploadVideoExtractor
        TraceLogger.begin("UploadVideoExtractor@e959.start\$1L")
        val segments = extractor.segments
        if (!(segments != null && segments.isNotEmpty())) {
            TraceLogger.end("UploadVideoExtractor@e959.start\$1L"); return null
        } else {
            var outDir = extractor.workspace.directory
            if (!outDir.endsWith(File.separator)) {
                outDir = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(outDir).append(File.separator))
            }
            var idx = 0
            for (seg in extractor.segments) {
                val key = seg.getVideoPath()
                // inJustDecodeBounds reads only the header. BitmapFactory leaves outWidth at -1
                // when it cannot decode the file, so -1 means the path is treated as a video.
                val isImage = try {
                    val opts = BitmapFactory.Options()
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(key, opts)
                    opts.outWidth != -1
                } catch (ex: Exception) {
                    ServiceLocator30.getInstance().getPublishService().getLogger()
                        .log("upload video extractor", "is not image")
                    false
                }
                val sizes = FrameSettings.sampleSizes
                if (isImage) {
                    val b = BitmapCodec.decode(seg.getVideoPath(), sizes)
                    if (b != null) {
                        val dest = extractor.workspace.newFilePath()
                        BitmapCodec.saveBitmap(70, Bitmap.CompressFormat.JPEG, b, LocalFile(dest))
                        // Image frames are added inside the loop, in segment order, so they come
                        // before every sampled video frame that is added after the loop.
                        extractor.model.addFrameAtLastSegment(FrameItem(dest))
                    }
                } else {
                    val videoPath = seg.getVideoPath()
                    val timeArray: IntArray
                    if (seg.getVideoCutInfo() != null) {
                        val info = seg.getVideoCutInfo()!!
                        val frameStep = 500
                        // Floor plus one, as in the NewMv job. A cut from 0 to 1,200 gives 3
                        // frames, at 0, 500 and 1,000.
                        val frameCount = ((info.getEnd() - info.getStart()).toInt() / frameStep) + 1
                        extractor.frameCount = frameCount
                        timeArray = IntArray(frameCount) { i ->
                            (info.getStart() + frameStep * i).toInt()
                        }
                    } else {
                        // A whole file of duration 1,000 gives 1000/500+1 = 3 frames, at 0, 500
                        // and 1,000.
                        val frameCount = (seg.getVideoFileInfo().getDuration() / 500).toInt() + 1
                        extractor.frameCount = frameCount
                        timeArray = IntArray(frameCount) { i -> i * 500 }
                    }
                    // Logs how many time points each video is sampled at.
                    ServiceLocator30.getInstance().getPublishService().getLogger()
                        .log(
                            "split_extract_frame", StringBuilder().append("upload frame size: ")
                                .append(timeArray.size).toString()
                        )
                    VEUtils.saveVideoFrames(
                        videoPath, timeArray, sizes[0], -1, false, outDir,
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(idx).append("extract_frame")), 1
                    )
                    idx++
                }
            }
            // Each listed file is appended as it is, in listing order, after all image frames.
            val extractedFiles = LocalFile(outDir).listFiles()
            if (extractedFiles != null && extractedFiles.isNotEmpty()) {
                for (file in extractedFiles) {
                    extractor.model.addFrameAtLastSegment(FrameItem(file.absolutePath))
                }
            }
            TraceLogger.end("UploadVideoExtractor@e959.start\$1L")
            return null
        }
    }

    /**
     * Has no trace tags. It destroys the renderer and returns Boolean.TRUE.
     */
    fun destroyPostProcessor(self: IndexedCallable): Any? {
        val h = self.target as BaseStickerEditor
        h.renderer.destroy()
        return java.lang.Boolean.TRUE
    }

    /**
     * Destroys the EditorState3 target and returns Unit.
     */
    fun destroyNleCloud(self: IndexedCallable): Any? {
        TraceLogger.begin("NLECloudCompiler@8772.destroy\$1\$1")
        val t = self.target as EditorState3
        t.destroy()
        val r = Unit
        TraceLogger.end("NLECloudCompiler@8772.destroy\$1\$1")
        return r
    }

    /**
     * The built NleEditorHelper is the Callable's result, so the caller gets the editor from the
     * future.
     */
    fun createImageEditorTask(self: IndexedCallable): Any? {
        TraceLogger.begin(
            "DefaultTaskExternalDependencyFactory@7684.getEditorCreator\$1\$createImageEditor\$presenter\$task\$1"
        )
        val q = NleEditorHelper(self.target as VideoPublishEditModel)
        TraceLogger.end(
            "DefaultTaskExternalDependencyFactory@7684.getEditorCreator\$1\$createImageEditor\$presenter\$task\$1"
        )
        return q
    }

    /**
     * Shows a legacy-style toast with a fixed string resource in the HostActivity target.
     */
    fun showSavePhotoStickerToast(self: IndexedCallable): Any? {
        TraceLogger.begin("SavePhotoStickerResultProcessorImpl@cdc0.onResult\$2")
        val ctx = self.target as HostActivity
        val builder = CreativeToastBuilder()
        builder.messageRes(R.string.i7y)
        builder.isTuxToastLegacy(true)
        ToastHelper7.show(ctx, 2045, builder)
        val r = Unit
        TraceLogger.end("SavePhotoStickerResultProcessorImpl@cdc0.onResult\$2")
        return r
    }

    /**
     * Returns Unit only when a draft session existed and was destroyed, and null otherwise, so the
     * caller can tell the two apart.
     */
    fun cleanUpDmPhotoExtraction(self: IndexedCallable): Any? {
        TraceLogger.begin("DMPhotoExtractionTask@3b9a.cleanUp\$1")
        val ds = (self.target as PhotoExtractionTask).draftSession
        var r: Any? = null
        if (ds != null) {
            ds.destroy()
            r = Unit
        }
        TraceLogger.end("DMPhotoExtractionTask@3b9a.cleanUp\$1")
        return r
    }

    /**
     * When holder.threadSafe is set, the destroy-and-clear runs under the holder's monitor, so
     * other code that locks the holder never sees an editor that is destroyed but still
     * referenced.
     */
    fun destroyVeCompileTask(self: IndexedCallable): Any? {
        TraceLogger.begin("CompileTask@a3ca.destroyVE\$1")
        val t = self.target as CompileTask
        val holder = t.synthesisResultHolder
        // A lambda lets the same two steps run on both the locked and the unlocked path.
        val doDestroy: () -> Unit = {
            holder.editor?.destroy()
            holder.editor = null
        }
        if (holder.threadSafe) {
            synchronized(holder) {
                doDestroy()
            }
        } else {
            doDestroy()
        }
        val r = Unit
        TraceLogger.end("CompileTask@a3ca.destroyVE\$1")
        return r
    }

    /**
     * Requires checkerSession to be non-null, or !! throws. The session is given its work first,
     * and only then is null posted to finishedLiveData.
     */
    fun checkerStartPost(self: IndexedCallable): Any? {
        TraceLogger.begin("Checker@1856.start\$1\$2\$1")
        val w = self.target as Deferred2
        w.checkerSession!!.execute(AwS542S0100000_15(w, 930))
        w.finishedLiveData.postValue(null)
        val r = Unit
        TraceLogger.end("Checker@1856.start\$1\$2\$1")
        return r
    }

    /**
     * uploadService must be non-null here, or !! throws before release.
     */
    fun cleanupUploadVideoTask(self: IndexedCallable): Any? {
        TraceLogger.begin("UploadVideoTask@6f1f.cleanup\$1")
        val s = (self.target as UploadVideoTask).uploadService
        s!!.release()
        val r = Unit
        TraceLogger.end("UploadVideoTask@6f1f.cleanup\$1")
        return r
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadStickerDetailOnSkip(self: IndexedCallable): Any? {
        val effect = self.target as Effect
        TraceLogger.begin("ReuseStickerHelper@c1.<field>\$1\$onSkip\$1L")
        // Blocks until the sticker detail request completes
        val api = ServiceManager.get().getService(IRetrofitService::class.java)
            .createNewRetrofit(Api.BASE_URL)
            .create(StickerPropApi::class.java)
        val effectId = effect.getEffectId()
        ServiceLocator30.getInstance().getApplicationService()
        val detail = api.getStickerDetail(effectId, ActivityClassProvider.currentRegion()).get()
        TraceLogger.end("ReuseStickerHelper@c1.<field>\$1\$onSkip\$1L")
        return detail
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadStickerDetailOnSuccess(self: IndexedCallable): Any? {
        val effect = self.target as Effect
        TraceLogger.begin("ReuseStickerHelper@c1.<field>\$1\$onSuccess\$1L")
        val api = ServiceManager.get().getService(IRetrofitService::class.java)
            .createNewRetrofit(Api.BASE_URL)
            .create(StickerPropApi::class.java)
        val effectId = effect.getEffectId()
        ServiceLocator30.getInstance().getApplicationService()
        val detail = api.getStickerDetail(effectId, ActivityClassProvider.currentRegion()).get()
        TraceLogger.end("ReuseStickerHelper@c1.<field>\$1\$onSuccess\$1L")
        return detail
    }

    /**
     * Returns Unit when a VE editor was present and destroyed, and null when there was none.
     */
    fun destroyDmVeEditor(self: IndexedCallable): Any? {
        TraceLogger.begin("DMVideoCompileTask@c7d8.destroyVE\$1")
        val t = self.target as DMVideoCompileTask
        var r: Any? = null
        val ve = t.veEditor
        if (ve != null) {
            ve.destroy()
            r = Unit
        }
        TraceLogger.end("DMVideoCompileTask@c7d8.destroyVE\$1")
        return r
    }

    /**
     * Destroys the EditorState3 target from the editor callback and returns Unit.
     */
    fun destroyEditorOnCallback(self: IndexedCallable): Any? {
        TraceLogger.begin("DMVideoCompileTask@c7d8.setupEditorCallbacks\$2\$onCallback\$2\$1")
        val ps = self.target as EditorState3
        ps.destroy()
        val r = Unit
        TraceLogger.end("DMVideoCompileTask@c7d8.setupEditorCallbacks\$2\$onCallback\$2\$1")
        return r
    }

    /**
     * Refreshes the image-mode cover from the VideoPublishEditModel target.
     */
    fun handleImageSaveToCamera(self: IndexedCallable): Any? {
        TraceLogger.begin("ImageSaveCameraHandler@c15a.handleImageSaveToCamera\$1")
        val n = CoverImageHelper
        val model = self.target as VideoPublishEditModel
        n.updateImageModeCover(model)
        val r = Unit
        TraceLogger.end("ImageSaveCameraHandler@c15a.handleImageSaveToCamera\$1")
        return r
    }

    /**
     * Stores the result in t.coverBitmap. It is null when there is no editor or the capture
     * returns null, the raw capture alone when no usable window snapshot exists, and otherwise a
     * merge of the two.
     */
    fun generateCoverBitmap(self: IndexedCallable): Any? {
        TraceLogger.begin("StoryPublishAnimateHelper@5bdc.generateCoverBitmap\$1")
        val t = self.target as FlagHolder91
        var bitmap: Bitmap? = null
        val captureResult = t.editor
        if (captureResult != null) {
            val raw = captureResult.captureBitmap()
            if (raw != null) {
                // Snapshot of the activity's decor view, if it has been laid out
                val windowBitmap = t.activity?.let { activity ->
                    activity.getWindow()?.decorView?.let { decor ->
                        if (decor.width <= 0 || decor.height <= 0) return@let null
                        // The snapshot is ARGB_8888 at decor size. The background is drawn first
                        // and the view content on top of it.
                        val decorBitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(decorBitmap)
                        if (decor.background != null) {
                            decor.background.draw(canvas)
                        }
                        ViewDrawer.drawOverlay(canvas, decor)
                        decorBitmap
                    }
                }
                // The preview's size and its left and top margins tell where the captured frame
                // must be placed inside the window snapshot.
                val screenWidth = t.preview.getPreviewWidth()
                val screenHeight = t.preview.getPreviewHeight()
                val offsetX = t.preview.getPreviewLayoutParams().leftMargin.toFloat()
                val offsetY = t.preview.getPreviewLayoutParams().topMargin.toFloat()
                if (windowBitmap != null) {
                    val config = windowBitmap.config
                    if (config != null) {
                        // The canvas takes the larger size on each axis. Raw 720x1280 with a
                        // window of 1080x2340 gives 1080x2340, in the window bitmap's config.
                        val merged = Bitmap.createBitmap(
                            Math.max(raw.width, windowBitmap.width),
                            Math.max(raw.height, windowBitmap.height),
                            config
                        )
                        val canvas2 = Canvas(merged)
                        val scaleMatrix = Matrix()
                        // Stretches the capture to the preview size. Raw 720x1280 into a preview
                        // of 1080x1920 scales by 1.5 on both axes, and the translate then shifts
                        // it by the margins.
                        scaleMatrix.postScale(
                            screenWidth * 1.0f / raw.width,
                            screenHeight * 1.0f / raw.height
                        )
                        scaleMatrix.postTranslate(offsetX, offsetY)
                        canvas2.drawBitmap(raw, scaleMatrix, null)
                        // The window snapshot is drawn last at the origin, so its content covers
                        // the placed frame.
                        canvas2.drawBitmap(windowBitmap, 0.0f, 0.0f, null)
                        // Both sources are recycled once merged, and each recycle point is
                        // recorded. Neither may be used after this.
                        raw.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(raw)
                        windowBitmap.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(windowBitmap)
                        bitmap = merged
                    } else {
                        // Without a bitmap config the merge is skipped and the raw capture is used
                        // alone.
                        bitmap = raw
                    }
                } else {
                    bitmap = raw
                }
            }
        }
        // Assigned even when null, which replaces any earlier cover.
        t.coverBitmap = bitmap
        val r = Unit
        TraceLogger.end("StoryPublishAnimateHelper@5bdc.generateCoverBitmap\$1")
        return r
    }

    /**
     * Forwards a progress event to the download callback target and returns Unit.
     */
    fun onDownloadProgress(self: IndexedCallable): Any? {
        TraceLogger.begin(
            "DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onProgress\$1"
        )
        val v = self.target as DownloadCallback10
        v.notifyProgress()
        val r = Unit
        TraceLogger.end(
            "DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onProgress\$1"
        )
        return r
    }

    /**
     * Forwards the start event to the download callback target and returns Unit.
     */
    fun onDownloadStart(self: IndexedCallable): Any? {
        TraceLogger.begin(
            "DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onStart\$1"
        )
        val l = self.target as DownloadCallback10
        l.onStart()
        val r = Unit
        TraceLogger.end(
            "DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onStart\$1"
        )
        return r
    }

    /**
     * Returns a Boolean. A setting of 1 with the guide-shown flag unset gives true. A setting of
     * 0, or a stored true, gives false.
     */
    fun showGuideIfNeed(self: IndexedCallable): Any? {
        TraceLogger.begin("AddContentLabelComponent@a79.showGuideIfNeed\$1")
        val holder = (self.target as ContentLabelScene).getHolder()
        // Any exception while reading the setting turns into null, and the default highlight value
        // is used instead.
        val setting = kotlin.runCatching {
            SettingsManager.LIZLLL()
            SettingsManager.LJ("enable_add_content_labels_entry_highlight", 1)
        }.getOrNull() as Int?
        val value = setting ?: ContentLabelDefaults.DEFAULT_HIGHLIGHT
        // Show the guide only when the highlight is enabled and it has not been shown yet
        val r = value == 1 && !(holder.keva.value as Keva).getBoolean("CACHE_KEY_GUIDE_SHOWN_STATE", false)
        TraceLogger.end("AddContentLabelComponent@a79.showGuideIfNeed\$1")
        return r
    }

    /**
     * Releases the cover generator's video editor when there is one. It returns null either way.
     */
    fun onCoverGeneratorDestroy(self: IndexedCallable): Any? {
        val t = self.target as VEVideoCoverGeneratorImpl
        TraceLogger.begin("VEVideoCoverGeneratorImpl@1c4d.onDestroy\$1L")
        val player = t.videoEditor
        if (player == null) {
            val r0 = null
            TraceLogger.end("VEVideoCoverGeneratorImpl@1c4d.onDestroy\$1L")
            return r0
        }
        player.release()
        TraceLogger.end("VEVideoCoverGeneratorImpl@1c4d.onDestroy\$1L")
        return null
    }

    /**
     * Runs the target function and discards its result, returning Unit.
     */
    fun callTaskInMain(self: IndexedCallable): Any? {
        TraceLogger.begin("VECutVideoPresenter@ba2a.callTaskInMain\$1")
        val t = self.target as Function0<Any?>
        t.invoke()
        val r = Unit
        TraceLogger.end("VECutVideoPresenter@ba2a.callTaskInMain\$1")
        return r
    }

    /**
     * Refreshes the AVMusic target through FeatureFlags81 and returns Unit.
     */
    fun refreshMusicSync(self: IndexedCallable): Any? {
        TraceLogger.begin("EditAdjustClipsLogicComponent@7a41.refreshMusicSync\$2")
        FeatureFlags81.refreshMusic(self.target as AVMusic)
        val r = Unit
        TraceLogger.end("EditAdjustClipsLogicComponent@7a41.refreshMusicSync\$2")
        return r
    }

    /**
     * Asks the preview host to create its editor and returns Unit.
     */
    fun createVideoEditor(self: IndexedCallable): Any? {
        TraceLogger.begin("Video2StickerEditPreviewComponent@1db5.createVideoEditor\$1\$1\$1")
        val host = self.target as Video2StickerPreviewHost
        host.createEditor()
        val r = Unit
        TraceLogger.end("Video2StickerEditPreviewComponent@1db5.createVideoEditor\$1\$1\$1")
        return r
    }

    fun onCreateAnchorLogic(self: IndexedCallable): Any? {
        TraceLogger.begin("EditCapcutVcttsAnchorLogicComponent@b251.onCreate\$1")
        // When the gate flag is on, voice metadata is loaded before the speaker ids are refreshed.
        if (VcttsGateFlag.lazyFlag.value as Boolean) {
            val speaker = self.target as VoiceSpeakerPresenter
            speaker.loadVoiceMetadata()
            speaker.refreshSpeakerIds()
        }
        val presenter = self.target as VoiceSpeakerPresenter
        // Volume is applied only for entries with no shoot-enter method that didn't come from
        // "draft_page". An empty method with "draft_page" skips it, and an empty method with any
        // other value applies it.
        if (TextUtils.isEmpty(presenter.getVideoPublishEditModel7().getShootEnterMethod()) &&
            EnterFromHolder3.currentEnterMethod != "draft_page"
        ) {
            (self.target as VoiceSpeakerPresenter).applyVolumeFromMeta()
        }
        val r = Unit
        TraceLogger.end("EditCapcutVcttsAnchorLogicComponent@b251.onCreate\$1")
        return r
    }

    /**
     * Compiles the stickers of the scene's model and returns Unit.
     */
    fun compileStickersOnly(self: IndexedCallable): Any? {
        TraceLogger.begin(
            "EditStickerCompileComponent@a7e2.compileStickersOnly\$updateCCMetaDataAnchorTask\$1"
        )
        val scene = self.target as VideoPublishEditScene
        StickerCompiler3.compile(scene.getModel55())
        val r = Unit
        TraceLogger.end(
            "EditStickerCompileComponent@a7e2.compileStickersOnly\$updateCCMetaDataAnchorTask\$1"
        )
        return r
    }
}
