/*
 * Draws one cell of a lazy media picker list: a box node whose content is a rounded thumbnail for
 * the resource at the cell's position in the model's selection list. Each call reads the shared
 * ThumbnailSelectionState to shift the selected cell sideways and raise it above its neighbours.
 * Item animations are attached only while no item is focused. The cell whose position equals index
 * reports its window bounds through onClick, and the remembered action lambdas route to the
 * model's toggleTapImage and to onSelect.
 */
package app.ui

import boxlayout.BoxMeasure
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import uinode.UiNode
import kotlin.math.roundToInt

class MediaItemContent(
    @JvmField val index: Int,
    @JvmField val model: SocialMediaPickerViewModel,
    @JvmField val state: ThumbnailSelectionState,
    @JvmField val onClick: (FloatRect) -> Unit,
    @JvmField val onSelect: (Int) -> Unit,
) : ArityFunction(4), QuadFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as ListItemScope
        val itemIndex = (indexArg as Number).toInt()
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // recompose flags follow the Compose calling convention
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The item index has its own 3-bit slot at bits 4-6: 32 means it differs from the last
        // composition and 16 means it is the same. The remembered action lambdas below test for
        // 32.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(itemIndex)) 32 else 16)
        }
        // 0x93 keeps the force bit and the "same" bit of both slots. A result of 146 (0x92) means
        // scope and index are both unchanged and nothing forces a pass, so the whole body is
        // skipped.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val selection = state
            val focusIndex = (selection.selectedIndex as MutableValueState<*>).value as Int?
            // distance between the focused item and its current scroll position
            var distanceFocused: Float? = if (focusIndex != null) {
                val listState = selection.scope
                val visibleItems: List<ListItemInfo> = listState.layoutInfo().visibleItems()
                // Turns the absolute selected index into a position in the visible list; getOrNull
                // gives null when that item is scrolled out, including negative positions.
                val focusedVisible = visibleItems.getOrNull(focusIndex - listState.firstVisibleIndex())
                if (focusedVisible != null) {
                    // The shift is the focused item's recorded offset plus scrollOffset() minus
                    // where the item now sits, e.g. 120 + 30 - 100 = 50 pixels; a missing recorded
                    // item counts as 0.
                    val focusedItem = (selection.focusedItem as MutableValueState<*>).value as ListItemInfo?
                    (focusedItem?.offset?.toFloat() ?: 0f) + selection.scrollOffset() - focusedVisible.offset
                } else {
                    null
                }
            } else {
                null
            }
            val currentIndex = (state.selectedIndex as MutableValueState<*>).value as Int?
            if (currentIndex == null || itemIndex != currentIndex) {
                // Only the selected cell keeps the shift; every other cell gets null and so a zero
                // offset.
                distanceFocused = null
            }
            val emptyModifier = UiModifier.EMPTY
            composer.startReplaceGroup(5004770)
            val offsetChanged = composer.changed(distanceFocused)
            var offsetValue = composer.rememberedValue()
            // The offset lambda is rebuilt only when the distance changes; recompositions with an
            // equal distance reuse the remembered one.
            if (offsetChanged || offsetValue === UiComposer.Empty) {
                val offsetX = distanceFocused
                // Rounds the distance and packs it into the high 32 bits as x, with y zero, e.g.
                // 49.6f becomes 50 shl 32.
                offsetValue = { _: Any? -> IntPosition((offsetX ?: 0f).roundToInt().toLong() shl 32) }
                composer.updateRememberedValue(offsetValue)
            }
            val offsetBlock = offsetValue as (Any?) -> IntPosition
            composer.endReplaceGroup()
            val offsetModifier = OffsetModifiers.offset(emptyModifier, offsetBlock)
            val selectedIndex = (state.selectedIndex as MutableValueState<*>).value as Int?
            var itemModifier = ZIndexModifiers.zIndex(
                offsetModifier,
                if (selectedIndex != null && selectedIndex == itemIndex) 1.0f else 0f
            )
            // While an item is focused, no item animation is added, so the cell moves only by the
            // offset above.
            if ((state.focusedItem as MutableValueState<*>).value == null) {
                val fadeInSpec = AnimationSpecs.spring(0.0f, 400.0f, null, 5)
                val threshold = VisibilityThresholds.intPosition()
                itemModifier = itemScope.animateItem(
                    itemModifier,
                    fadeInSpec,
                    AnimationSpecs.spring(0.0f, 400.0f, IntPosition(threshold), 1),
                    AnimationSpecs.spring(0.0f, 400.0f, null, 5)
                )
            }
            val pickerModel = model
            val focusedIndex = index
            val onBounds = onClick
            val onSelectIndex = onSelect
            // From here to endNode is an inlined box layout: gather policy, key hash, locals and
            // materialized modifier, create the node on insert or reuse it otherwise, then write
            // each value into the node.
            val boxPolicy = BoxMeasure.measurePolicy(Alignments.ContentStart, false)
            val keyHash = ComposeRuntime.compositeKeyHash(composer)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, itemModifier)
            val nodeFactory = UiNode.Constructor
            if (composer.getApplier() !is NodeApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, boxPolicy, UiNode.SetMeasurePolicy)
            NodeUpdates.set(composer, locals, UiNode.SetLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdates.set(composer, materialized, UiNode.SetModifier)
            // getOrNull leaves the box empty when itemIndex is past the end of the model's item
            // list.
            val resource = pickerModel.selectionState.items.getOrNull(itemIndex) as SocMediaResource?
            composer.startReplaceGroup(-1565800478)
            if (resource != null) {
                var thumbModifier = ClipModifiers.clip(emptyModifier, CornerShapes.roundedAll(8))
                val isFocused = focusedIndex == itemIndex
                composer.startReplaceGroup(-1565793526)
                // Only the cell at index gets an onPlaced callback, which passes its window bounds
                // to onClick each time it is placed.
                if (isFocused) {
                    composer.startReplaceGroup(5004770)
                    val boundsChanged = composer.changed(onBounds)
                    var positionedValue = composer.rememberedValue()
                    if (boundsChanged || positionedValue === UiComposer.Empty) {
                        positionedValue = { coordinates: PlacedCoordinates -> onBounds(coordinates.boundsInWindow()) }
                        composer.updateRememberedValue(positionedValue)
                    }
                    val positionedBlock = positionedValue as (PlacedCoordinates) -> Unit
                    composer.endReplaceGroup()
                    thumbModifier = PositionModifiers.onPlaced(thumbModifier, positionedBlock)
                }
                composer.endReplaceGroup()
                val engine: MediaEngine = pickerModel.mediaEngine
                val selected = focusedIndex == itemIndex
                val supportLivePhoto = pickerModel.config.mediaLoadingStrategy.supportLivePhoto
                composer.startReplaceGroup(-1633490746)
                val modelChanged = composer.changedInstance(pickerModel)
                val indexBits = dirty and 0x70
                // The tap lambda is rebuilt when the model instance changes or the index slot
                // reads 32; the onSelect lambda below uses the same index test plus a check on
                // onSelect itself.
                val actionInvalid = modelChanged or (indexBits == 32)
                var actionValue = composer.rememberedValue()
                if (actionInvalid || actionValue === UiComposer.Empty) {
                    actionValue = { _: Any? -> pickerModel.toggleTapImage(itemIndex) }
                    composer.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val longPressInvalid = (indexBits == 32) or composer.changed(onSelectIndex)
                var longPressValue = composer.rememberedValue()
                if (longPressInvalid || longPressValue === UiComposer.Empty) {
                    longPressValue = { _: Any? -> onSelectIndex(itemIndex) }
                    composer.updateRememberedValue(longPressValue)
                }
                val onLongPress = longPressValue as (Any?) -> Unit
                composer.endReplaceGroup()
                MediaThumbnails.mediaThumbnail(
                    resource, engine, onAction, onLongPress, thumbModifier, selected, 0.0f, 8.0f,
                    supportLivePhoto, composer, 12582912, 64
                )
            }
            // Closes the resource group whether or not a thumbnail was emitted, then closes the
            // box node.
            composer.endReplaceGroup()
            composer.endNode()
        }
        return Unit
    }
}
