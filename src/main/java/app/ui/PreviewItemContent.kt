/*
 * Composes one preview item as a Compose-style group function driven by explicit Composer calls.
 * It first turns the container constraints and the item's known pixel size into packed
 * width/height Longs. From those and the source bounds it derives a center-crop rect, a
 * scale-and-offset pair and a fill ratio, then wraps measureScope, flagState and alphaState in
 * derived states. All of these feed a box node that carries drag, layer and pointer handling,
 * hosts TappableBox with the content lambda and, for videos only, a nested overlay node. The
 * player, view, progress and overlay-height holders are remembered here once and shared by the
 * content lambda, the tap handler and the overlay callbacks. Every startReplaceGroup must meet its
 * endReplaceGroup, and every node start must meet its endNode in nesting order.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.compose2.DrawHost
import app.layout.BoxPolicies
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS0S0000102_23
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.jvm.internal.AwS26S0100001_1
import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS585S0100000_23

/**
 * Content of one preview item: sizes it from its container, moves it from its source bounds
 * and, for videos, lays a view over it.
 */
class PreviewItemContent(
    val measureScope: PreviewImageState,
    val item: TakoContentPreviewItem,
    val sourceRect: FloatRect2?,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val dragState: PreviewDragState,
    val coroutineScope: CoroutineContextHolder,
    val imageSizes: Map<String, Constraints2>,
    val videoSizes: Map<String, Constraints2>,
    val sourceRectState: MutableValueHolder<FloatRect2?>,
    val focusRectState: MutableValueHolder<FloatRect2?>,
    val alphaState: ValueHolder2<Float>,
    val contentSlot: FeedItemRef2,
    val index: Int,
    val onClick: Function0<Unit>,
    val widthState: ValueHolder2<Float>,
    val offsetState: ValueHolder2<Float>,
) : LambdaBase(3), ThreeArgCallback {

    /**
     * p1 is the sized box scope, p2 the composer and p3 the changed-flags Int. The result is
     * always Unit, because the work is done through composer side effects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as SizedBoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the caller's flags carry nothing in the bits masked by 6, the scope is compared
        // here, adding 4 if it changed and 2 if not. Flags the caller already set are kept
        // unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs both of these: the masked flags must equal 18, with the scope reported
        // unchanged, and the composer must allow skipping. Otherwise the whole body is re-run.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Density is read from the composition locals, so a density change reaches every px/dp
            // conversion below through the changed() checks.
            val density = composer.consume(UiLocals.density) as PointerDensityScope
            val maxWidth = scope.maxWidth()
            val maxHeight = scope.maxHeight()
            composer.startReplaceGroup(-1746271574)
            // The container size is recomputed only when maxWidth, maxHeight or density changes.
            // Otherwise the remembered Constraints2 is reused.
            val containerInvalid = composer.changed(maxWidth) or composer.changed(maxHeight) or composer.changed(density)
            var containerSlot = composer.rememberedValue()
            if (containerInvalid || containerSlot == ComposerDefaults.Empty) {
                val widthPx = density.toPx(scope.maxWidth())
                val heightPx = density.toPx(scope.maxHeight())
                // No mask is needed on the width, because shifting left by 32 drops any upper
                // bits. For example, 1080px by 1920px puts the raw bits of 1080f in the high half
                // and those of 1920f in the low half.
                val widthBits = widthPx.toRawBits().toLong()
                // Width in the high 32 bits, height in the low 32 bits.
                val packed = (heightPx.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                containerSlot = Constraints2(packed)
                composer.updateRememberedValue(containerSlot)
            }
            val containerSize = (containerSlot as Constraints2).packedValue
            composer.endReplaceGroup()
            // The size maps themselves are never compared. The progress counter's intValue,
            // together with item identity, is the only signal that makes the item size be looked
            // up again.
            val sizeVersion = (measureScope.progressCounter as ProgressCounter).intValue
            composer.startReplaceGroup(-1633490746)
            val itemChanged = composer.changed(item)
            val itemSizeInvalid = composer.changed(sizeVersion) or itemChanged
            val previewItem = item
            val imageSizeMap = imageSizes
            val videoSizeMap = videoSizes
            var itemSizeSlot = composer.rememberedValue()
            if (itemSizeInvalid || itemSizeSlot == ComposerDefaults.Empty) {
                val packed: Long
                // Unknown sizes fall back to 1080 x 1920.
                if (previewItem is TakoContentPreviewItem.Image) {
                    val knownSize = imageSizeMap[previewItem.itemUUID]
                    packed = knownSize?.packedValue ?: ((1080.0f.toRawBits().toLong() shl 32) or (1920.0f.toRawBits().toLong() and 0xffffffffL))
                } else {
                    // An item that is neither Image nor Video throws NoWhenBranchException, so new
                    // item kinds need a branch here.
                    if (previewItem !is TakoContentPreviewItem.Video) {
                        throw NoWhenBranchException()
                    }
                    val knownSize = videoSizeMap[previewItem.itemUUID]
                    packed = knownSize?.packedValue ?: ((1080.0f.toRawBits().toLong() shl 32) or (1920.0f.toRawBits().toLong() and 0xffffffffL))
                }
                itemSizeSlot = Constraints2(packed)
                composer.updateRememberedValue(itemSizeSlot)
            }
            val itemSize = (itemSizeSlot as Constraints2).packedValue
            composer.endReplaceGroup()
            val currentSourceRect = PreviewComposables.readState(sourceRectState)
            // The packed item size is wrapped so it can serve as an effect key next to the current
            // source rect.
            val itemSizeKey = Constraints2(itemSize)
            composer.startReplaceGroup(-1746271574)
            val itemSizeChanged = composer.changed(itemSize)
            val sourceState = sourceRectState
            val focusState = focusRectState
            var boundsUpdaterSlot = composer.rememberedValue()
            // The bounds updater captures itemSize, so it must be rebuilt whenever the size
            // changes. The two holder references it also captures are not keys.
            if (itemSizeChanged || boundsUpdaterSlot == ComposerDefaults.Empty) {
                boundsUpdaterSlot = MultiImagePreviewBoundsUpdater(itemSize, sourceState, focusState, null)
                composer.updateRememberedValue(boundsUpdaterSlot)
            }
            val boundsUpdater = boundsUpdaterSlot as Function2<*, *, *>
            composer.endReplaceGroup()
            // boundsUpdater is handed to EffectRunner2 with the current value of sourceRectState
            // and the item size as its two keys.
            EffectRunner2.launchedEffectWithTwoKeys(currentSourceRect, itemSizeKey, boundsUpdater, composer)
            composer.startReplaceGroup(-1633490746)
            // The fit rect depends only on the sourceRect parameter and the item size. It is null
            // whenever sourceRect is null.
            val fitRectInvalid = composer.changed(sourceRect) or composer.changed(itemSize)
            val startRect = sourceRect
            var fitRectSlot = composer.rememberedValue()
            if (fitRectInvalid || fitRectSlot == ComposerDefaults.Empty) {
                val fitRect: FloatRect2?
                if (startRect != null) {
                    // The high and low 32 bits of itemSize are unpacked back into width and height
                    // floats. Those are fitted into the source rect's width and height with
                    // CENTER_CROP.
                    val fitResult = PreviewComposables.computeFitRect(
                        Float.fromBits((itemSize shr 32).toInt()),
                        Float.fromBits((itemSize and 0xffffffffL).toInt()),
                        startRect.right - startRect.left,
                        startRect.bottom - startRect.top,
                        ImageScaleType.CENTER_CROP
                    )
                    val startLeft = startRect.left
                    val innerRect = fitResult.rect
                    // The fitted rect comes back relative to the source rect, so its edges are
                    // shifted by the source left/top to give absolute coordinates. For example,
                    // source left 100 and inner left -20 gives 80.
                    val fitLeft = innerRect.left + startLeft
                    val startTop = startRect.top
                    val fitTop = innerRect.top + startTop
                    val fitRight = startLeft + innerRect.right
                    val fitBottom = startTop + innerRect.bottom
                    fitRect = FloatRect2(fitLeft, fitTop, fitRight, fitBottom)
                } else {
                    fitRect = null
                }
                fitRectSlot = fitRect
                composer.updateRememberedValue(fitRectSlot)
            }
            composer.endReplaceGroup()
            val trackedRect = PreviewComposables.readState(sourceRectState)
            composer.startReplaceGroup(-1633490746)
            // This is keyed on both the tracked rect read just above and the sourceRect parameter.
            // The block re-reads the holder, so it uses the latest tracked value.
            val transformInvalid = composer.changed(trackedRect) or composer.changed(sourceRect)
            val targetRect = sourceRect
            val trackedState = sourceRectState
            var transformSlot = composer.rememberedValue()
            if (transformInvalid || transformSlot == ComposerDefaults.Empty) {
                val currentRect = PreviewComposables.readState(trackedState)
                // A transform exists only when both rects are known. With either one null, the
                // remembered value is null.
                if (currentRect != null && targetRect != null) {
                    val targetRight = targetRect.right
                    val targetLeft = targetRect.left
                    val targetWidth = targetRight - targetLeft
                    val currentRight = currentRect.right
                    val currentLeft = currentRect.left
                    val currentWidth = currentRight - currentLeft
                    val targetBottom = targetRect.bottom
                    val targetTop = targetRect.top
                    val targetHeight = targetBottom - targetTop
                    val currentBottom = currentRect.bottom
                    val currentTop = currentRect.top
                    val currentHeight = currentBottom - currentTop
                    // Offset between the two centers, x in the high 32 bits, y in the low 32 bits.
                    val centerOffset = (((targetLeft + targetWidth / 2.0f - (currentLeft + currentWidth / 2.0f)).toRawBits().toLong()) shl 32) or
                            ((targetTop + targetHeight / 2.0f - (currentTop + currentHeight / 2.0f)).toRawBits().toLong() and 0xffffffffL)
                    // The scale maps the tracked rect onto the target. For example, target
                    // (0,0,200,100) and current (50,50,150,100) give scale (2,2). The centers are
                    // (100,50) and (100,75), so the packed offset is (0,-25).
                    val scaleX = targetWidth / currentWidth
                    val scaleY = targetHeight / currentHeight
                    val scale = Pair(scaleX, scaleY)
                    val offset = MediaPickerAction(centerOffset)
                    transformSlot = Pair(scale, offset)
                } else {
                    transformSlot = null
                }
                composer.updateRememberedValue(transformSlot)
            }
            val transform = transformSlot as Pair<*, *>?
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // The ratio depends on the same inputs as the fit rect: the sourceRect parameter and
            // the item size.
            val ratioInvalid = composer.changed(sourceRect) or composer.changed(itemSize)
            val ratioRect = sourceRect
            var ratioSlot = composer.rememberedValue()
            var zeroAlpha = 0.0f
            if (ratioInvalid || ratioSlot == ComposerDefaults.Empty) {
                var ratio = 1.0f
                // The ratio stays 1 when there is no source rect, when either item dimension is
                // zero or negative, or when the smaller scale is not positive.
                if (ratioRect != null) {
                    val widthBitsValue = (itemSize shr 32).toInt()
                    if (!(Float.fromBits(widthBitsValue) <= 0.0f)) {
                        val heightBitsValue = (itemSize and 0xffffffffL).toInt()
                        if (!(Float.fromBits(heightBitsValue) <= 0.0f)) {
                            val scaleToWidth = (ratioRect.right - ratioRect.left) / Float.fromBits(widthBitsValue)
                            val scaleToHeight = (ratioRect.bottom - ratioRect.top) / Float.fromBits(heightBitsValue)
                            // The larger of the two per-axis scales makes the item cover the rect,
                            // and the smaller makes it fit inside. Their quotient is therefore at
                            // least 1.
                            val min = Math.min(scaleToWidth, scaleToHeight)
                            val max = Math.max(scaleToWidth, scaleToHeight)
                            if (!(min <= 0.0f)) {
                                // For example, a 300x300 rect and a 1080x1920 item give scales
                                // 0.2778 and 0.15625, so the ratio is about 1.78.
                                val candidate = max / min
                                if (!(candidate < 1.0f)) {
                                    ratio = candidate
                                }
                            }
                        }
                    }
                }
                ratioSlot = ratio
                composer.updateRememberedValue(ratioSlot)
            }
            val fillRatio = (ratioSlot as Number).toFloat()
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // The derived state is rebuilt when fillRatio or measureScope changes, because both
            // are captured by value in its lambda.
            val ratioStateInvalid = composer.changed(fillRatio) or composer.changed(measureScope)
            var ratioStateSlot = composer.rememberedValue()
            if (ratioStateInvalid || ratioStateSlot == ComposerDefaults.Empty) {
                ratioStateSlot = StateFactory9.derivedStateOf(AwS26S0100001_1(measureScope, fillRatio, 0))
                composer.updateRememberedValue(ratioStateSlot)
            }
            val ratioState = ratioStateSlot as ValueHolder2<*>
            composer.endReplaceGroup()
            val boundsRect = PreviewComposables.readState(sourceRectState)
            composer.startReplaceGroup(-1224400529)
            // The bounds derived state captures sourceRect, measureScope, containerSize and the
            // holder. Any change in these, or in the holder's current value, replaces it.
            val boundsInvalid = composer.changed(boundsRect) or composer.changed(sourceRect) or composer.changed(measureScope) or composer.changed(containerSize)
            var boundsSlot = composer.rememberedValue()
            if (boundsInvalid || boundsSlot == ComposerDefaults.Empty) {
                boundsSlot = StateFactory9.derivedStateOf(BoundsInterpolationFunction(sourceRect, measureScope, containerSize, sourceRectState))
                composer.updateRememberedValue(boundsSlot)
            }
            val boundsState = boundsSlot as ValueHolder2<Constraints2>
            composer.endReplaceGroup()
            // Reading the derived state's value here ties this composition to its changes. The
            // packed pixel size then keys the dp conversion.
            val boundsSize = boundsState.value.packedValue
            composer.startReplaceGroup(-1633490746)
            val dpSizeInvalid = composer.changed(boundsSize) or composer.changed(density)
            var dpSizeSlot = composer.rememberedValue()
            if (dpSizeInvalid || dpSizeSlot == ComposerDefaults.Empty) {
                // Each half of the packed pixel bounds is converted to dp with the current density
                // and packed again for the content lambda.
                val packedDp = DpSizes.pack(
                    density.toDp(Float.fromBits((boundsState.value.packedValue shr 32).toInt())),
                    density.toDp(Float.fromBits((boundsState.value.packedValue and 0xffffffffL).toInt()))
                )
                dpSizeSlot = PreviewItemContentState(packedDp)
                composer.updateRememberedValue(dpSizeSlot)
            }
            val boundsDpSize = (dpSizeSlot as PreviewItemContentState).packedValue
            composer.endReplaceGroup()
            val primaryValue = (measureScope.primaryState as MutableState2).value
            val secondaryValue = (measureScope.secondaryState as MutableState2).value
            composer.startReplaceGroup(-1633490746)
            // The values of measureScope's primary and secondary states are read only to key this
            // remember, so the flag state is rebuilt when either one changes.
            val flagInvalid = composer.changed(primaryValue) or composer.changed(secondaryValue)
            var flagSlot = composer.rememberedValue()
            if (flagInvalid || flagSlot == ComposerDefaults.Empty) {
                flagSlot = StateFactory9.derivedStateOf(AwS528S0100000_1(measureScope, 205))
                composer.updateRememberedValue(flagSlot)
            }
            val flagState = flagSlot as ValueHolder2<Boolean>
            composer.endReplaceGroup()
            // The current alpha and flag are read so that the alpha derived state is rebuilt when
            // they change. The lambda itself receives the holders, not these values.
            val alpha = (alphaState.value as Number).toFloat()
            val flag = readBoolean(flagState)
            composer.startReplaceGroup(-1746271574)
            val scopeChanged = composer.changed(measureScope)
            val alphaInvalid = composer.changed(alpha) or scopeChanged or composer.changed(flag)
            var alphaSlot = composer.rememberedValue()
            if (alphaInvalid || alphaSlot == ComposerDefaults.Empty) {
                alphaSlot = StateFactory9.derivedStateOf(AwS247S0300000_1(measureScope, flagState, alphaState, 14))
                composer.updateRememberedValue(alphaSlot)
            }
            val contentAlphaState = alphaSlot as ValueHolder2<Float>
            composer.endReplaceGroup()
            val flagForTransform = readBoolean(flagState)
            composer.startReplaceGroup(-1746271574)
            // The transform derived state captures the transform pair by value, so a new pair or a
            // changed flag value replaces it.
            val transformKeysChanged = composer.changed(transform) or composer.changed(measureScope)
            val transformStateInvalid = composer.changed(flagForTransform) or transformKeysChanged
            var transformStateSlot = composer.rememberedValue()
            if (transformStateInvalid || transformStateSlot == ComposerDefaults.Empty) {
                transformStateSlot = StateFactory9.derivedStateOf(AwS247S0300000_1(transform, measureScope, flagState, 11))
                composer.updateRememberedValue(transformStateSlot)
            }
            val transformState = transformStateSlot as ValueHolder2<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            // These four holders have no keys. They are created once per slot and live as long as
            // this group. Progress starts at 0f, player and view at null, and overlay height at 0.
            var progressSlot = composer.rememberedValue()
            if (progressSlot == ComposerDefaults.Empty) {
                progressSlot = StateFactory9.mutableStateOf(0.0f)
                composer.updateRememberedValue(progressSlot)
            }
            val progressState = progressSlot as MutableValueHolder<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            var playerSlot = composer.rememberedValue()
            if (playerSlot == ComposerDefaults.Empty) {
                playerSlot = StateFactory9.mutableStateOf(null)
                composer.updateRememberedValue(playerSlot)
            }
            val playerState = playerSlot as MutableValueHolder<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            var viewSlot = composer.rememberedValue()
            if (viewSlot == ComposerDefaults.Empty) {
                viewSlot = StateFactory9.mutableStateOf(null)
                composer.updateRememberedValue(viewSlot)
            }
            val viewState = viewSlot as MutableValueHolder<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            var heightSlot = composer.rememberedValue()
            if (heightSlot == ComposerDefaults.Empty) {
                heightSlot = IndexStoreFactory.mutableIntStateOf(0)
                composer.updateRememberedValue(heightSlot)
            }
            val overlayHeight = heightSlot as IndexStore2
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // The horizontal padding is rounded to whole pixels. That pixel value is both a
            // pointer-input key and an argument of the tap handler.
            val paddingInvalid = composer.changed(horizontalPadding) or composer.changed(density)
            var paddingSlot = composer.rememberedValue()
            if (paddingInvalid || paddingSlot == ComposerDefaults.Empty) {
                paddingSlot = density.roundToPx(horizontalPadding)
                composer.updateRememberedValue(paddingSlot)
            }
            val paddingPx = (paddingSlot as Number).toInt()
            composer.endReplaceGroup()
            val transitioning = measureScope.isTransitioning()
            val flagForLayer = readBoolean(flagState)
            composer.startReplaceGroup(-1224400529)
            val layerInvalid = composer.changed(transitioning) or composer.changed(flagForLayer) or composer.changed(verticalPadding) or composer.changed(horizontalPadding) or composer.changed(containerSize)
            var layerSlot = composer.rememberedValue()
            if (layerInvalid || layerSlot == ComposerDefaults.Empty) {
                // The padding layer applies only when measureScope is not transitioning and the
                // flag is false. Otherwise the plain Modifier2 companion is used, with no layer.
                layerSlot = if (!measureScope.isTransitioning() && !readBoolean(flagState)) {
                    PaddingModifier.layer(Modifier2.Companion, AwS0S0000102_23(verticalPadding, horizontalPadding, containerSize, 0))
                } else {
                    Modifier2.Companion
                }
                composer.updateRememberedValue(layerSlot)
            }
            val layerModifier = layerSlot as Modifier2
            composer.endReplaceGroup()
            val baseModifier = Modifier2.Companion
            // The chain runs in this order: the base modifier through c.LIZLLL, then draggable
            // bound to dragState, then the layer modifier. Pointer input is appended after these.
            val dragModifier = DraggableModifier.draggable(c.LIZLLL(baseModifier), dragState, null).then(layerModifier)
            // Pointer input restarts whenever one of these keys changes. That covers the
            // input-enabled flag, measureScope's input key, the overlay height value and the
            // padding in pixels.
            val pointerKeys = arrayOf(
                (((measureScope.inputEnabledState as MutableState2).value) as Boolean),
                measureScope.inputKey,
                overlayHeight.intValue,
                paddingPx
            )
            composer.startReplaceGroup(-1224400529)
            // The tap handler captures measureScope, containerSize, paddingPx, coroutineScope and
            // the overlay height holder. coroutineScope is compared by instance, and the others by
            // changed().
            val handlerKeysChanged = composer.changed(measureScope) or composer.changed(containerSize) or composer.changed(paddingPx)
            val handlerInvalid = composer.changedInstance(coroutineScope) or handlerKeysChanged
            var handlerSlot = composer.rememberedValue()
            if (handlerInvalid || handlerSlot == ComposerDefaults.Empty) {
                handlerSlot = TapGestureHandler(measureScope, containerSize, paddingPx, coroutineScope, overlayHeight)
                composer.updateRememberedValue(handlerSlot)
            }
            val handler = handlerSlot as PointerInputEventHandler
            composer.endReplaceGroup()
            val lambdaDispatcher = ComposeLambdaDispatcher.instance
            val boxModifier = dragModifier.then(SuspendPointerInputElement(null, null, pointerKeys, handler, 3))
            val slot = contentSlot
            val state = measureScope
            val position = index
            val shownItem = item
            val clickAction = onClick
            val widthValue = widthState
            val offsetValue = offsetState
            val videoSizeTable = videoSizes
            val imageSizeTable = imageSizes
            val bottomPadding = horizontalPadding
            val alignment = AlignmentKeys.boxContentAlignment
            // The outer box uses the box content alignment and its own measure policy. The same
            // alignment is reused for the video overlay.
            val measurePolicy = BoxPolicies.measurePolicy(alignment, false)
            val keyHash = CompositeKeyHash.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierChain.materialize(composer, boxModifier)
            val nodeFactory = DrawHost.Companion.nodeFactory
            // Node emission requires the applier to be an ApplierMarker. Any other applier reports
            // through CompositeKeyHash.invalidApplier and then throws NullPointerException.
            if (!(composer.applier is ApplierMarker)) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and its policy, locals, key hash and modifier are set again.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = DrawHost.Companion.setMeasurePolicy
            ComposerSetter.set(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = DrawHost.Companion.setCompositionLocalMap
            ComposerSetter.set(composer, localMap, setLocalMap)
            val setKeyHash = DrawHost.Companion.setCompositeKeyHash
            // The composite key hash is pushed to the node only on insert or when it differs from
            // the value remembered for it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = DrawHost.Companion.setModifier
            ComposerSetter.set(composer, materialized, setModifier)
            val boxScope = BoxContentScope.instance
            composer.startReplaceGroup(1849434622)
            // The DragAndDropState is remembered without keys. It is shared by the collector
            // effect and TappableBox.
            var dropSlot = composer.rememberedValue()
            if (dropSlot == ComposerDefaults.Empty) {
                dropSlot = DragAndDropState()
                composer.updateRememberedValue(dropSlot)
            }
            val dropState = dropSlot as DragAndDropState
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            // The collector is rebuilt when contentSlot, index or measureScope changes. The effect
            // below is keyed on dropState, the slot and measureScope.
            val collectorInvalid = composer.changed(slot) or composer.changed(position) or composer.changed(state)
            var collectorSlot = composer.rememberedValue()
            if (collectorInvalid || collectorSlot == ComposerDefaults.Empty) {
                collectorSlot = TakoMultiImagePreviewCollector(dropState, slot, position, state, null)
                composer.updateRememberedValue(collectorSlot)
            }
            val collector = collectorSlot as Function2<*, *, *>
            composer.endReplaceGroup()
            EffectRunner2.launchedEffectWithThreeKeys(dropState, slot, state, collector, composer)
            val fillElement = c.LIZJ
            val isVideo = shownItem is TakoContentPreviewItem.Video
            // TappableBox receives containerSize, the c.LIZJ modifier, the drop state and onClick.
            // Its third argument is false for videos, and the content lambda is remembered under a
            // fixed key.
            PreviewComposables.TappableBox(
                containerSize, fillElement, !isVideo, dropState, clickAction,
                ComposableLambda2.rememberLambda(-1831913922,
                    PreviewContentLambda(boundsDpSize, contentAlphaState, transformState, flagState, widthValue, offsetValue, state, shownItem, videoSizeTable, ratioState, playerState, progressState, viewState, imageSizeTable, position), composer),
                composer, 199728, 0
            )
            composer.startReplaceGroup(1227641511)
            if (isVideo) {
                // While measureScope is transitioning, the overlay is drawn at alpha 0. Otherwise
                // it takes measureScope's content alpha.
                val overlayModifier = AlphaModifier.alpha(fillElement, if (!state.isTransitioning()) state.contentAlpha() else zeroAlpha)
                val overlayPolicy = BoxPolicies.measurePolicy(alignment, false)
                val overlayKeyHash = CompositeKeyHash.currentCompositeKeyHash(composer)
                val overlayLocalMap = composer.currentCompositionLocalMap
                val overlayMaterialized = ModifierChain.materialize(composer, overlayModifier)
                if (!(composer.applier is ApplierMarker)) {
                    CompositeKeyHash.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerSetter.set(composer, overlayPolicy, setMeasurePolicy)
                ComposerSetter.set(composer, overlayLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                    composer.updateRememberedValue(overlayKeyHash)
                    composer.apply(overlayKeyHash, setKeyHash)
                }
                ComposerSetter.set(composer, overlayMaterialized, setModifier)
                composer.startReplaceGroup(-1633490746)
                // The view factory is created once, with only the view and player holders, so it
                // never sees a new item. Item-specific work goes through the update function,
                // which is keyed on the item.
                var factorySlot = composer.rememberedValue()
                if (factorySlot == ComposerDefaults.Empty) {
                    factorySlot = AwS378S0200000_19(viewState, playerState, 83)
                    composer.updateRememberedValue(factorySlot)
                }
                val viewFactory = factorySlot as Function1<*, *>
                composer.endReplaceGroup()
                // The overlay is aligned with the overlay alignment key. Its bottom padding is the
                // horizontalPadding value, passed as the bottom argument.
                val alignedModifier = InsetModifiers.padding(boxScope.align(c.LJIJ(c.LJ(baseModifier, 1.0f), null, 3), AlignmentKeys.overlayAlignment), 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                composer.startReplaceGroup(5004770)
                var sizeCallbackSlot = composer.rememberedValue()
                if (sizeCallbackSlot == ComposerDefaults.Empty) {
                    // The size callback is remembered once with the overlay height holder. It is
                    // attached to the aligned modifier through ClickHandlerBuilder.attach.
                    sizeCallbackSlot = AwS585S0100000_23(overlayHeight, 134)
                    composer.updateRememberedValue(sizeCallbackSlot)
                }
                val sizeCallback = sizeCallbackSlot as Function1<*, *>
                composer.endReplaceGroup()
                val measuredModifier = ClickHandlerBuilder.attach(alignedModifier, sizeCallback)
                composer.startReplaceGroup(-1633490746)
                val updateInvalid = composer.changed(shownItem)
                var updateSlot = composer.rememberedValue()
                if (updateInvalid || updateSlot == ComposerDefaults.Empty) {
                    updateSlot = AwS378S0200000_19(shownItem, progressState, 84)
                    composer.updateRememberedValue(updateSlot)
                }
                val viewUpdate = updateSlot as Function1<*, *>
                composer.endReplaceGroup()
                // The overlay's factory, modifier and update function are handed to
                // EffectHandler4.render. The overlay node is closed right after, inside the outer
                // box.
                EffectHandler4.render(viewFactory, measuredModifier, viewUpdate, composer, 6, 0)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This closes the outer box node opened before TappableBox, so the video overlay stays
            // nested within it.
            composer.endNode()
        }
        return Unit
    }

    companion object {
        /**
         * This returns the holder's current value. It is called separately before each remember
         * that depends on flagState, so each one is keyed on the value current at that point.
         */
        fun readBoolean(state: ValueHolder2<Boolean>): Boolean {
            return state.value
        }
    }
}
