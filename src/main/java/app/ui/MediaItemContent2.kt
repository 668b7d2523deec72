/*
 * Draws one media cell. It emits a box node whose modifier fills and, when selected, paints an
 * overlay behind it. The only child of that node is a thumbnail sized to width and height
 * converted to pixels. After the node, in multi-select mode it aligns a position label in the
 * outer box. When the config flag allows and the item is selected, it also adds a clickable corner
 * icon that opens the preview with the cell's window bounds.
 */
package app.ui

import android.util.Size
import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import layout.BoxMeasurePolicies
import node.UiNode

class MediaItemContent2(
    private val placement: MediaPlacement,
    private val onClick: (SocMediaResource) -> Unit,
    private val resource: SocMediaResource,
    private val model: SocialMediaPickerViewModel,
    private val onPreview: (SocMediaResource, MediaSelectionEvent?) -> Unit,
    private val selection: ValueRef<ItemCoordinates>,
    private val width: Float,
    private val height: Float
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Bits 1–2 record whether boxScope changed: 4 if the composer reports a new instance, 2 if
        // not, unless the caller already set them.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(boxScope)) 4 else 2) else changed
        // Skip when nothing relevant changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val fillModifier = c.LIZLLL(base)
            composer.startReplaceGroup(-1579210950)
            // pickerColors is read from the composer only in the selected branch, so this
            // conditional runs inside its own replace group and the slot layout stays aligned when
            // selection toggles.
            val overlay = if (placement.isSelected) {
                val overlayColor = pickerColors(composer).selectionOverlay
                drawBehind(base) { drawRect(overlayColor) }
            } else {
                base
            }
            composer.endReplaceGroup()
            // The overlay is chained after the fill modifier, so it draws within the filled area.
            val itemModifier = fillModifier.then(overlay)
            val contentAlignment = Alignments.contentAlignment
            val measurePolicy = BoxMeasurePolicies.measurePolicy(contentAlignment, false)
            val compositeKeyHash = currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, itemModifier)
            val factory = UiNode.Constructor
            // The node can only be emitted into a UiApplier tree. Any other applier is routed to
            // invalidApplier before the node is started.
            if (composer.applier !is UiApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built from the factory only while inserting. On recomposition the
            // existing node is reused and just updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            updateNode(composer, measurePolicy, UiNode.SetMeasurePolicy)
            updateNode(composer, localMap, UiNode.SetResolvedCompositionLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            // The last key hash is kept in the slot table, so it is pushed to the node on insert
            // or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            updateNode(composer, materialized, UiNode.SetModifier)
            val engine: MediaEngine = model.mediaEngine
            val densityLocal = LocalDensity
            // Width and height are converted with the current density and rounded. For example,
            // width 100 at density 2.5 becomes 250 pixels.
            val widthPx = (composer.consume(densityLocal) as Density).roundToPx(width)
            val heightPx = (composer.consume(densityLocal) as Density).roundToPx(height)
            // The thumbnail gets the pixel Size computed above and the model's media engine. It is
            // emitted inside the box node.
            MediaThumbnail(BoxScopeInstance, resource, engine, false, false, false, 0, Size(widthPx, heightPx),
                false, composer, 6, 188)
            // Closes the box node. The label and icon below are emitted after it and aligned
            // against the outer boxScope, not inside the node.
            composer.endNode()
            if (placement.isMultiSelect) {
                // The label sits at labelAlignment with 5 units of padding and shows
                // placement.position, styled by isSelected.
                val labelModifier = padding(boxScope.align(base, Alignments.labelAlignment), 5)
                val position = placement.position
                val isSelected = placement.isSelected
                composer.startReplaceGroup(-1633490746)
                // The label's click lambda is rebuilt only when onClick or resource is a different
                // instance. It always calls onClick with this cell's resource.
                val clickChanged = composer.changedInstance(onClick) or composer.changedInstance(resource)
                var clickAction: Any? = composer.rememberedValue()
                if (clickChanged || clickAction === Composer.Empty) {
                    clickAction = { onClick(resource) }
                    composer.updateRememberedValue(clickAction)
                }
                val onLabelClick = clickAction as () -> Unit
                composer.endReplaceGroup()
                MediaPositionLabel(labelModifier, position, isSelected, onLabelClick, composer, 0)
                // The corner icon needs both the config flag and a selected item, and only appears
                // inside multi-select mode.
                if (model.config.mediaAreaUIConfig.enableItemCornerPreviewIcon && placement.isSelected) {
                    // Modifier order: align to the corner, pad 1, draw the rounded background with
                    // radius 3, then pad 2 inside that background.
                    val iconModifier = padding(
                        background(
                            padding(boxScope.align(base, Alignments.cornerAlignment), 1),
                            pickerColors(composer).iconBackground,
                            roundedCornerShape(3)
                        ),
                        2
                    )
                    composer.startReplaceGroup(-1746271574)
                    // selection is part of the key, and the lambda reads selection.value only when
                    // tapped. That way it uses the latest coordinates, and null coordinates give
                    // null bounds.
                    val previewChanged = composer.changedInstance(onPreview) or composer.changedInstance(resource) or
                        composer.changed(selection)
                    var previewAction: Any? = composer.rememberedValue()
                    if (previewChanged || previewAction === Composer.Empty) {
                        previewAction = { onPreview(resource, selection.value?.boundsInWindow()) }
                        composer.updateRememberedValue(previewAction)
                    }
                    val onPreviewClick = previewAction as () -> Unit
                    composer.endReplaceGroup()
                    val clickableModifier = clickable(iconModifier, false, null, onPreviewClick, 7)
                    // The icon is drawn at 16 by 16 with the picker's tint.
                    val iconSize = 16f
                    MediaIcon(
                        PickerIcons.arrowDownCloud,
                        null,
                        clickableModifier,
                        pickerColors(composer).iconTint,
                        iconSize,
                        iconSize,
                        false,
                        composer,
                        221232,
                        64
                    )
                }
            }
        }
    }
}
