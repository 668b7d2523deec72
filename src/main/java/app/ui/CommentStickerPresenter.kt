/*
 * Connects a comment sticker's model to its view and gesture handling within a sticker scene.
 * Scene objects are fetched lazily from the host's scene context: the scene callbacks tell the
 * record scene apart from other modes, and an observable repository holds the CommentStickerModel.
 * Alpha and visibility changes are written to both the base store and this repository. In the
 * record scene the sticker starts partially transparent, uses restricted gestures and, on detach,
 * is repositioned relative to the container's center.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel

class CommentStickerPresenter(
    context: Context,
    val containerLayout: FrameLayout,
    val commentStickerModel: CommentStickerModel,
    val sceneHost: StickerConfig,
    val lc: LifecycleOwner,
    val stickerType: StickerGestureConfig
) : BaseStickerPresenter2(context, commentStickerModel.baseStickerModel, sceneHost, lc, stickerType) {

    val context17 = context

    /**
     * The !! makes a scene without these callbacks fail on first access.
     */
    private val lazyCommentSticker = LazyFactory2.create {
        sceneHost.getSceneContext().getVo(StickerCallbacks17::class.java)!!
    }
    /**
     * This is an unchecked cast: the scene's state object is assumed to hold CommentStickerModel
     * values.
     */
    private val stickerRepo = LazyFactory2.create {
        sceneHost.getSceneContext().getVo(ObservableState3::class.java) as
                ObservableState3<CommentStickerModel>
    }
    private val stickerView = LazyFactory2.create {
        CommentStickerView(context)
    }

    /**
     * This block runs after the lazy holders above are set up, so setAlpha can reach the
     * repository from here.
     */
    init {
        attachLayout(containerLayout)
        if (lazyCommentSticker.value.stickerSceneType == EditorMode3.RECORD) {
            setAlpha(0.3137255f)
        } else {
            setAlpha(1.0f)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner? = lc

    override fun getConfigSnapshot(): StickerConfig = sceneHost

    override fun getStickerView(): View = stickerView.value

    /**
     * The repository, not the base store, is the source of the full model.
     */
    override fun getStickerModel(): StickerModel {
        return getStickerRepo().value
    }

    fun getStickerRepo(): ObservableState3<CommentStickerModel> = stickerRepo.value

    /**
     * Record scenes get a restricted gesture listener built on the base store and sticker type.
     * Other scenes keep the base behavior.
     */
    override fun createInteractionState(): StickerState {
        return if (lazyCommentSticker.value.stickerSceneType == EditorMode3.RECORD) {
            RestrictedStickerGestureListener(this, getStickerStore(), stickerType)
        } else {
            super.createInteractionState()
        }
    }

    /**
     * Only the record scene acts here; other scene types leave the model unchanged.
     */
    override fun onDetached() {
        val centerX = (containerLayout.left + containerLayout.right) / 2
        val centerY = (containerLayout.top + containerLayout.bottom) / 2
        val center = Point(centerX, centerY)
        when (lazyCommentSticker.value.stickerSceneType) {
            EditorMode3.RECORD -> {
                val view = getStickerView()
                val sticker = getStickerRepo().value
                // Measures the view at an exact width of 200 dp in pixels, so measuredWidth and
                // measuredHeight are known before the offsets are computed.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        DimensionUtils2.roundPx(DpConverter2.dpToPx(200)),
                        View.MeasureSpec.EXACTLY
                    ),
                    -2
                )
                // Fall back to the sticker container's center while the layout has no position
                val anchorX =
                    if (center.x > 0) center.x else sticker.baseStickerModel.containerLeft + sticker.baseStickerModel.containerWidth / 2
                val anchorY =
                    if (center.y > 0) center.y else sticker.baseStickerModel.containerTop + sticker.baseStickerModel.containerHeight / 2
                // The horizontal offset is mirrored in right-to-left layouts
                val horizontalOffset = if (RtlUtils4.isRtl(context17)) -1 else 1
                // Example: horizontalOffset 32, measured width 200 and anchorX 540 give dx = 32 +
                // 100 - 540 = -408, or 408 in right-to-left layouts.
                val dx =
                    (CommentStickerView.horizontalOffset + view.measuredWidth / 2 - anchorX) * horizontalOffset
                // dy is never mirrored. For example, verticalOffset 150, measured height 100 and
                // anchorY 960 give 150 + 50 - 960 = -760.
                val dy = CommentStickerView.verticalOffset + view.measuredHeight / 2 - anchorY
                val base = sticker.baseStickerModel
                // Rebuilds the model with only the dx and dy values replaced in the base model and
                // the fourth comment-model argument set to true. Passing it through
                // onStickerChanged stores it in the repository and hands the base model to
                // updateSticker.
                onStickerChanged(
                    sticker.copy(
                        base.copy(
                            base.id,
                            base.zIndex,
                            base.type,
                            base.left,
                            base.top,
                            base.centerX,
                            base.centerY,
                            base.width,
                            base.height,
                            base.containerLeft,
                            base.containerTop,
                            base.containerWidth,
                            base.containerHeight,
                            base.mediaWidth,
                            base.mediaHeight,
                            base.isEmbed,
                            base.compilePath,
                            base.centerXInVideo,
                            base.centerYInVideo,
                            base.widthInVideo,
                            base.heightInVideo,
                            dx.toFloat(),
                            dy.toFloat(),
                            base.scale,
                            base.rotation,
                            base.startTime,
                            base.endTime,
                            base.isManuallyClipped,
                            base.uiStartTime,
                            base.uiEndTime,
                            base.visible,
                            base.alpha,
                            base.highlightState,
                            base.stickerSource,
                            base.keyframes,
                            base.enableNLEChange
                        ),
                        sticker.commentStickerModel,
                        sticker.alpha,
                        true,
                        sticker.isCommentDeleted
                    )
                )
            }
            else -> {
            }
        }
    }

    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        // Models of any other type reach only the base implementation.
        if (sticker is CommentStickerModel) {
            getStickerRepo().update({ sticker }, true)
            updateSticker(sticker.baseStickerModel)
        }
    }

    override fun bindSticker(sticker: BaseStickerModel) {
        // Replaces only the base model inside the stored comment model.
        getStickerRepo().update({ copy(baseStickerModel = sticker) }, true)
    }

    override fun setAlpha(value: Float) {
        // Alpha is written to both the base store and the repository, so readers of either see the
        // same value.
        getStickerStore().update({ copy(alpha = value) }, true)
        getStickerRepo().update({ copy(alpha = value) }, true)
    }

    override fun setVisible(isVisible: Boolean) {
        getStickerStore().update({ copy(visible = isVisible) }, true)
        getStickerRepo().update({ copy(visible = isVisible) }, true)
    }

}
