/*
 * Runs one of twelve unrelated tasks, selected by `kind` in `run()`, using the four untyped slots
 * `arg0` to `arg3`; each task casts those slots to the types it expects. The tasks cover thumbnail
 * placeholders, cover scaling, media filtering, preview paging, watermark drawing, record-effect
 * reset, template text filling, seek polling and feature checks. Ten of the twelve branches run
 * inside a try block that rethrows unless `ExceptionFilter.shouldIgnore` accepts the throwable;
 * the kind 6 and kind 8 branches do not. Two tasks hand their result to a main-thread runnable
 * built with `this`, and kind 9 reposts itself until its condition holds.
 */
package Y

import X.AlbumPreviewScene
import X.ApiCall2
import X.BitmapValidator
import X.BooleanHolder
import X.CombineEffectProcessor
import X.CreativeToolView
import X.DiContainer
import X.EditorBridge
import X.ErrorReporter22
import X.ExceptionFilter
import X.IntHolder
import X.IoScheduler2
import X.ListUtils17
import X.MainScheduler
import X.MainThreadExecutor17
import X.MvViewHolder
import X.NLELogger
import X.PlaceholderLogger
import X.PreviewPageHolder
import X.RoundCornerOutlineProvider
import X.ShootWayHelper
import X.TemplateItemExtractor
import X.TikTokScenePagerAdapter
import X.ToolsLog
import X.TraceLogger
import X.UriUtils6
import X.ValueBox
import X.VideoImageMixedBaseAdapter
import X.VideoImageMixedView
import X.VideoPublishEditView
import X.ViewUtils5
import X.ViewVisibility4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.cut_ui.TextItem
import com.ss.android.vesdk.VEMediaParser

import java.util.Locale

import canvaslayout.AnalyticsHolder

import appcontext.AccountService

/**
 * The caller must fill `arg0` to `arg3` with the exact types the chosen `kind` casts to; a
 * mismatch fails with ClassCastException when `run()` reaches that branch, not when the object is
 * built. A `kind` outside 0 to 11 makes `run()` do nothing.
 */
