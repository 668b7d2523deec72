/*
 * Lays out the accounts as a horizontally scrolling list whose items are each a quarter of the
 * container width, with a row of page dots beneath it. Derived values live in composer slots so
 * they survive recomposition: the page count computed from the list size, a selected-page integer
 * state starting at 0, an event channel, and two effect blocks launched alongside the list.
 * Everything is emitted inside one column node, and the dots read the selected page to choose
 * their colors. On exit, the restart scope keeps the original arguments so this function can be
 * invoked again when it is invalidated.
 */
package app.ui

import androidx.compose.foundation.layout.c
import box.EmptyBox
import uinode.NodeSetters

/**
 * Horizontally paged list of accounts, four per page, with page dots below when there is
 * more than one page.
 */
fun accountPagedList(
    accounts: PickerLayoutInfo,
    onSelect: Function2<PickerItemModel, Int, Unit>,
    outerComposer: UiComposer,
    changed: Int
) {
    val composer = outerComposer.startRestartGroup(89348291)
    var dirty: Int
    // Bits 1 and 2 of changed describe accounts; when the caller leaves them unset, the instance
    // is compared here, giving 4 for changed and 2 for unchanged. Bits 16 and 32 do the same for
    // onSelect.
    if (changed and 6 == 0) {
        dirty = (if (composer.changedInstance(accounts)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.changedInstance(onSelect)) 32 else 16
    }
    // Masking with 0x13 leaves 18 only when both parameters are marked unchanged (2 and 16) and
    // bit 1 is clear, so the whole body can be skipped.
    if (dirty and 0x13 == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val accountList = accounts.playToolList
        composer.startReplaceGroup(5004770)
        val listChanged = composer.changed(accountList)
        var cachedPageCount = composer.rememberedValue()
        if (listChanged || cachedPageCount === UiComposer.empty) {
            // For example, 9 accounts give (9 + 3) / 4 = 3 pages and 8 give 11 / 4 = 2; an empty
            // list still yields one page.
            val size = accountList.size
            // Whole pages of four accounts, rounded up; at least one page.
            cachedPageCount = if (size <= 0) 1 else (size + 3) / 4
            composer.updateRememberedValue(cachedPageCount)
        }
        val pageCount = (cachedPageCount as Number).toInt()
        composer.end(false)
        val listState = ListStates.rememberListState(0, composer, 0, 3)
        composer.startReplaceGroup(1849434622)
        // Remembered once, so the same mutable integer is passed to PageSyncEffect and later read
        // for the dot colors, keeping the selected page across recompositions.
        var selectedPageValue = composer.rememberedValue()
        val empty = UiComposer.empty
        if (selectedPageValue === empty) {
            selectedPageValue = IntStates.mutableOf(0)
            composer.updateRememberedValue(selectedPageValue)
        }
        val selectedPage = selectedPageValue as MutableIntValue
        composer.end(false)
        composer.startReplaceGroup(-35626976)
        // Container width in px is packed into the upper 32 bits.
        val screenWidth = (composer.consume(LocalValues.density) as ScreenDensity).toDp(
            ((composer.consume(LocalValues.windowInfo) as WindowInfoProvider).containerSize() shr 32).toInt()
        )
        composer.end(false)
        // On a 360 dp wide container each item is 90 dp, so exactly four items fill the visible
        // width.
        val itemWidth = screenWidth / 4
        val pageSignal = PageSignals.create()
        composer.startReplaceGroup(-1224400529)
        // The sync block is rebuilt whenever the list state, page count, list instance or page
        // signal changes; Effects.launch receives listState as its key.
        val syncChanged = composer.changed(listState) or composer.changed(pageCount) or
            composer.changedInstance(accountList) or composer.changedInstance(pageSignal)
        var syncEffect = composer.rememberedValue()
        if (syncChanged || syncEffect === empty) {
            syncEffect = PageSyncEffect(listState, pageCount, accountList, pageSignal, selectedPage, null)
            composer.updateRememberedValue(syncEffect)
        }
        val syncBlock = syncEffect as Function2<Any?, Any?, Any?>
        composer.end(false)
        Effects.launch(listState, syncBlock, composer)
        composer.startReplaceGroup(1849434622)
        var scrollEventsValue = composer.rememberedValue()
        // The channel is created only on the first composition, so PageScrollEffect keeps
        // receiving the same instance afterwards.
        if (scrollEventsValue === empty) {
            scrollEventsValue = EventChannel<Any>()
            composer.updateRememberedValue(scrollEventsValue)
        }
        val scrollEvents = scrollEventsValue as EventChannel<*>
        composer.end(false)
        val effectKey = Unit
        composer.startReplaceGroup(-1746271574)
        val scrollChanged = composer.changed(listState) or composer.changedInstance(accountList)
        var scrollEffect = composer.rememberedValue()
        if (scrollChanged || scrollEffect === empty) {
            scrollEffect = PageScrollEffect(listState, scrollEvents, accountList, null)
            composer.updateRememberedValue(scrollEffect)
        }
        val scrollBlock = scrollEffect as Function2<Any?, Any?, Any?>
        composer.end(false)
        // The scroll effect is launched with Unit as its key, while its block is rebuilt only when
        // the list state or the list instance changes.
        Effects.launch(effectKey, scrollBlock, composer)
        val modifier = Modifier2.Companion
        val columnModifier = c.LJ(modifier, 1.0f)
        val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val columnCompositeKey = CompositionUtils.currentCompositeKeyHash(composer)
        val columnLocalMap = composer.resolvedLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
        val nodeFactory = NodeSetters.ComposeUiNodeCompanion.nodeFactory
        // Node emission follows a fixed order: check the applier, open a reusable node, then
        // create or reuse it, and only then apply the setters. The setters need the node that the
        // create-or-reuse step provides.
        if (composer.nodeApplier !is UiApplier) {
            CompositionUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.ComposeUiNodeCompanion.setMeasurePolicy
        ComposerSetter.set(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.ComposeUiNodeCompanion.setLocalMap
        ComposerSetter.set(composer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = NodeSetters.ComposeUiNodeCompanion.setCompositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the
        // remembered value, so unchanged recompositions skip that node update.
        if (composer.inserting || composer.rememberedValue() != columnCompositeKey) {
            composer.updateRememberedValue(columnCompositeKey)
            composer.applyToNode(columnCompositeKey, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.ComposeUiNodeCompanion.setModifier
        ComposerSetter.set(composer, columnMaterialized, setModifier)
        val listModifier = c.LJ(modifier, 1.0f)
        composer.startReplaceGroup(-1746271574)
        // A value of 32 in bits 0x70 means onSelect was reported as changed. Together with a new
        // list instance or a different item width, this rebuilds the item content.
        val pageContentChanged = (dirty and 0x70 == 32) or composer.changedInstance(accountList) or
            composer.changed(itemWidth)
        var pageContent = composer.rememberedValue()
        if (pageContentChanged || pageContent === empty) {
            pageContent = AccountPageLambda(accountList, onSelect, itemWidth)
            composer.updateRememberedValue(pageContent)
        }
        val pageContentBlock = pageContent as (AnimationDispatcher) -> Unit
        composer.end(false)
        LazyLists.row(listModifier, listState, null, false, null, null, null, false, null, pageContentBlock, composer, 6, 508)
        composer.startReplaceGroup(-1673809216)
        // The dots appear only when there are at least two pages, which also guarantees that the
        // do-while below runs for real pages.
        if (pageCount > 1) {
            val indicatorModifier = ColumnScopeOps.align(
                PaddingModifier.padding(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                Alignments.centerHorizontally
            )
            val indicatorMeasurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val indicatorCompositeKey = CompositionUtils.currentCompositeKeyHash(composer)
            val indicatorLocalMap = composer.resolvedLocalMap()
            val indicatorMaterialized = ModifierMaterializer.materialize(composer, indicatorModifier)
            if (composer.nodeApplier !is UiApplier) {
                CompositionUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, indicatorMeasurePolicy, setMeasurePolicy)
            ComposerSetter.set(composer, indicatorLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != indicatorCompositeKey) {
                composer.updateRememberedValue(indicatorCompositeKey)
                composer.applyToNode(indicatorCompositeKey, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, indicatorMaterialized, setModifier)
            composer.startReplaceGroup(1820564892)
            var page = 0
            // One dot per page; the selected page uses the active color.
            do {
                val dotModifier = c.LJIIL(PaddingModifier.paddingAll(Modifier2.Companion, 3f), 6f)
                val dotShape = Shapes.circle
                val dotColor: Long
                // Each branch uses its own replace group, so the slots for active and inactive
                // colors stay separate as the selected dot moves. For example, with 3 pages and
                // page 1 selected, dots 0 and 2 take the inactive color.
                if (page == selectedPage.currentValue()) {
                    composer.startReplaceGroup(-1000041858)
                    dotColor = AppTheme.colors(composer).indicatorActive()
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-999934691)
                    dotColor = AppTheme.colors(composer).indicatorInactive()
                    composer.end(false)
                }
                EmptyBox.show(Backgrounds.background(dotModifier, dotColor, dotShape), composer, 0)
            } while (++page < pageCount)
            composer.end(false)
            // end(true) closes the indicator row node opened by startReusableNode. The calls that
            // follow close the replace group started before the pageCount check, and then the
            // column node.
            composer.end(true)
        }
        composer.end(false)
        composer.end(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The stored block captures accounts, onSelect and the original changed value, so a
        // restarted composition runs this function with the same inputs.
        restartScope.updateBlock = PagedListRestarter(accounts, onSelect, changed)
    }
}
