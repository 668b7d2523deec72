/*
 * Drives the sticker layer of one On This Day card. onCreate adds a preview layer to the sticker
 * holder, attaches a fling touch listener and restyles the text stickers whenever the current
 * style changes. onEditJump fades out the existing sticker views and advances the style store to
 * the next entry in styleOrder, which fires that observer. onEditCancelled copies each matched
 * view's geometry back into context.textStickers, then replaces the publish model's text stickers
 * with that list. All state lives in the OnThisDayStickerContext built at construction.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * OnThisDay 卡片贴纸相关逻辑.
 */
class OnThisDayStickerScene(
    private val position: Int,
    view: View,
    private val scene: Scene,
    private val media: ForwardMedia,
    val canvasWidth: Int,
    val height: Int,
    override val diContainer: DiContainer,
    onClose: () -> Unit,
) : BaseComponent2(), OnThisDayEditCallback, DiContainerOwner {

    /**
     * Built during construction, so every callback below can rely on it; it is the single holder
     * of the sticker list and the style store used here.
     */
    private val context = OnThisDayStickerContext(
        view = view, scene = scene, media = media, canvasWidth = canvasWidth, height = height,
        diContainer,
        onClose = onClose
    )

    companion object {
        const val MAX_STICKERS = 8
    }


    fun asApiComponent(): OnThisDayEditCallback = this

    /**
     * Always yields this instance; the result of asApiComponent is discarded.
     */
    override val apiComponent: ComponentMarker
        get() {
            asApiComponent()
            return this
        }

    /**
     * Runs in two phases, geometry sync first and then the publish-model overwrite, so the model
     * receives the updated positions. Only TextStickerView3 views are considered; models with no
     * matching view keep their old geometry.
     */
    override fun onEditCancelled() {
        // 将贴纸视图当前的位置、尺寸与旋转写回文本贴纸数据
        context.sceneStateHolder.views().forEach { view ->
            if (view is TextStickerView3) {
                // A view is paired with a model by comparing the text obtained through
                // DynamicInvoker with model.textStr. The first model with equal text wins, so
                // several views with the same text all write into that first model.
                context.textStickers.forEachIndexed { index, model ->
                    if (DynamicInvoker.invoke(
                            view,
                            InvokeTarget(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0EJ4beGbBtQ9pEd6MSGbtBLdTsrdFCoCBjIwxxLU1WoPUtl8VpeOeBVb5Bjqkmv4G9u+x/sYqddIVCuLBZlkFriNP/0GW+hmSghxMfw==",
                                null
                            )
                        ).toString() == model.textStr
                    ) {
                        context.textStickers.getOrNull(index)?.let { textStickerModel ->
                            val baseStickerModel: BaseStickerModel = textStickerModel.baseStickerModel
                            // Left and top are the view's layout position and rotation is its
                            // current rotation; centre, translation and scale are carried over
                            // from the old model.
                            val width = view.width
                            val height = view.height
                            val left = view.left
                            val top = view.top
                            val containerWidth = context.canvasWidth
                            val containerHeight = context.height
                            val rotation = view.rotation
                            // The list entry is replaced with a copy rather than mutated. Only
                            // left, top, width, height, container width, container height and
                            // rotation change; every other field passes through unchanged. The
                            // container size is the context's canvas size: a 1080 by 1920 canvas
                            // gives containerWidth 1080 and containerHeight 1920.
                            ListProtector.set(
                                context.textStickers, index,
                                textStickerModel.copy(
                                    baseStickerModel.copy(
                                        baseStickerModel.id, baseStickerModel.zIndex,
                                        baseStickerModel.type, left, top, baseStickerModel.centerX,
                                        baseStickerModel.centerY, width, height, baseStickerModel.containerLeft,
                                        baseStickerModel.containerTop, containerWidth, containerHeight,
                                        baseStickerModel.mediaWidth, baseStickerModel.mediaHeight,
                                        baseStickerModel.isEmbed, baseStickerModel.compilePath,
                                        baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                                        baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                                        baseStickerModel.translateX, baseStickerModel.translateY,
                                        baseStickerModel.scale, rotation,
                                        baseStickerModel.startTime, baseStickerModel.endTime,
                                        baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
                                        baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                                        baseStickerModel.highlightState, baseStickerModel.stickerSource,
                                        baseStickerModel.keyframes, baseStickerModel.enableNLEChange
                                    ), textStickerModel.uuid,
                                    textStickerModel.richContent, textStickerModel.textStr,
                                    textStickerModel.textStrWithLineBreak, textStickerModel.mode,
                                    textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra,
                                    textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable,
                                    textStickerModel.enableGesture, textStickerModel.visible,
                                    textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo,
                                    textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel,
                                    textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag,
                                    textStickerModel.filterSelected, textStickerModel.cacheWords,
                                    textStickerModel.clipStart, textStickerModel.clipEnd,
                                    textStickerModel.sourceType, textStickerModel.textMotionModel,
                                    textStickerModel.textTemplateModel, textStickerModel.isManualEdited,
                                    textStickerModel.mentionList, textStickerModel.hashtagList,
                                    textStickerModel.isDMTextSticker, textStickerModel.wasGuide,
                                    textStickerModel.captionTemplateModel, textStickerModel.textStyle,
                                    textStickerModel.textEventTracking, textStickerModel.editViewUIState,
                                    textStickerModel.businessSource, textStickerModel.streakTextStyleModel,
                                    textStickerModel.autoLineBreak, textStickerModel.forceEffectRender,
                                    textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas,
                                    textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize,
                                    textStickerModel.compatModel
                                )
                            )
                        }
                        // Labelled with the outer forEach, this ends the model scan for this view
                        // after its first match and moves on to the next view.
                        return@forEach
                    }
                }
            }
        }
        // 将当前文本样式写入发布模型
        context.model.creativeModel.onThisDayData.textStyle =
            context.styleStore.currentStyle.value.index
        // 用当前文本贴纸替换发布模型中的文本贴纸
        context.model.creativeModel.stickerModel.textStickerModels.apply {
            // clear followed by addAll leaves the publish list equal to context.textStickers, in
            // the same order; an empty textStickers empties it.
            clear()
            addAll(context.textStickers)
        }
    }

    /**
     * Order matters: the old views are tagged before the style changes, so the fade-in pass below
     * can skip them.
     */
    override fun onEditJump() {
        val context = context

        // 标记并淡出当前的贴纸视图
        context.sceneStateHolder.views().forEach { view ->
            if (view.getTag(R.id.p05) != "view_will_remove") {
                view.setTag(R.id.p05, "view_will_remove")
                val animate = view.animate()
                    .alpha(0f)
                    .scaleX(0.9f).scaleY(0.9f)
                    .setDuration(200)
                    .withEndAction(Runnable {
                        // Removal waits for the 200 ms fade to end; until then the view stays in
                        // the holder, which is why the tag is needed.
                        context.sceneStateHolder.removeView(view)
                    })
                animate.start()
            }
        }

        // 切换字体样式
        val styleStore = context.styleStore
        val currentStyleIndex = styleStore.currentStyle.value.index
        // A style index of -1 means no style has been chosen yet, so nothing switches. A non-empty
        // styleOrder keeps the modulo below from dividing by zero.
        if (currentStyleIndex != -1 && styleStore.styleOrder.isNotEmpty()) {
            styleStore.sceneHost.styleSwitchEvent.emit(Unit)
            // currentIndex wraps through styleOrder. With order [1, 2, 3, 0] and currentIndex 3,
            // nextIndex is 4 and 4 % 4 is 0, so style 1 is selected; from the initial -1 it
            // becomes 0.
            val nextIndex = styleStore.currentIndex + 1
            styleStore.currentIndex =
                if (styleStore.styleOrder.isNotEmpty()) nextIndex % styleStore.styleOrder.size else -1
            // Font and style states both receive the styleOrder value at the new position, not the
            // position itself. Because styleState is the same object as currentStyle, this update
            // reaches the restyling observer set up in onCreate.
            styleStore.fontState.update({ SelectionIndex(styleStore.styleOrder[styleStore.currentIndex]) }, true)
            styleStore.styleState.update({ SelectionIndex(styleStore.styleOrder[styleStore.currentIndex]) }, true)
        }

        // 显示新样式文本贴纸
        context.sceneStateHolder.views().forEach { view ->
            if (view.getTag(R.id.p05) != "view_will_remove") {
                view.alpha = 0f
                view.scaleX = 0.9f
                view.scaleY = 0.9f

                val animate = view.animate()
                    .alpha(1f)
                    .scaleX(1f).scaleY(1f)
                    .setDuration(200)

                animate.start()
            }
        }

    }

    /**
     * Layer setup, touch handling and the style observer are installed here once. textStickers is
     * read each time the style changes, so later edits to that list are picked up.
     */
    override fun onCreate() {
        super.onCreate()
        val context = context
        // Without a host activity no layer is added, but the touch listener and the style observer
        // are still set up.
        findHostActivity(context.view.context)?.let { activity ->
            context.sceneStateHolder.addLayer(
                StickerLayerConfig(
                    mode = EditMode5.PREVIEW,
                    container = context.container,
                    containerPosition = ContainerPosition(
                        width = context.canvasWidth,
                        height = context.height
                    ),
                    activity,
                    stickerSelected = { },
                    stickerUnselected = { },
                    scene = context.scene
                )
            )
        }
        // The listener receives the whole context, so it works on the same stickers and style
        // store as this scene.
        context.container.setOnTouchListener(FlingTouchListener(context))


        context.styleStore.currentStyle
            .stateFor(StateKey3)
            .observe(context.scene, Lifecycle.State.CREATED) {
                // The emitted value is the style: 0 selects the plain style and any other value
                // the background style. DM text stickers are never touched; every other sticker
                // gets auto line breaks and is marked as manually edited.
                val style = it.value
                context.textStickers.forEach { textStickerModel ->
                    if (!textStickerModel.isDMTextSticker) {
                        textStickerModel.autoLineBreak = true
                        // Non-zero styles take the TEXT_BACKGROUND_COLOR_ALL mode. The mention
                        // sticker takes the first TEXT_COLOR entry's color, or null if that list
                        // is empty; all others take the last entry, and last() throws on an empty
                        // list. getValue throws if the key is missing.
                        if (style != 0) {
                            textStickerModel.mode =
                                onThisDayArgbStyleFontMap[OnThisDayArgbStyle.TEXT_BACKGROUND_COLOR_ALL]
                            if (textStickerModel.uuid == MENTION_STICKER_UUID) {
                                textStickerModel.color =
                                    onThisDayArgbStyleFontMap.getValue(OnThisDayArgbStyle.TEXT_COLOR)
                                        .firstOrNull()?.textColor
                            } else {
                                textStickerModel.color =
                                    onThisDayArgbStyleFontMap.getValue(OnThisDayArgbStyle.TEXT_COLOR)
                                        .last().textColor
                            }
                        } else {
                            // Style 0 resets the mode to 0 and uses the first TEXT_COLOR entry's
                            // color.
                            textStickerModel.mode = 0
                            textStickerModel.color =
                                onThisDayArgbStyleFontMap.getValue(OnThisDayArgbStyle.TEXT_COLOR)
                                    .first().textColor
                        }
                        textStickerModel.isManualEdited = true
                    }
                }
            }
    }
}