open class ARunnableS15S0400000_7(@JvmField var arg0: Any?, @JvmField var arg1: Any?, @JvmField var arg2: Any?, @JvmField var arg3: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Stores the scene, index holder, media model and adapter as `arg0` to `arg3` in that order,
     * which is the layout `swapPreviewItem` reads for kind 4.
     */
    constructor(hgs: AlbumPreviewScene, d: IntHolder, hgh: PreviewPageHolder, model: TikTokMediaModel, j: VideoImageMixedBaseAdapter, kind: Int) : this(hgs, d, model, j, kind)

    /**
     * In each branch, `TraceLogger.end` is reached only when the work returns normally or when its
     * throwable is filtered out; a rethrown throwable leaves the trace section open.
     */
    final override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.setup\$1")
                try {
                    applyPlaceholderLayout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.setup\$1")
            }
            1 -> {
                TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.setup\$2\$1")
                try {
                    // When the placeholder is no longer active, the bitmap has no view to go to,
                    // so it is recycled here instead of being shown.
                    if (!PlaceholderLogger.placeholderActive) {
                        // `arg0` holds the bitmap, `arg1` the image view, `arg2` the scale type
                        // and `arg3` the edit view.
                        ViewUtils5.recycleBitmap(arg0 as Bitmap)
                        PlaceholderLogger.log("bitmap recycled on main thread, placeholder was cleared")
                    } else {
                        (arg1 as ImageView).setScaleType(arg2 as ImageView.ScaleType)
                        (arg3 as VideoPublishEditView).placeholderBitmap().setValue(arg0 as Bitmap)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.setup\$2\$1")
            }
            2 -> {
                TraceLogger.begin("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1")
                try {
                    scaleAndLoadCover()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1")
            }
            3 -> {
                TraceLogger.begin("MusVideoChooseFragment@1503.refreshData\$1")
                try {
                    collectMp4Models()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MusVideoChooseFragment@1503.refreshData\$1")
            }
            4 -> {
                TraceLogger.begin("PreviewRootScene@2e13.initDockerSubscribe\$1\$1\$swapItem\$1")
                try {
                    swapPreviewItem()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PreviewRootScene@2e13.initDockerSubscribe\$1\$1\$swapItem\$1")
            }
            5 -> {
                TraceLogger.begin("ImageUtils@c081.dealGenWaterMask\$1")
                try {
                    genWaterMask()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImageUtils@c081.dealGenWaterMask\$1")
            }
            // This branch has no try block, so any throwable from the wrapped runnable propagates,
            // and the observer is then neither removed nor is the box cleared.
            6 -> {
                // The wrapped runnable runs first; only after it do the lifecycle observer come
                // off the scene and the shared `ValueBox` drop its reference.
                TraceLogger.begin("SceneExtensionsKt@d67d.wrapRunnable\$1L")
                (arg0 as Runnable).run()
                (arg1 as Scene).getLifecycle().removeObserver(arg2 as LifecycleObserver)
                (arg3 as ValueBox).element = null
                TraceLogger.end("SceneExtensionsKt@d67d.wrapRunnable\$1L")
            }
            7 -> {
                TraceLogger.begin("VideoImageMixedView@e799.initRemoveEffectBar\$4\$1\$1")
                try {
                    resetRecordEffect()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("VideoImageMixedView@e799.initRemoveEffectBar\$4\$1\$1")
            }
            8 -> {
                // All four slots may be null here; a null template model skips the whole branch,
                // and a null or empty text list still lets the media items be filled.
                val templateModel = arg0 as NLETemplateModel?
                val context = arg1 as Context?
                val mediaItems = arg2 as ArrayList<*>?
                val textItems = arg3 as ArrayList<TextItem>?
                TraceLogger.begin("CutPlayerActivity\$initTemplateData\$1\$1\$1@4a16.onPreSuccess\$1L")
                if (templateModel != null) {
                    TemplateItemExtractor.fillMediaItems(templateModel, context, mediaItems)
                    if (textItems != null && !textItems.isEmpty()) {
                        // Each mutable text slot is first tried as a text sticker and then as a
                        // text template; the `continue` below skips the template step once a
                        // sticker match is written.
                        for (slot in templateModel.getMutableTextItems()) {
                            val sticker = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                            if (sticker != null) {
                                // Matching is by `materialId` against the sticker UUID; if several
                                // items share an id, `firstOrNull` takes the first one in list
                                // order.
                                val item = textItems.firstOrNull { it.materialId == sticker.getUUID() }
                                if (item != null) {
                                    sticker.LJIILJJIL(item.text)
                                    slot.setRotation(item.rotation.toFloat())
                                    // `targetStartTime` is multiplied by 1000 before it is stored,
                                    // so a value of 2 becomes 2000.
                                    slot.setStartTime(item.targetStartTime * 1000)
                                    NLELogger.log("NLETemplateUtils", "insertTextItems[] success: segmentText = $sticker")
                                    continue
                                }
                            }
                            // Slots that are not plain text stickers may hold a text template with several clips
                            if (NLESegmentTextTemplate.LIZLLL(slot.LJIJJLI()) != null) {
                                // Every clip in the slot is matched separately, so a template can
                                // get new content for some clips and keep the old content for
                                // others.
                                for (clip in templateModel.getAllMutableTextClipsFromSlot(slot)) {
                                    val item = textItems.firstOrNull { it.materialId == clip.getUUID() }
                                    if (item != null) {
                                        val text = item.text
                                        NLEEditorJniJNI.NLETextTemplateClip_setContent(clip.LIZ, clip, text)
                                        NLELogger.log("NLETemplateUtils", "insertTextItems[] success: textClip = $clip")
                                    }
                                }
                            }
                        }
                    }
                }
                TraceLogger.end("CutPlayerActivity\$initTemplateData\$1\$1\$1@4a16.onPreSuccess\$1L")
            }
            9 -> {
                TraceLogger.begin("TemplateCombineEffectTask@4869.seekToSlot\$1")
                try {
                    // The loop stops silently once the processor reports cancellation; the
                    // callback in `arg2` is then never invoked.
                    if (!(arg0 as CombineEffectProcessor).isCancelled()) {
                        // The callback in `arg2` fires only when the editor position is exactly 0.
                        if ((arg1 as EditorBridge).getCurrentPosition() == 0L) {
                            (arg2 as Function0<*>).invoke()
                        } else {
                            // Otherwise this same runnable is posted to the handler in `arg3`
                            // again, polling every 50 ms until the position reads 0 or the task is
                            // cancelled.
                            ViewUtils5.postDelayed(50L, arg3 as Handler, this)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TemplateCombineEffectTask@4869.seekToSlot\$1")
            }
            10 -> {
                // `arg0` is the template scene, `arg1` and `arg2` the two lists, and `arg3` a
                // holder whose boolean is read at call time.
                TraceLogger.begin("AnchorBusinessApiImpl@f0d7.enableShowPhotoModeTemplate\$1")
                try {
                    (ServiceManager.get().getService(IExternalService::class.java) as IExternalService).infoService().canSupportAnchorFeatureBits(arg0 as TemplateScene, arg1 as ArrayList<*>, arg2 as ArrayList<*>, (arg3 as BooleanHolder).element)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AnchorBusinessApiImpl@f0d7.enableShowPhotoModeTemplate\$1")
            }
            11 -> {
                // Same service call as kind 10 with the same slot layout; only the trace label
                // differs.
                TraceLogger.begin("AnchorBusinessApiImpl@f0d7.enableShowTemplate\$1")
                try {
                    (ServiceManager.get().getService(IExternalService::class.java) as IExternalService).infoService().canSupportAnchorFeatureBits(arg0 as TemplateScene, arg1 as ArrayList<*>, arg2 as ArrayList<*>, (arg3 as BooleanHolder).element)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AnchorBusinessApiImpl@f0d7.enableShowTemplate\$1")
            }
        }
    }

    /**
     * Kind 0 task: `arg0` is the parent frame (nullable), `arg1` the placeholder image, `arg2` an
     * optional background drawable and `arg3` the edit view.
     */
    private fun applyPlaceholderLayout() {
        // A null parent frame ends the task before any layout, outline or visibility change, so
        // the placeholder stays hidden.
        if ((arg0 as FrameLayout?) == null) return

        val placeholder = arg1 as ImageView

        // Apply canvas-based layout to placeholder view
        val child: ImageView = arg1 as ImageView
        // Check existing layout params — only apply canvas layout if view not yet positioned
        val existing: ViewGroup.LayoutParams?
        existing = child.getLayoutParams()
        // Only positive sizes count as already positioned, so Android's MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) still get the canvas layout.
        if (existing != null && existing.width > 0 && existing.height > 0) {
            PlaceholderLogger.log("view already positioned: " + existing.width + "x" + existing.height)
        } else {
            // The 9:16 canvas params are applied only if both sides are positive; otherwise the
            // view keeps whatever params it had.
            val canvasParams: FrameLayout.LayoutParams = AnalyticsHolder.instance.canvasLayoutParams(9, 16)
            if (canvasParams.width > 0 && canvasParams.height > 0) {
                ViewUtils5.setLayoutParams(child, canvasParams)
                PlaceholderLogger.log("applyCanvasLayout: " + canvasParams.width + "x" + canvasParams.height + ", top=" + canvasParams.topMargin + ", left=" + canvasParams.leftMargin)
            } else {
                PlaceholderLogger.log("applyCanvasLayout skip: canvasParams=" + canvasParams.width + "x" + canvasParams.height)
            }
        }
        // The corner radius is 12 dp in pixels, for example 12 × 2.75 = 33 px on a density of
        // 2.75.
        val placeholderCornerRadius: Float = placeholder.getResources().getDisplayMetrics().density * 12
        placeholder.setClipToOutline(true)
        // Clipping to the outline must be on for the rounded outline to crop the image content.
        placeholder.setOutlineProvider(RoundCornerOutlineProvider(placeholderCornerRadius, 3))
        (arg1 as ImageView).setBackground(arg2 as GradientDrawable?)
        (arg3 as VideoPublishEditView).placeholderVisible().setValue(true)
        // `arg0` was checked for null at the top, so the `!!` calls here rely on that earlier
        // return.
        PlaceholderLogger.log("placeholder visible, parentSize=" + (arg0 as FrameLayout?)!!.getWidth() + "x" + (arg0 as FrameLayout?)!!.getHeight())
    }

    /**
     * Kind 2 task: `arg0` and `arg3` are view holders, `arg1` the media model and `arg2` the media
     * parser.
     */
    private fun scaleAndLoadCover() {
        val holder: MvViewHolder = arg0 as MvViewHolder
        val viewWidth: Int = holder.itemView.getWidth()
        val media: TikTokMediaModel = arg1 as TikTokMediaModel

        val scaleFactor: Float
        // Downscaling happens only when the view has a width and the media is wider, for example
        // 360 / 1080 ≈ 0.333; a view not yet laid out (width 0) keeps a factor of 1.0.
        scaleFactor = if (viewWidth > 0 && media.width > viewWidth) {
            val mvViewHolder: RecyclerView.ViewHolder = arg0 as MvViewHolder
            mvViewHolder.itemView.getWidth().toFloat() / media.width
        } else 1.0f

        // With that factor, a 1080 × 1920 source becomes 360 × 640; truncation to Int drops any
        // fraction.
        val scaledWidth: Int = (media.width * scaleFactor).toInt()
        val scaledHeight: Int = (media.height * scaleFactor).toInt()

        val vEMediaParser: VEMediaParser = arg2 as VEMediaParser
        // The callable runs on the IO scheduler and both subscribers run on the main thread, so
        // the view holders are touched only there.
        ApiCall2.fromCallable(ACallableS13S0202000_7(vEMediaParser, media, scaledWidth, scaledHeight, 0)).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(AfS109S0300000_7(arg0 as MvViewHolder, vEMediaParser, arg3 as MvViewHolder, 1), AfS160S0100000_7(vEMediaParser, 17))
    }

    /**
     * Kind 3 task: copies matching entries from the list in `arg0` into the list in `arg1`, then
     * posts a follow-up to the main thread.
     */
    private fun collectMp4Models() {
        val originList: ArrayList<MediaModel> = arg0 as ArrayList<MediaModel>
        for (next in originList) {
            val path: String? = next.getFilePath()
            // Entries with a null or empty path are skipped before the `!!` below, so that unwrap
            // cannot fail.
            if (!TextUtils.isEmpty(path)) {
                UriUtils6.getExtension(path)
                var extension: String? = UriUtils6.getExtension(path)
                // A missing extension becomes an empty string, which never ends with "mp4", so
                // such files are left out.
                if (extension == null) {
                    extension = ""
                }
                // The check is case-sensitive, so "a.MP4" is left out while "/sdcard/DCIM/a.mp4"
                // is kept unless the path contains either excluded directory fragment; duplicate
                // entries in the source are added once per occurrence.
                if (!path!!.contains("amweme/") && !path.contains("hotsoon/") && extension.endsWith("mp4")) {
                    val select: ArrayList<MediaModel> = arg1 as ArrayList<MediaModel>
                    select.add(next)
                }
            }
        }
        // The follow-up is posted only after the whole list has been scanned, so it sees the
        // finished selection.
        MainThreadExecutor17.post(ARunnableS92S0100000_7(this, 90))
    }

    /**
     * Kind 4 task: reconciles the pager, the hint text and the adapter selection with the item at
     * the index in `arg1`.
     */
    private fun swapPreviewItem() {
        val scene: AlbumPreviewScene = arg0 as AlbumPreviewScene
        // A pager that is null throws NullPointerException here; an adapter of another type is
        // treated like a missing one.
        val adapter: TikTokScenePagerAdapter? = scene.previewPager!!.getAdapter() as? TikTokScenePagerAdapter
        val mediaList: List<TikTokMediaModel>? = if (adapter != null) adapter.mediaList else null
        // `getOrNull` keeps an out-of-range index from throwing; it yields null, which sends
        // control to the fallback branch.
        val selected: TikTokMediaModel? = if (mediaList != null) ListUtils17.getOrNull(((arg1 as IntHolder)).element, mediaList) as TikTokMediaModel? else null
        // The fallback runs when no adapter, list or item exists or when the item at that index is
        // not the file in `arg2`; it only refreshes the hint from the pager's current item.
        if (adapter == null || mediaList == null || selected == null || (arg2 as TikTokMediaModel).getFilePath() != selected.getFilePath()) {
            val adapter2: TikTokScenePagerAdapter? = (arg0 as AlbumPreviewScene).previewPager!!.getAdapter() as? TikTokScenePagerAdapter
            if (adapter2 != null) {
                val list: List<TikTokMediaModel>? = adapter2.mediaList
                if (list != null) {
                    val current: TikTokMediaModel? = ListUtils17.getOrNull((arg0 as AlbumPreviewScene).previewPager!!.getCurrentItem(), list) as TikTokMediaModel?
                    if (current != null) {
                        (arg0 as AlbumPreviewScene).bottomHintView!!.setText(current.selectIndex.toString())
                    }
                }
            }
        } else {
            // If the pager already shows that index, only the hint text changes; otherwise the
            // pager is moved and the hint is not set here.
            if ((arg0 as AlbumPreviewScene).previewPager!!.getCurrentItem() == ((arg1 as IntHolder)).element) {
                (arg0 as AlbumPreviewScene).bottomHintView!!.setText(selected.selectIndex.toString())
            } else {
                (arg0 as AlbumPreviewScene).previewPager!!.setCurrentItem(((arg1 as IntHolder)).element)
            }
            (arg3 as VideoImageMixedBaseAdapter).setSelectedIndex(selected.selectIndex - 1)
            (arg3 as VideoImageMixedBaseAdapter).notifyDataSetChanged()
        }
        (arg0 as AlbumPreviewScene).reportEvent("preview_swap", null)
    }

    /**
     * Kind 5 task: draws the mark bitmap in `arg1` into the bottom-right corner of the base bitmap
     * in `arg0` and posts the result, or null, to the main thread.
     */
    private fun genWaterMask() {
        // The mark is scaled by the base's shorter side over 1920; a 1080 × 1920 base gives
        // 0.5625, so a 200 × 80 mark becomes 112.5 × 45.
        val scale: Float = (arg0 as Bitmap).getWidth().toFloat().coerceAtMost((arg0 as Bitmap).getHeight().toFloat()) * 1.0f / 1920
        val scaledWidth: Float = (arg1 as Bitmap).getWidth() * scale
        val scaledHeight: Float = (arg1 as Bitmap).getHeight() * scale
        // `right` and `bottom` are the top-left draw position that puts the mark's edges 11 dp and
        // 10.5 dp in from the corner; at density 3 that gives 1080 − 33 − 112 = 935 and 1920 − 31
        // − 45 = 1844.
        val right: Int = (arg0 as Bitmap).getWidth() - ViewVisibility4.dpToPx(11.0f, AccountService.context).toInt() - scaledWidth.toInt()
        val bottom: Int = (arg0 as Bitmap).getHeight() - ViewVisibility4.dpToPx(10.5f, AccountService.context).toInt() - scaledHeight.toInt()

        // Scale the mark to whole pixels first; on failure retry with the exact float size
        val mark: Bitmap = try {
            val source = arg1 as Bitmap
            val width = source.getWidth()
            val height = source.getHeight()
            val matrix = Matrix()
            // With the numbers above, the factors are 112 / 200 = 0.56 and 45 / 80 = 0.5625;
            // `createBitmap` throws IllegalArgumentException when a resulting size is not
            // positive, such as when a truncated side is 0.
            matrix.postScale(scaledWidth.toInt().toFloat() / width, scaledHeight.toInt().toFloat() / height)
            val resized = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
            // The source mark is recycled only after the resized copy exists, and each recycle is
            // recorded with the crash checker.
            source.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(source)
            resized
        } catch (e: IllegalArgumentException) {
            // The message records the source size and the float target size, so the logs show
            // which dimensions failed.
            val message: String = ViewUtils5.format(
                Locale.US,
                "%s width:%d height:%d waterMaskScaledWidth:%f waterMaskScaledHeight:%f",
                "ResizeBitmapException",
                (arg1 as Bitmap).getWidth(),
                (arg1 as Bitmap).getHeight(),
                scaledWidth,
                scaledHeight
            )
            // The report carries the exception held in `arg2` along with the formatted message.
            ErrorReporter22.report(arg2 as Exception, message)
            ToolsLog.error(message)
            try {
                val source = arg1 as Bitmap
                val width = source.getWidth()
                val height = source.getHeight()
                val matrix = Matrix()
                matrix.postScale(scaledWidth / width, scaledHeight / height)
                val resized = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
                source.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(source)
                resized
            } catch (e2: IllegalArgumentException) {
                // If the float-size retry also fails, the task ends here and nothing is posted to
                // the main thread.
                return
            }
        }

        // A composite is built only when both bitmaps are valid; otherwise null is posted as the
        // result.
        val base: Bitmap? = if (BitmapValidator.isValid(arg0 as Bitmap) && BitmapValidator.isValid(mark)) {
            val composite: Bitmap = Bitmap.createBitmap((arg0 as Bitmap).getWidth(), (arg0 as Bitmap).getHeight(), Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(composite)
            canvas.drawBitmap(arg0 as Bitmap, 0f, 0f, null)
            canvas.drawBitmap(mark, right.toFloat(), bottom.toFloat(), null)
            canvas.save()
            canvas.restore()
            composite
        } else null

        // The base bitmap is recycled whether or not a composite was drawn, so only the posted
        // composite stays usable.
        ViewUtils5.recycleBitmap(arg0 as Bitmap)
        if (BitmapValidator.isValid(mark)) {
            ViewUtils5.recycleBitmap(mark)
        }

        // The follow-up gets this runnable and the composite, which may be null.
        MainThreadExecutor17.post(ARunnableS73S0200000_7(this, base, 33))
    }

    /**
     * Kind 7 task: `arg0` is the mixed view, `arg1` an optional video context, `arg2` a click
     * listener and `arg3` an optional DI container.
     */
    private fun resetRecordEffect() {
        val collageView = (arg0 as VideoImageMixedView).collageContainerView
        if (collageView != null) {
            // 8 is Android's View.GONE value, so the collage container is removed from layout, not
            // just made invisible.
            ViewUtils5.setVisibility(8, collageView)
        }

        val videoContext = arg1 as ShortVideoContext?
        val effectInfo = videoContext?.currentApplyRecordEffectInfo()
        // The single-photo flag is computed before the record effect info is set to null below, so
        // it describes the effect that was applied until now.
        val singlePhotoSelect = videoContext != null && effectInfo != null && effectInfo.photoSelectMaxCount == 1
        if (videoContext != null) {
            videoContext.creativeModel.recordEffectModel.applyRecordEffectInfo = null
        }
        (arg0 as VideoImageMixedView).setUploadBarVisible(true)
        // Multi-select is turned on only for an effect that allowed at most one photo and a shoot
        // way that is not excluded.
        if (singlePhotoSelect) {
            val keva: Keva = ShootWayHelper.keva
            val shootWay = videoContext?.shootWay
            if (!ShootWayHelper.isExcludedShootWay(shootWay)) {
                (arg0 as VideoImageMixedView).setMultiSelectCheckBox(true)
            }
        }

        (arg2 as View.OnClickListener).onClick(
            (arg0 as VideoImageMixedView).effectBarView
        )

        // With no container, tool view, pending items or current listener, the update below is
        // skipped.
        val container = arg3 as DiContainer?
        if (container != null) {
            val toolView = container.find(
                null,
                CreativeToolView::class.java
            ) as CreativeToolView?
            if (toolView != null) {
                val items = toolView.pendingItems()
                if (items != null) {
                    val listener = items.current()
                    if (listener != null) {
                        // The model is null when there is no video context, and it is still passed
                        // on with `true`.
                        val recordEffectModel = videoContext?.creativeModel?.recordEffectModel
                        listener.updateRecordEffect(recordEffectModel, true)
                    }
                }
            }
        }
    }

    /**
     * Prefixes the default object string with the kind, so kind 4 gives a string that starts with
     * "4_".
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }
}
