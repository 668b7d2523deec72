/*
 * A Scene acting as a bottom panel that builds a delete overlay view and forwards hide, dismiss,
 * delete-rect and tray-drag calls to it. Every forwarding member dereferences stickerView with !!,
 * so onCreateView must already have produced a view. onActivityCreated links hide() to the sticker
 * API, either when it is registered or through a callback. In legacy mode, dismissal travels
 * through a LiveData signal that onCreateView subscribes to.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EditStickerScene3(
    override val diContainer: DiContainer,
    private val isLegacy: Boolean,
) : Scene(), BottomPanel, DiContainerOwner {

    private val editStickerApi: EditStickerApi by DiProvider.inject(diContainer, EditStickerApi::class.java, null)
    /**
     * Stays null until onCreateView, and stays null when the context is null and the animated
     * variant is off; forwarding calls then throw.
     */
    private var stickerView: DeleteOverlayView? = null

    override val deleteRect: Rect? get() = stickerView!!.deleteRect

    /**
     * Lazy, so the LiveData is created on first use, either the observe call in onCreateView or
     * the legacy dismiss path.
     */
    private val hideSignal = lazy { MutableLiveData<Unit>() }
    private val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    override fun hide() {
        stickerView!!.hide()
    }

    override fun dismissStickerView() {
        // Legacy mode emits Unit instead of acting directly, and the observer registered in
        // onCreateView then calls hide().
        if (isLegacy) {
            hideSignal.value.value = Unit
        } else {
            stickerView!!.updateTopMargin()
        }
    }

    /**
     * The view decides the returned tray Y from the current and starting touch positions and the
     * allowed drag directions.
     */
    override fun computeTrayY(touchY: Int, startY: Int, allowUpDrag: Boolean, allowDownDrag: Boolean): Int {
        return stickerView!!.handleTouchState(touchY, startY, allowUpDrag, allowDownDrag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first two branches behave the same, deferring hide() until EditStickerApi is
        // registered. The fallback looks up an existing instance, and if none is found no callback
        // is set.
        when {
            SettingsHolderD8.isEnabled -> diContainer.get(ComponentRegistry4::class.java, null)
                .whenRegistered(EditStickerApi::class.java) { hide() }
            CanvasHelper.isEditorProEnabled(model) -> diContainer.get(ComponentRegistry4::class.java, null)
                .whenRegistered(EditStickerApi::class.java) { hide() }
            else -> {
                val stickerApi = diContainer.find(null, EditStickerApi::class.java) as EditStickerApi?
                stickerApi?.registerCallback { hide() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ctx = requireSceneContext()
        stickerView = when {
            // Full-screen params anchored bottom-centre, with a bottom margin of 8 on small
            // screens or 56 otherwise, passed through DpConverter2 and then DimensionUtils2. This
            // branch does not check ctx for null.
            DeviceFlags3.isAnimatedDeleteEnabled() ->
                AnimatedDeleteOverlayView(ctx).also { view ->
                    val layout = FrameLayout.LayoutParams(ScreenParams.width, ScreenParams.height).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        bottomMargin = DimensionUtils2.toPxValue(
                            DpConverter2.toDpValue(if (ScreenWidthHelper.isSmallScreen(ctx)) 8 else 56))
                    }
                    ViewAttachTracker.track(view)
                    view.layoutParams = layout
                }
            // With no context there is no view, so onCreateView returns null.
            ctx == null -> null
            else -> DeleteOverlayView(ctx).also { view ->
                val size = DisplayUtils.dpToPx(72f, ctx).toInt()
                val layout = FrameLayout.LayoutParams(size, size).apply {
                    topMargin = ScreenUtils.getStatusBarHeight(ctx)
                }
                ViewAttachTracker.track(view)
                view.layoutParams = layout
                // Gravity is set on the same params object after the first assignment, so the
                // params are assigned again for the view to pick up top-centre gravity.
                layout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                ViewAttachTracker.track(view)
                view.layoutParams = layout
            }
        }

        // The offset is applied only when the model needs it; the !! requires a view to have been
        // built.
        if (MusicLayoutUtils.needsYOffset(model)) {
            stickerView!!.containerYOffset = EditLayoutUtils.containerYOffset()
        }

        // The observer is bound to this scene's lifecycle, so emissions reach hide() only while
        // the scene is active.
        hideSignal.value.observe(this) { hide() }
        return stickerView
    }
}
