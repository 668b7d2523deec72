/*
 * A single Runnable type carries up to three untyped arguments and an integer kind, and run() uses
 * the kind to choose one of fourteen tasks: emoji font loading, ending a view transition, bounds
 * updates, debug logging, audio compile, beauty setup, lyric loading view, image span sizing,
 * container pre-creation and a height-reveal animation. Each task casts first, second and third to
 * the types it expects, so the caller must pair each kind with arguments of matching types and
 * order. Most kinds from 4 to 13 go through a wrapper that opens a trace section, runs the task,
 * and swallows only errors that CrashGuard accepts. No state is shared between instances beyond
 * the objects passed in.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.beauty.BeautyPanelContract
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2
import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel
import com.tiktok.myna.preload.MynaTemplatePreloadInfo
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.AwS137S1100000_29
import kotlin.jvm.internal.AwS34S2100000_14
import kotlin.jvm.internal.AwS53S1000000_8
import X.AIGCAnimationView
import X.AIGCTextInfo
import X.AlphaVideoScene
import X.AnimationRender
import X.AnimatorTracker
import X.AppEnv
import X.BoundsNode
import X.BoundsProvider
import X.BoundsUpdater
import X.ContainerQueue
import X.CrashGuard
import X.DpConverter
import X.EmojiBackgroundLoader
import X.EmojiConfigFactory
import X.EmojiLoaderCallback
import X.ExecutorReleasingCallback
import X.FinishContext
import X.FontMetadataLoader
import X.GenericImageHierarchy
import X.LayerInfo
import X.LoadingTipLayout
import X.MynaAnimation
import X.MynaContext
import X.MynaMonitor
import X.MynaPreloader
import X.MynaTemplateBinder
import X.MynaViewManager
import X.PreCreatedContainer
import X.PreloadListener
import X.PreloadLog
import X.ProfileCameraControl
import X.Rounding
import X.TemplateNames
import X.TemplateStaticInfo
import X.TraceSection
import X.TransitionCallback
import X.UrlImageSpan
import X.ViewTransitionState
import X.ViewUtils
import X.ViewVisibility

/**
 * The three argument slots are public and mutable, but each task reads them only when it runs, so
 * later writes change what that run sees; kind is fixed and chooses the task.
 */
