/*
 * Runs one of thirteen UI, media and template tasks from a single Runnable, chosen by index, using
 * three untyped slots o1 to o3 that each task casts to the types it needs. run() sends each index
 * to a static companion method. Most of these wrap the work in TraceLogger begin/end and rethrow
 * any Throwable unless ExceptionFilter.isNpe accepts it. Four instance helpers do the longer work
 * and read the same slots. Index 11 posts a fresh instance with index 10 and the same three values
 * to MainThreadRunner2, so the applied callback runs there. A caller must fill o1 to o3 with the
 * types the chosen index expects, or the casts fail.
 */
package Y

import album.AlbumNavigator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ui.ActivityFallback
import app.ui.AnimatedListLayout
import app.ui.AutoCutPreviewRef
import app.ui.BitmapConfigDefaults
import app.ui.BitmapRecycler
import app.ui.BitmapRequest3
import app.ui.BooleanHolder
import app.ui.CacheFactory4
import app.ui.CacheManager5
import app.ui.DialogStyle
import app.ui.DiffResult4
import app.ui.DraweeControllerFactory
import app.ui.EffectCacheState
import app.ui.EffectCallback4
import app.ui.EffectDownloadState2
import app.ui.ExceptionFilter
import app.ui.FragmentManagerProvider
import app.ui.FrescoCacheHolder
import app.ui.ImageRequest3
import app.ui.ImageResult2
import app.ui.MainThreadRunner2
import app.ui.MapUtils7
import app.ui.MediaItemViewHolder
import app.ui.MotionController
import app.ui.MvImageChooseAdapter
import app.ui.MvNextErrorReporter
import app.ui.NavigationState
import app.ui.PermissionChecker2
import app.ui.Popup2
import app.ui.PopupBuilder4
import app.ui.StringBuilderUtils
import app.ui.TaskExecutor9
import app.ui.TaskStatusViewHolder
import app.ui.TemplateApplier
import app.ui.ThumbnailCallback2
import app.ui.ToolsLog
import app.ui.TooltipBuilder2
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import app.ui.ValueBox
import app.ui.ViewUtils5
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.gamora.editor.toolbar.TooltipLifecycleObserver
import com.ss.android.ugc.templatecore.templatedata.MvThemeData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEMediaParser
import kotlin.jvm.internal.AwS569S0100000_7

