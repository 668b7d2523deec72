/*
 * Renders one page of a paged list from the page index it is given. It reads the entry for that
 * page, remembers a derived scale value and, for DrawableItem entries, an X-rotation value, and
 * feeds each into a graphics layer modifier built once. It attaches a press handler, makes
 * unselected pages clickable and passes everything to SurfaceRenderer.render. Each remembered slot
 * is read in a fixed order inside its replace group, so adding, removing or reordering changed or
 * rememberedValue calls shifts every later slot.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Holds the values captured for the item lambda; invoke receives the scope and page index for each
 * item.
 */
class AnimatedListItem(
    val items: List<Any?>,
    val itemWidth: Int,
    val index: Int,
    val elevation: Float,
    val overlay: Float,
    val endScale: Float,
    val offset: Float,
    val touchTarget: Float,
    val isDisabled: Boolean,
    val pressTimer: LongPressTimer,
    val onClick: (Any?) -> Unit,
    val isDialogOpen: Boolean,
    val scaleFloat: Float,
    val overlayHandler: ComposableFunction3<*, *, *, *>
) : LambdaBase(4), ComposableFunction4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(scope: Any?, page: Int, composer: Composer, changed: Int) {
        // Bits 1..3 track the scope argument, bits 4..6 the page index.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(page)) 32 else 16)
        }
        // The body runs unless the masked flags equal 146, and the first argument passes bit 0 of
        // dirty through.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The entry at index page is read from items and must be a ScrollInstruction, or the
            // cast below throws.
            val entry = ListProtector.get(items, page)
            val itemDirty = (dirty and 0xe) or (dirty and 0x70)
            val item = entry as ScrollInstruction
            composer.startReplaceGroup(-508858519)
            // itemDirty keeps only bits 1-6, so rememberDirty holds only the page group shifted
            // into 0xe. For example, 16 (unchanged) becomes 2, 32 (changed) becomes 4 and 0
            // becomes 0.
            val rememberDirty = (itemDirty shr 3) and 0xe
            composer.startReplaceGroup(-213151367)
            composer.startReplaceGroup(-1633490746)
            // Because rememberDirty has no bits at 0x380000 or 0xc00, the xor gives 0x180000 >
            // 1048576 and 0xc00 > 2048. So changedFloat is consulted for offset and elevation on
            // every pass.
            val offsetChanged = ((0x380000 and rememberDirty) xor 0x180000) > 1048576 && composer.changedFloat(offset) ||
                (rememberDirty and 0x180000) == 1048576
            val widthChanged = ((rememberDirty and 0x1c00) xor 0xc00) > 2048 && composer.changedFloat(elevation) ||
                (rememberDirty and 0xc00) == 2048
            val centerOffsetInvalid = offsetChanged or widthChanged
            var centerOffsetValue = composer.rememberedValue()
            // The remembered center offset is recomputed when either input changed; otherwise it
            // is computed only when the slot is empty. For example, offset 0.8 and elevation 300
            // give 0.2 × 300 / 2 = 30.
            if (!centerOffsetInvalid) {
                if (centerOffsetValue === Composer.Empty) {
                    centerOffsetValue = (1.0f - offset) * elevation / 2.0f
                    composer.updateRememberedValue(centerOffsetValue)
                }
            } else {
                centerOffsetValue = (1.0f - offset) * elevation / 2.0f
                composer.updateRememberedValue(centerOffsetValue)
            }
            val centerOffset = (centerOffsetValue as Number).toFloat()
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            val selectedFlags = (rememberDirty and 0x70) xor 0x30
            // The itemWidth and index checks always call changedInt, since their masked bits are
            // zero.
            val selectedChanged = selectedFlags > 32 && composer.changedInt(itemWidth) || (rememberDirty and 0x30) == 32
            val countFlags = (rememberDirty and 0x380) xor 0x180
            val countChanged = (countFlags > 256 && composer.changedInt(index) || (rememberDirty and 0x180) == 256) or
                selectedChanged
            val pageFlags = (rememberDirty and 0xe) xor 6
            // For the page group, code 2 gives 2 xor 6 = 4, which is not greater than 4, so the
            // page counts as unchanged. Code 4 matches the second test and counts as changed. Code
            // 0 gives 6 and falls back to changedInt(page).
            val transformInvalid = (pageFlags > 4 && composer.changedInt(page) || (rememberDirty and 6) == 4) or
                countChanged
            var transformValue = composer.rememberedValue()
            if (transformInvalid || transformValue === Composer.Empty) {
                transformValue = StateFactory.derivedStateOf(
                    PageTransform(page, itemWidth, offset, centerOffset, touchTarget, elevation, index, overlay, endScale)
                )
                composer.updateRememberedValue(transformValue)
            }
            val transform = transformValue as DerivedState<Float>
            composer.endReplaceGroup()
            val currentTransform = StateFactory.rememberUpdatedState(transform.value, composer)
            composer.startReplaceGroup(1849434622)
            var pageLayerValue = composer.rememberedValue()
            if (pageLayerValue === Composer.Empty) {
                // The layer lambda reads currentTransform.value on each use, so the scale follows
                // the derived state while the modifier itself is built only once.
                pageLayerValue = LayerModifiers.graphicsLayer(Modifier) {
                    scaleX = currentTransform.value
                    scaleY = currentTransform.value
                }
                composer.updateRememberedValue(pageLayerValue)
            }
            val pageLayer = pageLayerValue as Modifier
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            composer.startReplaceGroup(1091976494)
            val apply: Modifier
            // Only DrawableItem entries get a rotation layer; other items get the plain Modifier.
            if (item is DrawableItem) {
                composer.startReplaceGroup(-1646973163)
                composer.startReplaceGroup(-1746271574)
                val imageSelectedChanged = selectedFlags > 32 && composer.changedInt(itemWidth) ||
                    (rememberDirty and 0x30) == 32
                val imageTransformInvalid =
                    (countFlags > 256 && composer.changedInt(index) || (rememberDirty and 0x180) == 256) or
                        imageSelectedChanged or
                        (pageFlags > 4 && composer.changedInt(page) || (rememberDirty and 6) == 4)
                var imageTransformValue = composer.rememberedValue()
                if (imageTransformInvalid || imageTransformValue === Composer.Empty) {
                    imageTransformValue = StateFactory.derivedStateOf(
                        ImageItemTransform(elevation, overlay, endScale, page, itemWidth, index)
                    )
                    composer.updateRememberedValue(imageTransformValue)
                }
                val imageTransform = imageTransformValue as DerivedState<Float>
                composer.endReplaceGroup()
                val currentImageTransform = StateFactory.rememberUpdatedState(imageTransform.value, composer)
                composer.startReplaceGroup(1849434622)
                var imageLayerValue = composer.rememberedValue()
                if (imageLayerValue === Composer.Empty) {
                    // Like the scale layer, this reads the updated state on each use and is
                    // remembered once.
                    imageLayerValue = LayerModifiers.graphicsLayer(Modifier) {
                        rotationX = currentImageTransform.value
                    }
                    composer.updateRememberedValue(imageLayerValue)
                }
                apply = imageLayerValue as Modifier
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                apply = Modifier
            }
            composer.endReplaceGroup()
            // An item counts as selected when page equals itemWidth.
            val isSelected = page == itemWidth
            val selectedState = StateFactory.rememberUpdatedState(isSelected, composer)
            composer.startReplaceGroup(1849434622)
            var scrollStateValue = composer.rememberedValue()
            if (scrollStateValue === Composer.Empty) {
                scrollStateValue = ScrollStateFactory()
                composer.updateRememberedValue(scrollStateValue)
            }
            val scrollState = scrollStateValue as OverlayState
            composer.endReplaceGroup()
            val disabledState = StateFactory.rememberUpdatedState(isDisabled, composer)
            val pageState = StateFactory.rememberUpdatedState(page, composer)
            composer.startReplaceGroup(-1633490746)
            // The press modifier is rebuilt when pressTimer changes or the page is changed or
            // uncertain.
            val pressInvalid = composer.changed(pressTimer) or
                (((itemDirty and 0x70) xor 0x30) > 32 && composer.changedInt(page) || (itemDirty and 0x30) == 32)
            var pressValue = composer.rememberedValue()
            if (pressInvalid || pressValue === Composer.Empty) {
                // The lambda reads selectedState when a press happens, so it sees the latest
                // selection without rebuilding the modifier.
                val isSelectedNow = { selectedState.value }
                pressValue = Modifier.withPadding { event -> pressTimer.onPress(event, isSelectedNow) }
                composer.updateRememberedValue(pressValue)
            }
            var modifier = pressValue as Modifier
            composer.endReplaceGroup()
            composer.startReplaceGroup(1092005393)
            // For unselected items the press modifier is replaced, not combined, by a Clickable
            // that uses the remembered overlay state.
            if (!isSelected) {
                val enabled = !disabledState.value
                composer.startReplaceGroup(-1633490746)
                val clickInvalid = composer.changed(onClick) or composer.changed(pageState)
                var clickValue = composer.rememberedValue()
                if (clickInvalid || clickValue === Composer.Empty) {
                    // Reading pageState.value at click time passes the current page to onClick
                    // even if the lambda was remembered earlier.
                    clickValue = { onClick(pageState.value) }
                    composer.updateRememberedValue(clickValue)
                }
                val onPageClick = clickValue as () -> Unit
                composer.endReplaceGroup()
                modifier = Clickable(
                    Modifier,
                    scrollState,
                    null,
                    enabled,
                    null,
                    null,
                    onPageClick
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1092019642)
            // A themed tint applies only to disabled items that are not selected.
            val colorValue: ColorValue? = if (isDisabled && !isSelected) {
                val color = ThemeProvider.current(composer).color
                ColorValue(color)
            } else {
                null
            }
            composer.endReplaceGroup()
            // A shadow is shown only for UriItem entries that are not selected while no dialog is
            // open.
            val showShadow = item is UriItem && !isSelected && !isDialogOpen

            // The last argument is (itemDirty shr 6) and 0xe, which is 0 for every itemDirty here,
            // since itemDirty stays within 0x7e.
            SurfaceRenderer.render(
                item,
                scaleFloat,
                modifier,
                colorValue,
                pageLayer,
                apply,
                showShadow,
                overlayHandler,
                composer,
                (itemDirty shr 6) and 0xe
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
