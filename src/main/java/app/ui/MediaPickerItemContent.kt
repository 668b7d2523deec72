/*
 * Renders one pager page, showing either the video preview or the image preview of the media
 * resource at the page index. invoke reads the index and the Composer from its arguments, looks
 * the resource up in the view model's current selection list and opens a replaceable group for the
 * chosen branch. Each branch builds three remembered callbacks: one writes into previewState, one
 * forwards ids to onSelect and one passes values to layoutRef.update. Only the onSelect callback
 * is rebuilt when a different onSelect instance arrives. The other two are stored on first
 * composition and kept afterwards.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import kotlin.jvm.internal.Lambda

// Content of one page: shows the video or the image preview of the media item at the given index.
class MediaPickerItemContent : Lambda<Any?>, (Any?, Any?, Any?, Any?) -> Any? {
    val viewModel: SocialMediaPickerViewModel
    val onSelect: (String) -> Unit
    val selectionEvent: MediaSelectionEvent
    val previewEngine: PurePreviewMediaEngine
    val indexState: State<Int>
    val previewState: MutableState<PreviewState>
    val layoutRef: LayoutNodeRef

    /**
     * The value 4 passed to the super constructor is the arity of the four-argument function type
     * this class implements.
     */
    constructor(
        viewModel: SocialMediaPickerViewModel,
        onSelect: (String) -> Unit,
        selectionEvent: MediaSelectionEvent,
        previewEngine: PurePreviewMediaEngine,
        indexState: State<Int>,
        previewState: MutableState<PreviewState>,
        layoutRef: LayoutNodeRef
    ) : super(4) {
        this.viewModel = viewModel
        this.onSelect = onSelect
        this.selectionEvent = selectionEvent
        this.previewEngine = previewEngine
        this.indexState = indexState
        this.previewState = previewState
        this.layoutRef = layoutRef
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The first argument is not used and the second is the page index, so page 2 shows the
        // resource at position 2 of resources.
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        (p4 as Number).toInt()
        // The list is read from the view model's selection state on every invocation, so it
        // reflects the resources selected at that moment.
        val item: SocMediaResource = ListProtector.get(viewModel.getSelectionState().resources, index)
        if (item.isVideo()) {
            // The two branches use different group keys, so an item that changes between video and
            // image replaces the remembered slots instead of reusing the other branch's values.
            composer.startReplaceGroup(1087606223)
            // True only for the page that indexState currently names: index 3 with indexState 3 is
            // selected, and index 3 with indexState 4 is not.
            val selected = indexState.value == index
            composer.startReplaceGroup(5004770)
            val previewState = this.previewState
            var onPreview = composer.rememberedValue()
            // Composer.Empty means this slot has not been stored yet. The lambda is therefore
            // created once and keeps writing to the previewState captured at first composition.
            if (onPreview === Composer.Empty) {
                onPreview = { state: PreviewState -> previewState.value = state }
                composer.updateRememberedValue(onPreview)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            // changedInstance compares onSelect with the instance recorded at the previous
            // composition. A new instance replaces the stored wrapper, so the wrapper never calls
            // an outdated callback.
            val onSelectChanged = composer.changedInstance(onSelect)
            val onSelect = this.onSelect
            var onSelectAction = composer.rememberedValue()
            if (onSelectChanged || onSelectAction === Composer.Empty) {
                onSelectAction = { id: String -> onSelect(id) }
                composer.updateRememberedValue(onSelectAction)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val layoutRef = this.layoutRef
            var layoutAction = composer.rememberedValue()
            // Stored only when the slot is empty, so later recompositions keep calling update on
            // the layoutRef captured first.
            if (layoutAction === Composer.Empty) {
                layoutAction = { value: Any? -> layoutRef.update(value) }
                composer.updateRememberedValue(layoutAction)
            }
            composer.endReplaceGroup()
            // The video preview also takes a boolean, passed here as false, which the image call
            // below does not receive.
            PreviewActions.VideoPreviewItem(
                item, onPreview as (PreviewState) -> Unit, onSelectAction as (String) -> Unit,
                layoutAction as (Any?) -> Unit, selected, selectionEvent, previewEngine, false,
                composer, 1575984, 128
            )
            // Every startReplaceGroup above is matched by an endReplaceGroup, so the composer's
            // group nesting stays balanced.
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1088108330)
            composer.startReplaceGroup(5004770)
            val previewState = this.previewState
            var previewAction = composer.rememberedValue()
            if (previewAction === Composer.Empty) {
                previewAction = { state: PreviewState -> previewState.value = state }
                composer.updateRememberedValue(previewAction)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val onSelectChanged = composer.changedInstance(onSelect)
            val onSelect = this.onSelect
            var clickAction = composer.rememberedValue()
            if (onSelectChanged || clickAction === Composer.Empty) {
                clickAction = { id: String -> onSelect(id) }
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val layoutRef = this.layoutRef
            var layoutAction = composer.rememberedValue()
            if (layoutAction === Composer.Empty) {
                layoutAction = { value: Any? -> layoutRef.update(value) }
                composer.updateRememberedValue(layoutAction)
            }
            composer.endReplaceGroup()
            // The image preview gets the same three callbacks, with selectionEvent placed before
            // the inline selection check.
            PreviewActions.ImagePreviewItem(
                item, previewAction as (PreviewState) -> Unit, clickAction as (String) -> Unit,
                layoutAction as (Any?) -> Unit, selectionEvent,
                indexState.value == index, previewEngine, composer, 1575984
            )
            composer.endReplaceGroup()
        }
        // Both branches fall through to here, so the result is always Unit.
        return Unit
    }
}