// Runs one of several tasks, selected by [index], on the three captured values.
open class ARunnableS47S0300000_7(
    @JvmField var o1: Any?,
    @JvmField var o2: Any?,
    @JvmField var o3: Any?,
    @JvmField val index: Int
) : Runnable {

    /**
     * An index outside 0 to 12 matches no branch, so run returns without doing anything. The four
     * instance helpers below are reached only through the companion methods for indexes 3, 4, 5
     * and 7.
     */
    final override fun run() {
        when (index) {
            0 -> setPageLoadData(this)
            1 -> removePhaseAfterFadeOut(this)
            2 -> removePhaseAfterDisappear(this)
            3 -> showEffectListProgress(this)
            4 -> showAutoCutToolTip(this)
            5 -> onEffectDownloadTimeLimit(this)
            6 -> filterFeatureBits(this)
            7 -> bindClippedVideoCover(this)
            8 -> showReviewCenterIcon(this)
            9 -> cacheBitmap(this)
            10 -> notifyTemplateApplied(this)
            11 -> postTemplateApplied(this)
            12 -> reopenAlbum(this)
        }
    }

    /**
     * The index goes first, so a logged instance reads like "4_" followed by the default object
     * string, which shows which task it carries.
     */
    override fun toString(): String {
        return index.toString() + "_" + super.toString()
    }

    /**
     * o1 is a one-element flag array, o2 a Context and o3 a one-slot array that receives the
     * dialog. The method goes on only when flag[0] is true, the context is non-null, an Activity
     * is found for it and that Activity is not finishing.
     */
    fun showProgressDialog() {
        val var2 = o1 as BooleanArray?
        if (var2 != null && var2[0]) {
            val context = this.o2 as Context?
            if (context != null) {
                val activity: Activity? = TuxDialogHelper.findActivity(context)
                // The nullable cast only tests whether the holder array was supplied. Without it
                // there is nowhere to hand back the dialog.
                if (this.o3 as Array<NavigationState?>? != null && activity != null && !activity.isFinishing) {
                    val var5 = this.o3 as Array<NavigationState?>
                    val dialogContext = this.o2 as Context
                    // The dialog is made non-cancelable, so only code holding the array slot can
                    // close it.
                    val var3: NavigationState = NavigationState(dialogContext, DialogStyle.GONE)
                    var3.setCancelable(false)
                    val var4: Activity? = TuxDialogHelper.findActivity(dialogContext)
                    // The dialog is shown only when an Activity is found again, PermissionChecker2
                    // allows it and the fragment manager state has not been saved. Otherwise it is
                    // built but not shown.
                    if (var4 != null
                        && PermissionChecker2.canShow(var4, true)
                        && !FragmentManagerProvider.isStateSaved(var4)
                    ) {
                        ViewUtils5.showDialog(var3)
                    }

                    // The dialog is stored whether or not it was shown, so the holder of the array
                    // can still reach it. The message is then set through that same slot.
                    var5[0] = var3
                    (this.o3 as Array<NavigationState?>)[0]?.setMessage(
                        (this.o2 as Context).getResources().getString(R.string.progress_message)
                    )
                    ActivityFallback.record(true, 1503)
                }
            }
        }
    }

    /**
     * o1 is the Activity, o2 the Lifecycle and o3 the View handed to the init block. Nothing is
     * built unless the lifecycle is RESUMED at the moment this runs.
     */
    fun showMessageToolTip() {
        val context = this.o1 as Activity
        val lifecycleOwner = this.o2 as Lifecycle
        val init = AwS569S0100000_7(this.o3 as View, 474)
        if (lifecycleOwner.currentState == Lifecycle.State.RESUMED) {
            val builder: PopupBuilder4<TooltipBuilder2> = TooltipBuilder2(context)
            init.invoke(builder)
            val popup: Popup2 = builder.build()
            // The observer is added before show(), so the popup is tied to the lifecycle from the
            // start.
            lifecycleOwner.addObserver(TooltipLifecycleObserver(popup, lifecycleOwner))
            popup.show()
        }
    }

    /**
     * The flag is set first, so the isTimeOut value written into the report below is always true.
     */
    fun handleEffectTimeout() {
        val manager = this.o1 as EffectDownloadState2
        manager.isTimeOut = true
        val state = this.o2 as EffectCacheState?
        if (state != null) {
            // Translate the current download step into the reported timeout step
            state.timeoutStep = when (state.currentStep) {
                // For example, currentStep 3 gives timeoutStep 6. Any step outside 1 to 5, such as
                // 0, gives 0.
                1 -> 2
                2 -> 4
                3 -> 6
                4 -> 8
                5 -> 9
                else -> 0
            }
        }
        // The theme data is read once here. Whether it is null decides, after the logging, between
        // onSuccess and onFailed.
        val data: MvThemeData? = (this.o1 as EffectDownloadState2).mvThemeData
        try {
            // This builds a one-line JSON log. With step 6 and data present it reads
            // {"event":"effectDownloadTimeout","timeoutStep":6,"hasMvThemeData":true}. A missing
            // state logs -1.
            val builder = StringBuilderUtils.obtain().append("{\"event\":\"effectDownloadTimeout\",\"timeoutStep\":")
            val logState = this.o2 as EffectCacheState?
            ToolsLog.info(
                "PhotoMVNext",
                StringBuilderUtils.release(
                    builder.append(logState?.timeoutStep ?: -1).append(",\"hasMvThemeData\":")
                        .append(data != null).append('}')
                )
            )
            // The reported step falls back to -1 when o2 is null, the same as in the log line.
            val step = (this.o2 as EffectCacheState?)?.timeoutStep ?: -1
            val reportBuilder = StringBuilderUtils.obtain().append("timeout: ")
            val reportState = this.o2 as EffectCacheState?
            MvNextErrorReporter.report(
                step,
                "startCountTimeLimit",
                StringBuilderUtils.release(
                    reportBuilder.append(reportState?.timeoutInfo).append(" isTimeOut: ")
                        .append((this.o1 as EffectDownloadState2).isTimeOut)
                )
            )
        } catch (e: Throwable) {
        }
        // This sits outside the try, so a failure while logging or reporting still reaches the
        // callback. A null callback is skipped. Data already present is passed to onSuccess even
        // after the timeout.
        if (data != null) {
            (this.o3 as EffectCallback4?)?.onSuccess(data, null, null, false, false)
        } else {
            (this.o3 as EffectCallback4?)?.onFailed()
        }
    }

    /**
     * o1 is the view holder, o2 the media model and o3 the parser. A holder whose itemView has no
     * parent is skipped.
     */
    fun loadVideoThumbnail() {
        val holder = this.o1 as MediaItemViewHolder
        if (holder.itemView.parent == null) {
            return
        }
        val width = holder.itemView.width
        val media = this.o2 as TikTokMediaModel
        // The image is scaled down only when the view has a measured width and the media is wider.
        // For example, a 540 view and 1080x1920 media give a scale of 0.5 and a 540x960 target. A
        // width of 0 keeps the full size.
        val scale = if (width > 0 && media.width > width) {
            width.toFloat() / media.width
        } else {
            1.0f
        }
        val targetWidth = (media.width * scale).toInt()
        val targetHeight = (media.height * scale).toInt()
        // The parser, media and target size go to a callable run on BACKGROUND_EXECUTOR. Its
        // result continues on UI_EXECUTOR into ThumbnailCallback2 with the same holder and parser.
        // An exception while scheduling is dropped.
        try {
            val parser = this.o3 as VEMediaParser
            TaskExecutor9
                .call(
                    ACallableS13S0202000_7(parser, media, targetWidth, targetHeight, 1),
                    TaskExecutor9.BACKGROUND_EXECUTOR,
                    null
                )
                .continueWith(
                    ThumbnailCallback2(holder, parser, 1),
                    TaskExecutor9.UI_EXECUTOR,
                    null
                )
        } catch (ignored: Exception) {
        }
    }

    companion object {

        @JvmStatic
        fun setPageLoadData(task: ARunnableS47S0300000_7) {
            val adapter = task.o1 as MvImageChooseAdapter
            val diff = task.o2 as DiffResult4
            val shots = task.o3 as List<MediaModel>
            TraceLogger.begin(
                "MvImageChooseAdapter@f1cb.setPageLoadData${'$'}2L${'$'}1L"
            )
            adapter.bindData(diff, shots)
            TraceLogger.end(
                "MvImageChooseAdapter@f1cb.setPageLoadData${'$'}2L${'$'}1L"
            )
        }

        @JvmStatic
        fun removePhaseAfterFadeOut(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "PhaseStackView@ebdd.animatePhaseFadeOutAndRemove${'$'}1${'$'}onEnd${'$'}1"
            )
            try {
                val stack = task.o1 as AnimatedListLayout
                val view = task.o2 as View
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(stack, view)
                stack.removeView(view)
                MapUtils7.asMutableMap((task.o1 as AnimatedListLayout).itemViews)
                    .remove((task.o3 as TaskStatusViewHolder).taskId)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "PhaseStackView@ebdd.animatePhaseFadeOutAndRemove${'$'}1${'$'}onEnd${'$'}1"
            )
        }

        @JvmStatic
        fun removePhaseAfterDisappear(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "PhaseStackView@ebdd.animatePhaseDisappear${'$'}1${'$'}onEnd${'$'}1"
            )
            try {
                val stack = task.o1 as AnimatedListLayout
                val view = task.o2 as View
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(stack, view)
                stack.removeView(view)
                MapUtils7.asMutableMap((task.o1 as AnimatedListLayout).itemViews)
                    .remove((task.o3 as TaskStatusViewHolder).taskId)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "PhaseStackView@ebdd.animatePhaseDisappear${'$'}1${'$'}onEnd${'$'}1"
            )
        }

        @JvmStatic
        fun showEffectListProgress(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "AVToolsHelper@51fc.lambda${'$'}fetchEffectList${'$'}14${'$'}1"
            )
            try {
                task.showProgressDialog()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "AVToolsHelper@51fc.lambda${'$'}fetchEffectList${'$'}14${'$'}1"
            )
        }

        @JvmStatic
        fun showAutoCutToolTip(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "EditToolbarHelperKt@3637.showPhotoModeAutoCutMessageToolTip${'$'}${'$'}inlined${'$'}postDelayed${'$'}1"
            )
            try {
                task.showMessageToolTip()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "EditToolbarHelperKt@3637.showPhotoModeAutoCutMessageToolTip${'$'}${'$'}inlined${'$'}postDelayed${'$'}1"
            )
        }

        @JvmStatic
        fun onEffectDownloadTimeLimit(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "PicResDownManager@11d3.startCountTimeLimit${'$'}2"
            )
            try {
                task.handleEffectTimeout()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "PicResDownManager@11d3.startCountTimeLimit${'$'}2"
            )
        }

        @JvmStatic
        fun filterFeatureBits(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "TemplateAnchorHandlerFactory@2ce0.filterFeatureBits${'$'}3"
            )
            try {
                val service = task.o1 as TemplateScene
                val first = task.o2 as ArrayList<Int>
                val second = task.o3 as ArrayList<Int>
                ServiceManager.get()
                    .getService(IExternalService::class.java)
                    .infoService()
                    .canSupportAnchorFeatureBits(service, first, second)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "TemplateAnchorHandlerFactory@2ce0.filterFeatureBits${'$'}3"
            )
        }

        @JvmStatic
        fun bindClippedVideoCover(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "VideoImageMixedBaseAdapter${'$'}VideoImageMixedBaseViewHolder@805b.bindClippedVideoCoverData${'$'}1"
            )
            try {
                task.loadVideoThumbnail()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "VideoImageMixedBaseAdapter${'$'}VideoImageMixedBaseViewHolder@805b.bindClippedVideoCoverData${'$'}1"
            )
        }

        @JvmStatic
        fun showReviewCenterIcon(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "PoiReviewsNavAssem@1ad8.constructReviewCenterIconAnimeParams${'$'}2"
            )
            try {
                val imageView = task.o1 as TuxIconView?
                imageView?.let { ViewUtils5.setVisibility(it, 0) }
                (task.o2 as MotionController).startMotion(true)
                (task.o3 as MotionController).startMotion(true)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "PoiReviewsNavAssem@1ad8.constructReviewCenterIconAnimeParams${'$'}2"
            )
        }

        @JvmStatic
        fun cacheBitmap(task: ARunnableS47S0300000_7) {
            val self = task.o1 as FrescoCacheHolder
            val uri = task.o2 as Uri
            val bitmap = task.o3 as Bitmap
            TraceLogger.begin("FrescoCache@d725.cacheBitmap${'$'}1L")
            val imageRequest = ImageRequest3.fromUri(uri)
            val cacheKey = CacheFactory4.getInstance().getCacheKey(imageRequest, null)
            val controllerBuilder = DraweeControllerFactory.TAG
            val result = ImageResult2.of(
                BitmapRequest3(bitmap, BitmapRecycler.getInstance(), BitmapConfigDefaults.DEFAULT, 0)
            )
            CacheManager5
                .getInstance()
                .getMemoryCache()
                .cache(cacheKey, result)
            TraceLogger.end("FrescoCache@d725.cacheBitmap${'$'}1L")
        }

        @JvmStatic
        fun notifyTemplateApplied(task: ARunnableS47S0300000_7) {
            TraceLogger.begin("TemplateApplier@dfb.applyPugcTemplateInternal${'$'}1${'$'}1")
            try {
                (task.o1 as TemplateApplier).callback.onApplied(
                    true,
                    task.o2 as AutoCutPreviewRef,
                    task.o3 as NLEModel
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end("TemplateApplier@dfb.applyPugcTemplateInternal${'$'}1${'$'}1")
        }

        @JvmStatic
        fun postTemplateApplied(task: ARunnableS47S0300000_7) {
            TraceLogger.begin("TemplateApplier@dfb.applyPugcTemplateInternal${'$'}1")
            try {
                MainThreadRunner2.post(
                    ARunnableS47S0300000_7(
                        task.o1 as TemplateApplier,
                        task.o2 as AutoCutPreviewRef,
                        task.o3 as NLEModel,
                        10
                    )
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end("TemplateApplier@dfb.applyPugcTemplateInternal${'$'}1")
        }

        @JvmStatic
        fun reopenAlbum(task: ARunnableS47S0300000_7) {
            TraceLogger.begin(
                "RecordServiceImpl@35b4.startReusePugcTemplateAlbum${'$'}3${'$'}onFailed${'$'}1"
            )
            try {
                AlbumNavigator.startAlbum(
                    task.o1 as Activity,
                    task.o2 as ValueBox,
                    task.o3 as BooleanHolder,
                    false
                )
                AlbumNavigator.resetState(task.o1 as Activity)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isNpe(e)) {
                    throw e
                }
            }
            TraceLogger.end(
                "RecordServiceImpl@35b4.startReusePugcTemplateAlbum${'$'}3${'$'}onFailed${'$'}1"
            )
        }
    }
}
