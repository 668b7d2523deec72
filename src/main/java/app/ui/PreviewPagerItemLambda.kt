/*
 * Composes one pager page. It picks the item at the given index from the carousel's current items
 * and, only when one exists, places a PreviewPageLambda inside a box. Two remembered groups run in
 * order: the first caches the item, keyed on index and list; the second caches that item's
 * selection event, keyed on the carousel's selection states. Both results are passed to the page
 * content.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

class PreviewPagerItemLambda(
    @JvmField val carousel: CarouselViewModel,
    @JvmField val previewWidth: Float,
    @JvmField val previewHeight: Float,
    @JvmField val gestureHandler: PagerGestureHandler,
    @JvmField val coroutineScope: CoroutineScope2,
    @JvmField val previewState: Map<String, Constraints2>,
    @JvmField val layoutConfig: Map<String, Constraints2>,
    @JvmField val pageState: WritableState<MediaSelectionEvent>,
    @JvmField val onDismissState: WritableState<MediaSelectionEvent>,
    @JvmField val elevationState: ReadableState<Float>,
    onDismiss: StateRecordImpl,
    @JvmField val onDismissAction: Function0<Unit>,
    @JvmField val radiusState: ReadableState<Float>,
    @JvmField val alphaState: ReadableState<Float>
) : LambdaBase(4), FourArgFunction {
    @JvmField
    val onDismiss: DerivedStateRecord = onDismiss

    /**
     * The page index, composer and caller change flags arrive untyped and are cast before use; the
     * result is always Unit.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // This list only keys the cache below; on refresh, the item is fetched again from the
        // carousel's current state.
        val list: List<TakoContentPreviewItem> = carousel.currentState().items
        composer.startReplaceGroup(-1633490746)
        // The index counts as changed when the caller's flags mark it changed, or when the flags
        // leave it open and the composer sees a new value; a different list also forces a refresh.
        val indexInvalid =
            ((((changed and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (changed and 0x30) == 32) or
                composer.changed(list)
        var cachedItem = composer.rememberedValue()
        if (indexInvalid || cachedItem === ComposerCompanion.EMPTY) {
            // A null result is remembered too, and the null check below then renders nothing until
            // the index or list changes.
            cachedItem = ListHelpers.itemAtOrNull(index, carousel.currentState().items) as TakoContentPreviewItem?
            composer.updateRememberedValue(cachedItem)
        }
        val item = cachedItem as TakoContentPreviewItem?
        composer.endReplaceGroup()
        if (item != null) {
            // These five reads only key the event cache; the cache body rereads the id and event
            // states itself.
            val selectedIndex = (carousel.indexState as IntValueState).intValue()
            val primaryId = (carousel.primaryItemIdState as ValueStateImpl).getValue()
            val primaryEvent = (carousel.primaryEventState as ValueStateImpl).getValue()
            val secondaryId = (carousel.secondaryItemIdState as ValueStateImpl).getValue()
            val secondaryEvent = (carousel.secondaryEventState as ValueStateImpl).getValue()
            composer.startReplaceGroup(-1224400529)
            val itemChanged = composer.changed(item)
            val eventInvalid = composer.changedInt(selectedIndex) or itemChanged or composer.changed(primaryId) or
                composer.changed(primaryEvent) or composer.changed(secondaryId) or composer.changed(secondaryEvent)
            var event = composer.rememberedValue()
            if (eventInvalid || event === ComposerCompanion.EMPTY) {
                val lookup: SelectionLookup? = carousel.selectionLookup
                event = if (lookup != null) {
                    lookup.lookup(item.getItemUUID())
                } else {
                    null
                }
                // A pending event for this item takes precedence over the looked-up one.
                if ((carousel.secondaryItemIdState as ValueStateImpl).getValue() == item.getItemUUID()) {
                    val latest = (carousel.secondaryEventState as ValueStateImpl).getValue() as MediaSelectionEvent?
                    if (latest != null) {
                        event = latest
                    }
                } else if ((carousel.primaryItemIdState as ValueStateImpl).getValue() == item.getItemUUID()) {
                    val latest = (carousel.primaryEventState as ValueStateImpl).getValue() as MediaSelectionEvent?
                    if (latest != null) {
                        event = latest
                    }
                }
                // The resolved event, possibly null, stays cached until any key above changes.
                composer.updateRememberedValue(event)
            }
            val selectionEvent = event as MediaSelectionEvent?
            composer.endReplaceGroup()
            // The page content is memoized under a fixed key and receives the index, resolved item
            // and event, and every constructor value as is.
            BoxComposables.box(
                c.LIZLLL(Modifier2.COMPANION), null, false,
                LambdaMemo.rememberLambda(
                    -1829585311,
                    PreviewPageLambda(
                        carousel, item, selectionEvent, previewWidth, previewHeight, gestureHandler, coroutineScope,
                        previewState, layoutConfig, pageState, onDismissState, elevationState, onDismiss, index,
                        onDismissAction, radiusState, alphaState
                    ),
                    composer
                ),
                composer, 3078, 6
            )
        }
        return Unit
    }
}