class ARunnableS72S0300000_32(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Runs when kind is 0 and expects an EmojiBackgroundLoader, an EmojiLoaderCallback and a
     * ThreadPoolExecutor in that order; every failure goes to listener.onFailed and then shuts the
     * executor down.
     */
    fun loadEmojiFont() {
        val emojiCompat = first as EmojiBackgroundLoader
        val listener = second as EmojiLoaderCallback
        val responseExecutor = third as ThreadPoolExecutor
        try {
            // When no config can be created, the RuntimeException is thrown inside the try, so it
            // reaches the same catch and is reported through onFailed like any other failure.
            val fontRequestEmojiCompatConfig = EmojiConfigFactory.create(emojiCompat.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val fontsContractCompat = fontRequestEmojiCompatConfig.metadataLoader as FontMetadataLoader
            // The executor is swapped under the loader's own lock so that it is never changed
            // while another thread holds that lock.
            synchronized(fontsContractCompat.lock) {
                fontsContractCompat.executor = responseExecutor
            }
            fontRequestEmojiCompatConfig.metadataLoader.load(ExecutorReleasingCallback(listener, responseExecutor))
        } catch (fontRequestFailingThrowable: Throwable) {
            listener.onFailed(fontRequestFailingThrowable)
            (third as ThreadPoolExecutor).shutdown()
        }
    }

    /**
     * Kind 1 ends the parent's pending transition for the view before it completes the render's
     * operation, so the completion step runs after the view's removal has been finalised.
     */
    fun endTransitionAndRelease() {
        val viewGroup = first as ViewGroup
        val view = second as View
        val render = third as AnimationRender
        viewGroup.endViewTransition(view)
        render.info.operation.complete(render)
    }

    /**
     * Kind 2 takes left and top from the edges of two BoundsNode objects and bottom and right from
     * the LayerInfo.
     */
    fun applyBoundsUpdate() {
        val leftRect = first as BoundsNode
        val rightRect = second as BoundsNode
        val layerInfo = third as LayerInfo
        val left = leftRect.edge
        val top = rightRect.edge
        val bottom = layerInfo.bottomEdge
        val right = layerInfo.rightEdge
        // The order of the arguments is left, top, bottom, right, not the left, top, right, bottom
        // order of Rect.
        BoundsUpdater.apply(left, top, bottom, right)
    }

    /**
     * Kind 3 has the provider in first but reads the view and the output rect from second and
     * third; the provider fills the rect in place.
     */
    fun getBoundsOnScreenTask() {
        val view = second as View
        val rect = third as Rect
        val ellipsizingTextView = first as BoundsProvider
        ellipsizingTextView.getBoundsOnScreen(view, rect)
    }

    /**
     * Kind 4 wraps logSubtitleLayout in a named trace section and applies the same CrashGuard rule
     * as the other wrappers.
     */
    fun logSubtitleLayoutSafe() {
        TraceSection.begin("AlphaVideoScene@9f94.startSubtitleSwitchIfNeeded\$1\$1\$onEnd\$1")
        try {
            logSubtitleLayout()
        } catch (e: Throwable) {
            // Only failures the crash guard accepts are swallowed.
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("AlphaVideoScene@9f94.startSubtitleSwitchIfNeeded\$1\$1\$onEnd\$1")
    }

    /**
     * Kind 5 expects the view model, a FinishContext and the edit model in first, second and
     * third.
     */
    fun compileRecordAudioDelayed() {
        TraceSection.begin("AudioRecordActivityViewModel@cd94.startCompileDelay\$2")
        try {
            val viewModel = first as AudioRecordActivityViewModel
            // The pending flag is cleared before startCompile runs, so it already reads false
            // during the compile call and stays false even if that call throws.
            viewModel.compileDelayPending = false
            val finishContext = second as FinishContext
            viewModel.startCompile(third as VideoPublishEditModel, finishContext)
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("AudioRecordActivityViewModel@cd94.startCompileDelay\$2")
    }

    /**
     * Kind 6 does not run the animation itself; it posts another runnable, built from the callback
     * and text info, on the AIGCAnimationView.
     */
    fun postAIGCAnimation() {
        TraceSection.begin("Text2ImageAIGCAnimationComponent@edeb.startAIGCAnimation\$1\$1")
        try {
            val onComplete = second as () -> Unit
            val textInfo = third as AIGCTextInfo
            // The post goes through HandlerHook with a 32 ms delay, so the callback runs on a
            // later frame of the view's handler, not during this call.
            HandlerHook.viewPostDelay(first as AIGCAnimationView, ARunnableS98S0200000_32(onComplete, textInfo, 24), 32L)
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("Text2ImageAIGCAnimationComponent@edeb.startAIGCAnimation\$1\$1")
    }

    /**
     * Kinds 7 and 8 make the same applyBeauty call with the same argument order and differ only in
     * the trace section name.
     */
    fun applyBeautyComposer() {
        TraceSection.begin("ProfileRecordCameraControlComponent@3283.downloadAndApply\$1")
        try {
            (first as ProfileCameraControl).applyBeauty(second as BeautyPanelContract, third as ComposerBeauty)
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("ProfileRecordCameraControlComponent@3283.downloadAndApply\$1")
    }

    fun applyBeautyComposerOnSuccess() {
        TraceSection.begin("ProfileRecordCameraControlComponent@3283.downloadAndApply\$2\$onSuccess\$1")
        try {
            (first as ProfileCameraControl).applyBeauty(second as BeautyPanelContract, third as ComposerBeauty)
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("ProfileRecordCameraControlComponent@3283.downloadAndApply\$2\$onSuccess\$1")
    }

    fun addLyricLoadingViewSafe() {
        TraceSection.begin("VerticalMusicViewV2@3dcd.createAndAddLyricLoadingView\$1")
        try {
            addLyricLoadingView()
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("VerticalMusicViewV2@3dcd.createAndAddLyricLoadingView\$1")
    }

    /**
     * Kind 10 reads the translation and the RTL flag from the view manager for the given animation
     * and hands both back to setTranslate.
     */
    fun setTranslateForAnimationFillSafe() {
        TraceSection.begin("BaseMynaViewManager@671.setTranslateForAnimationFill\$1")
        try {
            val viewManager = first as MynaViewManager
            val effect = second as MynaAnimation
            // third is not used by this task.
            val translation = viewManager.getTranslation(effect)
            val isRTL = viewManager.isRtl(effect)
            viewManager.setTranslate(translation, isRTL)
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("BaseMynaViewManager@671.setTranslateForAnimationFill\$1")
    }

    /**
     * Kind 11 wraps applyDrawableToImageSpan in a trace section.
     */
    fun applyDrawableSafe() {
        TraceSection.begin("MynaUrlImageSpan@b558.update\$callback\$1\$onSuccess\$1")
        try {
            applyDrawableToImageSpan()
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("MynaUrlImageSpan@b558.update\$callback\$1\$onSuccess\$1")
    }

    /**
     * Kind 12 wraps preCreateContainer, which reports its own errors, so this CrashGuard check
     * sees only errors thrown before or outside that method's try block.
     */
    fun preCreateContainerSafe() {
        TraceSection.begin("MynaPreloadUtil@d8bb.preCreateContainer\$2")
        try {
            preCreateContainer()
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("MynaPreloadUtil@d8bb.preCreateContainer\$2")
    }

    /**
     * Kind 13 wraps startViewTransition in a trace section.
     */
    fun startTransitionSafe() {
        TraceSection.begin("DefaultViewTransition@cb29.startTransition\$1")
        try {
            startViewTransition()
        } catch (e: Throwable) {
            if (!CrashGuard.canSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("DefaultViewTransition@cb29.startTransition\$1")
    }

    /**
     * Collects the subtitle's size, measured height, line counts and minimum height plus the
     * container's alpha after the text swap; the layout line count is null when the text view has
     * no layout yet.
     */
    fun logSubtitleLayout() {
        val scene = first as AlphaVideoScene
        val subtitle = second as TuxTextView
        val container = third as ViewGroup
        AlphaVideoScene.debugLog(
            "H4",
            "AlphaVideolScene.kt:startSubtitleSwitchIfNeeded:post_swap_layout",
            "subtitle layout after text swap",
            scene.buildLogData(
                "subtitleWidth" to subtitle.width,
                "subtitleHeight" to subtitle.height,
                "subtitleMeasuredHeight" to subtitle.measuredHeight,
                "subtitleLineCount" to subtitle.lineCount,
                "subtitleLayoutLineCount" to subtitle.layout?.lineCount,
                "subtitleMinHeight" to subtitle.minHeight,
                "parentAlpha" to container.alpha,
            )
        )
    }

    /**
     * Places the loading view at the bottom of the root, above the lyric waveform area, then lets
     * the music view hook its bottom-sheet callback and update its bottom margin after the view is
     * added.
     */
    fun addLyricLoadingView() {
        val root = first as ViewGroup
        val musicView = second as VerticalMusicViewV2
        val loadingView = third as LoadingTipLayout
        val loadingParams = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = 81
            val controllerLayoutParams = this
            val lyricConfig = musicView.lyricConfig
            // lyricConfig is asserted non-null here, so a missing config throws and is handled
            // only by the CrashGuard wrapper of kind 9.
            val bottomSpace = lyricConfig!!.waveformConfig.bottomOffset.toInt()
            // The bottom margin is the waveform offset truncated plus 16 dp rounded; for example
            // an offset of 24.7 and a density of 2 give 24 + 32 = 56 px.
            controllerLayoutParams.setMargins(0, 0, 0, bottomSpace + Rounding.roundToInt(DpConverter.dpToPx(16)))
        }
        // The view is detached from any old parent first, because ViewGroup.addView throws if the
        // child already has a parent.
        ViewUtils.removeFromParent(loadingView)
        loadingView.layoutParams = loadingParams
        root.addView(loadingView)
        musicView.attachBottomSheetCallback()
        musicView.updateBottomMargin()
    }

    /**
     * Puts a loaded bitmap into an image span, works out any side whose size follows the bitmap's
     * aspect ratio, then asks the host view for a relayout or a redraw.
     */
    fun applyDrawableToImageSpan() {
        // A null bitmap ends the task with nothing changed.
        val result = first as Bitmap? ?: return
        val contextView = second as View
        val span = third as UrlImageSpan
        val drawable = BitmapDrawable(contextView.context.resources, result)
        // The bitmap is set on the span's image hierarchy with a progress of 1.0 before any size
        // is worked out.
        val drawableHolder = span.drawableHolder.hierarchy as GenericImageHierarchy
        drawableHolder.setImage(drawable, 1.0f, true)
        val widthPx = result.width
        val heightPx = result.height
        var shouldInvalidate = false
        // A negative configured size means that side follows the bitmap's aspect ratio.
        if (span.configWidth < 0 && span.computedWidth == 0) {
            // Example: a 200x100 bitmap with configHeight 40 gives round(2.0 * 40) = 80. The
            // computedWidth == 0 check means the width is worked out only once, and a zero-height
            // bitmap leaves it at 0 without asking for layout.
            span.computedWidth = if (heightPx == 0) 0 else Math.round((widthPx.toFloat() / heightPx) * span.configHeight)
            if (heightPx != 0) {
                shouldInvalidate = true
            }
        }
        if (span.configHeight < 0 && span.computedHeight == 0) {
            // This mirrors the width case: a 100x200 bitmap with configWidth 30 gives round(2.0 *
            // 30) = 60, and a zero width leaves the height at 0.
            span.computedHeight = if (widthPx == 0) 0 else Math.round((heightPx.toFloat() / widthPx) * span.configWidth)
            if (widthPx != 0) {
                shouldInvalidate = true
            }
        }
        // A newly computed size changes the span's bounds, so the drawable bounds are reset and
        // layout is requested; otherwise the view is only redrawn. If the reference no longer
        // holds a view, nothing is redrawn.
        if (shouldInvalidate) {
            span.drawable?.setBounds(0, 0, span.boundsWidth(), span.boundsHeight())
            span.viewRef.get()?.requestLayout()
        } else {
            span.viewRef.get()?.invalidate()
        }
    }

    /**
     * Builds up to five ready containers for one template, using the template cache, and appends
     * them to the shared registry under the template URL, calling the listener once for each
     * container.
     */
    fun preCreateContainer() {
        val config = first as MynaContext
        val templateInfo = second as MynaTemplatePreloadInfo
        val listener = third as PreloadListener?
        try {
            val num = templateInfo.num
            if (num <= 0) {
                return
            }
            // At most five containers are pre-created per template.
            val count = if (num > 5) 5 else num
            val renderUrl = templateInfo.url
            // A null or empty template name falls back to a key taken from the URL; with no URL it
            // stays null.
            val renderKey = templateInfo.name.let {
                if (it == null || it.length == 0) {
                    if (renderUrl != null) TemplateNames.fromUrl(renderUrl) else it
                } else {
                    it
                }
            }
            // A missing URL or key logs a warning and creates nothing.
            if (renderUrl == null || renderUrl.length == 0 || renderKey == null || renderKey.length == 0) {
                PreloadLog.warn(AwS34S2100000_14(config, renderUrl, renderKey, 4))
                return
            }
            val cache = MynaPreloader.templateCache
            val resource = cache.templates[renderUrl]
            PreloadLog.debug(AwS137S1100000_29(renderUrl, resource, 15))
            if (resource == null) {
                return
            }
            // A cached resource with no protocol also creates nothing, and nothing is logged for
            // it.
            val protocol = resource.protocol ?: return
            var index = 0
            // Each pass rebuilds the static info and the binding from the resource, so every
            // queued container has its own binding object.
            while (true) {
                val staticInfo = protocol.getUiInfo()
                val staticInfoVersion = staticInfo?.getMeta()?.version ?: ""
                val loadedDir = resource.loadTime
                val version = resource.version
                val currentResolution = resource.resolution
                val groupId = resource.groupId
                val tabId = resource.tabId
                val source = resource.source
                val staticInfoBinding = TemplateStaticInfo(
                    renderUrl,
                    renderKey,
                    staticInfoVersion,
                    loadedDir,
                    version,
                    currentResolution,
                    groupId,
                    tabId,
                    source,
                    1536,
                )
                val binding = MynaTemplateBinder.bind(config, protocol, staticInfoBinding)
                val read = MynaPreloader.containerRegistry
                val write = PreCreatedContainer(resource, binding)
                // The registry object is the lock for its map, and the per-URL queue is created on
                // first use, so concurrent preloads of the same URL add to one queue.
                synchronized(read) {
                    val item = read.containers
                    var container = item[renderUrl]
                    if (container == null) {
                        container = ContainerQueue()
                        item[renderUrl] = container
                    }
                    container.items.add(write)
                }
                PreloadLog.debug(AwS53S1000000_8(renderUrl, 19))
                // The listener gets code 0 and "success" for each container; an absent template
                // name is sent as an empty string.
                listener?.onResult(
                    0,
                    templateInfo.name ?: "",
                    templateInfo.url,
                    "success",
                )
                // The loop stops once count containers have been queued.
                index++
                if (index >= count) {
                    return
                }
            }
        } catch (error: Throwable) {
            // Any error, including one thrown by the listener, is reported to MynaMonitor and not
            // rethrown, which stops any further containers for this call.
            MynaMonitor.reportError(error, null, AppEnv.current())
        }
    }

    /**
     * Reveals contentView with a ValueAnimator from 0 to 1 over the configured duration, and
     * notifies the previous callback and the given callback before the animation starts.
     */
    fun startViewTransition() {
        val config = second as ViewTransitionState
        val group = first as ViewGroup
        val transition = third as TransitionCallback?
        if (!group.indexOfChild(config.targetView).let { it != -1 && config.targetView.isAttachedToWindow }) {
            return
        }
        config.previousCallback?.onStart()
        ViewVisibility.set(0, config.contentView)
        transition?.onStart()
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(config.duration)
        var text = ""
        // The first element of the tracking tag names the animator for tracking and falls back to
        // an empty string.
        config.trackingTag?.let {
            val first = it.first
            if (first != null) {
                text = first
            }
        }
        AnimatorTracker.track(animator, text, config.firstStart)
        // firstStart is passed to the tracker and then cleared, so only the first transition on
        // this state reports true.
        config.firstStart = false
        config.interpolator?.let(animator::setInterpolator)
        // The update listener gets the content view's measured height as it is now, before the
        // animation begins.
        animator.addUpdateListener(AUListenerS66S0201000_32(config.contentView.measuredHeight, config, transition, 9))
        animator.addListener(ALAdapterS26S0200000_32(config, transition, 17))
        animator.start()
    }

    /**
     * Prefixes the kind to the default string, so logs show which task an instance runs.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    /**
     * A kind outside 0 to 13 does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> loadEmojiFont()
            1 -> endTransitionAndRelease()
            2 -> applyBoundsUpdate()
            3 -> getBoundsOnScreenTask()
            4 -> logSubtitleLayoutSafe()
            5 -> compileRecordAudioDelayed()
            6 -> postAIGCAnimation()
            7 -> applyBeautyComposer()
            8 -> applyBeautyComposerOnSuccess()
            9 -> addLyricLoadingViewSafe()
            10 -> setTranslateForAnimationFillSafe()
            11 -> applyDrawableSafe()
            12 -> preCreateContainerSafe()
            13 -> startTransitionSafe()
            else -> return
        }
    }
}
