/*
 * Composes one lazy-list cell for the resource at the given index. It computes dirty flags from
 * the item and index, and skips the cell when the composer allows it. Otherwise it reads a
 * remembered derived MediaPlacement from the view model and remembers three view-model handlers
 * keyed on the model instance. It then hands everything, plus the list's action callback and cell
 * size, to MediaPickerItem.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

class MediaGridContent(
    private val resources: List<SocMediaResource>,
    private val model: SocialMediaPickerViewModel,
    private val spacing: (MediaPickerAction, SocMediaResource) -> Unit,
    private val width: Float,
    private val height: Float
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(item: Any?, index: Int, composer: Composer, changed: Int) {
        // Bits 1–2 of changed are zero when the caller has no information about the item, so the
        // composer is asked: 4 marks it changed, 2 unchanged. Example: changed = 0 and item
        // unchanged gives dirty = 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(item)) 4 else 2) or changed
        } else {
            changed
        }
        // Index flags live in bits 4–5. 32 means changed and 16 unchanged, so an unchanged item
        // and index with changed = 0 give dirty = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Execution is skipped only when dirty masked with 0x93 equals 146. With dirty = 18, the
        // masked value is 18, so the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The resource is looked up by position in resources, the same list whose size the
            // lazy list used for its item count.
            val resource = ListProtector.get(resources, index) as SocMediaResource
            val itemFlags = dirty and 0xe
            composer.startReplaceGroup(1152637919)
            composer.startReplaceGroup(1849434622)
            // The derived placement holder is created only when this slot has no remembered value.
            // Later recompositions reuse the same holder instead of building a new one.
            var placementState: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            // The placement is derived from the view model state for this resource.
            if (placementState === empty) {
                placementState = derivedStateOf { model.mediaPlacementOf(resource) }
                composer.updateRememberedValue(placementState)
            }
            val placementHolder = placementState as StateHolder
            composer.endReplaceGroup()
            // Reading value here makes the current MediaPlacement the input for this composition.
            val placement = placementHolder.value as MediaPlacement
            composer.startReplaceGroup(5004770)
            val clickChanged = composer.changed(model)
            var clickAction: Any? = composer.rememberedValue()
            // Each handler is rebuilt only when the model instance differs from the last
            // composition or nothing was stored yet. Otherwise the stored function reference is
            // passed again.
            if (clickChanged || clickAction === empty) {
                clickAction = model::onMediaClicked
                composer.updateRememberedValue(clickAction)
            }
            val onMediaClick = clickAction as (SocMediaResource, MediaSelectionEvent?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val checkChanged = composer.changed(model)
            var checkAction: Any? = composer.rememberedValue()
            if (checkChanged || checkAction === empty) {
                checkAction = model::onMediaCheckChanged
                composer.updateRememberedValue(checkAction)
            }
            val onCheckChange = checkAction as (SocMediaResource) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val previewChanged = composer.changed(model)
            var previewAction: Any? = composer.rememberedValue()
            if (previewChanged || previewAction === empty) {
                previewAction = model::onMediaPreview
                composer.updateRememberedValue(previewAction)
            }
            val onPreview = previewAction as (SocMediaResource, MediaSelectionEvent?) -> Unit
            composer.endReplaceGroup()
            // The constructor's action callback is passed through unchanged, next to the three
            // view-model handlers and the cell's width and height.
            MediaPickerItem(resource, placement, model, onMediaClick, this.spacing, onCheckChange, onPreview, this.width,
                this.height, composer, (itemFlags shr 3) and 0xe)
            // Closes the outer group opened before the placement lookup. The inner groups were
            // already closed in order, so start and end calls stay balanced.
            composer.endReplaceGroup()
        } else {
            // With nothing to redo, the previously composed content for this cell is kept.
            composer.skipToGroupEnd()
        }
    }
}
