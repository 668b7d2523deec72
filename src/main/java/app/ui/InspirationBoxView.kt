/*
 * Draws rounded outlines over a text sticker and handles taps on them: one outline around the main
 * template box, and while editing, one around the selected sub template. The boxes come from a
 * TextStickerTemplateBounds attached through setSelectionManager, which also registers
 * selectionListener on it. onDetachedFromWindow removes that listener, drops the bounds and leaves
 * editing mode. onDraw and onTouchEvent both ask the bounds for rectangles at scale 1 and the
 * current view size, so drawn and tapped boxes agree. isEditing picks the main box paint and
 * decides whether a tap can change the selected sub template.
 */
package app.ui

import Y.ARunnableS74S0200000_8
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * config is read only for touchEnabled, which gates all touch handling.
 */
class InspirationBoxView(
    context: Context,
    val config: TextStickerEditPresenter2
) : View(context) {

    /**
     * Supplies the colors, widths, dash pattern, shadow and corner values that the three paints
     * are built from.
     */
    val textStyle = TextStickerStyle(context)
    /**
     * While null, onDraw draws nothing and onTouchEvent falls back to default View handling.
     */
    var templateBounds: TextStickerTemplateBounds? = null
    var isEditing: Boolean = false

    /**
     * Dashed stroke for the main box outside editing; the shadow is added only when drawBackground
     * is set.
     */
    val mainPaint = Paint().apply {
        color = textStyle.strokeColor
        style = Paint.Style.STROKE
        strokeWidth = textStyle.strokeWidth
        isAntiAlias = true

        pathEffect = DashPathEffect(textStyle.dashPattern, 0f)

        if (textStyle.drawBackground) {
            setShadowLayer(
                textStyle.shadowRadius,
                0f,
                textStyle.shadowOffsetY,
                textStyle.alphaMask
            )
        }
    }

    /**
     * Solid stroke with no path effect, used for the main box while editing.
     */
    val editingPaint = Paint().apply {
        color = textStyle.editingStrokeColor
        style = Paint.Style.STROKE
        strokeWidth = textStyle.editingStrokeWidth
        isAntiAlias = true

        if (textStyle.drawBackground) {
            setShadowLayer(
                textStyle.shadowRadius,
                0f,
                textStyle.shadowOffsetY,
                textStyle.alphaMask
            )
        }
    }

    /**
     * Stroke for the selected sub template box, colored from backgroundColor rather than a stroke
     * color.
     */
    val previewPaint = Paint().apply {
        color = textStyle.backgroundColor
        style = Paint.Style.STROKE
        strokeWidth = textStyle.backgroundStroke
        isAntiAlias = true

        if (textStyle.drawBackground) {
            setShadowLayer(
                textStyle.shadowRadius,
                0f,
                textStyle.shadowOffsetY,
                textStyle.alphaMask
            )
        }
    }

    /**
     * Scratch rectangle reused by both the main and sub passes, so each pass sets it before use
     * instead of allocating per frame.
     */
    val rectBounds = RectF()

    /**
     * Sub box corners use paddingHorizontal, not cornerRadius.
     */
    private val cornerRadius: Float
        get() = textStyle.paddingHorizontal

    private val mainCornerRadius: Float
        get() = textStyle.cornerRadius

    init {
        // A software layer lets the shadow layers on the round-rect strokes render on platform
        // versions whose hardware pipeline ignores shadows on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed before the reference is cleared, so the old bounds stop calling
        // into a detached view; after reattaching, setSelectionManager must be called again.
        templateBounds?.selectionListeners?.remove(selectionListener)
        templateBounds = null
        isEditing = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val manager = templateBounds ?: return
        
        val currentScale = getCurrentScale()

        val mainBounds = manager.getMainBounds(currentScale, width, height)
        if (mainBounds != null) {
            TextTruncator.truncateText("inspiration", "drawMainTemplateBorder")
            // Skips empty boxes and boxes lying wholly outside the view.
            if (
                mainBounds.width() > 0 &&
                mainBounds.height() > 0 &&
                RectF.intersects(
                    mainBounds,
                    RectF(0f, 0f, width.toFloat(), height.toFloat())
                )
            ) {
                rectBounds.set(mainBounds)
                // Insetting by half the stroke keeps the stroke inside the box, and clipping to
                // the view shrunk by the same amount keeps it from being cut at the edges. With
                // stroke 4, box (0,0,100,50) and view 80 wide, the result is (2,2,78,48).
                val offset = mainPaint.strokeWidth / 2
                rectBounds.inset(offset, offset)
                rectBounds.intersect(
                    offset, offset, width - offset, height - offset
                )

                // Insetting can empty the rectangle: a box 3 wide with stroke 4 ends up -1 wide,
                // so nothing is drawn.
                if (rectBounds.width() > 0 && rectBounds.height() > 0) {
                    if (isEditing) {
                        canvas.drawRoundRect(
                            rectBounds,
                            mainCornerRadius,
                            mainCornerRadius,
                            editingPaint
                        )
                    } else {
                        canvas.drawRoundRect(
                            rectBounds,
                            mainCornerRadius,
                            mainCornerRadius,
                            mainPaint
                        )
                    }
                }
            }

        }

        // Only the sub template whose id equals the selected slot index is outlined.
        if (isEditing) {
            val subTemplates =
                manager.stickerModel?.compatModel?.subTemplates ?: emptyList<SubTemplateInfo>()
            val currentSelectedId = manager.getSelectedSlotIndex()
            TextTruncator.truncateText(
                "inspiration-boundingbox",
                "drawSubTemplateBorders, currentSelectedId: $currentSelectedId size: ${subTemplates.size} subTemplates: $subTemplates"
            )
            val width = width
            val height = height

            val currentScale = getCurrentScale()


            subTemplates.forEach { subTemplate ->
                val id = subTemplate.id
                // Null ids and unselected ids are skipped; if no id matches, no sub box is drawn.
                if (id == null || id != currentSelectedId) return@forEach

                val subBounds = manager.getSubBounds(currentScale, id, width, height)
                if (subBounds != null) {
                    if (subBounds.width() > 0 && subBounds.height() > 0) {
                        rectBounds.set(subBounds)
                        // Sub boxes are inset by half the stroke but, unlike the main box, not
                        // clipped to the view.
                        val offset = previewPaint.strokeWidth / 2
                        rectBounds.inset(offset, offset)

                        if (rectBounds.width() > 0 && rectBounds.height() > 0) {
                            canvas.drawRoundRect(
                                rectBounds,
                                cornerRadius,
                                cornerRadius,
                                previewPaint
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val currentEvent = event ?: return super.onTouchEvent(event)
        // Returns false without calling super, so the view does not consume any event while touch
        // is disabled.
        if (!config.touchEnabled) {
            return false
        }
        val manager = templateBounds ?: return super.onTouchEvent(event)
        val width = width
        val height = height
        // Only ACTION_DOWN is hit-tested; every other action goes to the default handling.
        if (currentEvent.action == MotionEvent.ACTION_DOWN) {
            val clickX = currentEvent.x
            val clickY = currentEvent.y
            val currentScale = getCurrentScale()

            val subTemplates =
                manager.stickerModel?.compatModel?.subTemplates ?: emptyList<SubTemplateInfo>()
            // The first sub template whose box contains the touch point wins, even if its id is null.
            var templateId: Int? = null
            for (subTemplate in subTemplates) {
                // A null id is looked up as 0. If that box contains the point, templateId stays
                // null, the loop stops, and the tap falls through to the main box check.
                val subBounds = manager.getSubBounds(currentScale, subTemplate.id ?: 0, width, height)
                if (subBounds?.contains(clickX, clickY) == true) {
                    templateId = subTemplate.id
                    break
                }
            }
            if (templateId != null) {
                if (isEditing) {
                    TextTruncator.truncateText(
                        "inspiration-click",
                        "onTouch, click on sub bounding box in editing mode, id: $templateId"
                    )
                    val selectedId = manager.getSelectedSlotIndex()
                    // Tapping the already selected box, or a negative id, changes nothing, but the
                    // tap is still consumed and the view redrawn.
                    if (selectedId != templateId && templateId >= 0) {
                        TextTruncator.truncateText(
                            "inspiration-boundingbox",
                            "selection selectTemplate templateId: $templateId"
                        )

                        manager.getSelectedSlotIndex()
                        val model = manager.stickerModel
                        if (model != null) {
                            val compatModel = model.compatModel
                            // Every field is copied unchanged except selectedSubTemplateId, so
                            // only the selection changes on the stored model.
                            model.compatModel = compatModel.copy(
                                isFromPugcTemplate = compatModel.isFromPugcTemplate,
                                memeSoundMusicId = compatModel.memeSoundMusicId,
                                memeSoundBgmUuid = compatModel.memeSoundBgmUuid,
                                oriTextStrWithBreak = compatModel.oriTextStrWithBreak,
                                oriTextStr = compatModel.oriTextStr,
                                capitalizationState = compatModel.capitalizationState,
                                showPunctuation = compatModel.showPunctuation,
                                mixStudioTextWidth = compatModel.mixStudioTextWidth,
                                isUsedPovTheme = compatModel.isUsedPovTheme,
                                selectPovText = compatModel.selectPovText,
                                textHint = compatModel.textHint,
                                hintColor = compatModel.hintColor,
                                selectedSubTemplateId = templateId,
                                subTemplates = compatModel.subTemplates,
                                groupTemplatePreviewBoundWidth = compatModel.groupTemplatePreviewBoundWidth,
                                minFontSize = compatModel.minFontSize,
                                atomAnimations = compatModel.atomAnimations,
                                stickerAnimation = compatModel.stickerAnimation,
                                richContentDependRes = compatModel.richContentDependRes,
                                anchor = compatModel.anchor
                            )
                        }
                        // The runnable, built from the bounds and templateId, runs on the main
                        // looper after this touch call returns, not during it.
                        val handler = BPEAHandler(Looper.getMainLooper())
                        ViewUtils5.postRunnable(
                            handler,
                            ARunnableS74S0200000_8(
                                manager,
                                templateId,
                                51
                            )
                        )
                    }
                    // Triggers onDraw so the outline follows the selection.
                    invalidate()
                    return true
                } else {
                    TextTruncator.truncateText(
                        "inspiration-click",
                        "onTouch, click on sub bounding box in preview mode, id: $templateId"
                    )
                    // Preview mode consumes the tap without changing the selection or redrawing.
                    return true
                }
            }

            // Reached only when no sub box matched. A hit consumes the tap in either mode,
            // although the log text says editing.
            val mainBounds = manager.getMainBounds(currentScale, width, height)
            if (mainBounds != null) {
                if (mainBounds.contains(clickX, clickY)) {
                    TextTruncator.truncateText(
                        "inspiration-click",
                        "onTouch, click on main bounding box in editing mode"
                    )
                    invalidate()
                    return true
                }
            }
        }
        // Covers misses and non-down actions.
        return super.onTouchEvent(event)
    }

    /**
     * Must stay the same instance, because it is both added to and removed from the bounds'
     * selectionListeners.
     */
    val selectionListener = AwS570S0100000_8(this, 924)

    /**
     * The scale is fixed at 1, so every bounds query uses unscaled coordinates.
     */
    private fun InspirationBoxView.getCurrentScale(): Float {
        return 1f
    }

    /**
     * The listener is unregistered from any previous bounds first, so only the current one keeps
     * it; this call does not invalidate, so the next frame decides when the new boxes show.
     */
    fun setSelectionManager(manager: TextStickerTemplateBounds) {
        templateBounds?.selectionListeners?.remove(selectionListener)

        templateBounds = manager
        manager.selectionListeners.add(selectionListener)
    }

}
