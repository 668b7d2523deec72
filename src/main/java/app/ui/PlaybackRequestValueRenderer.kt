/*
 * Renders a playback request as a value label taken from playback.labelRes, or as the
 * colorArrowDownToLine icon when it is not visible. It also shows a placeholder label from render
 * while hidden. renderItem casts to PlaybackRequest and calls renderVisible, which sets
 * visibleState to match playback.visible. render checks that flag, so the placeholder appears only
 * after a hidden request has been rendered or before any visible one has.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class PlaybackRequestValueRenderer : ContentRenderer2<Any?, ComponentState3<Any?>> {

    /**
     * Mirrors the last playback.visible seen by renderVisible; it is written only on a real
     * change, not on every pass.
     */
    val visibleState: ValueState<Boolean> = StateFactory3.createState(false)

    override fun render(modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(-998378897)
        // With changed = 0 and the same renderer instance, dirty = 16, and 16 and 0x11 = 16 allows
        // the skip.
        val dirty = if ((changed and 0x30) == 0) (if (group.hasChanged(this)) 32 else 16) or changed else changed
        if ((dirty and 0x11) == 16 && group.isSkipping()) {
            group.skipGroup()
        } else if (!visibleState.value) {
            ComposeCommon.label(0, 2, group, null, StringResources2.stringResource(R.string.ri9, group))
        }
        val scope = group.endRestartable()
        if (scope != null) {
            scope.block = { nextComposer: UiComposer, _: Int -> render(modifier, nextComposer, changed or 1) }
        }
    }

    fun renderVisible(playback: PlaybackRequest, modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(-1044747676)
        var dirty = if ((changed and 6) == 0) (if (group.hasChanged(playback)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasChanged(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (group.hasChanged(this)) 256 else 128)
        }
        // 146 = 2 (playback unchanged) + 16 (modifier unchanged) + 128 (renderer unchanged), with
        // the low bit clear.
        if ((dirty and 0x93) == 146 && group.isSkipping()) {
            group.skipGroup()
        } else if (playback.visible) {
            group.beginReplaceGroup(1550151998)
            if (!visibleState.value) {
                visibleState.value = true
            }
            // dirty and 0x70 forwards only the modifier slot, so the label sees whether the
            // modifier changed.
            StatusViews.valueLabel(playback.labelRes, dirty and 0x70, group, modifier)
            group.endGroup(false)
        } else {
            group.beginReplaceGroup(1550347143)
            if (visibleState.value) {
                visibleState.value = false
            }
            ComposeCommon.icon(ChipDefaults.colorArrowDownToLine, modifier, null, false, group, dirty and 0x70, 12)
            group.endGroup(false)
        }
        val scope = group.endRestartable()
        if (scope != null) {
            scope.block = { nextComposer: UiComposer, _: Int -> renderVisible(playback, modifier, nextComposer, changed or 1) }
        }
    }

    override fun renderItem(item: ComponentState3<Any?>, modifier: Modifier2, composer: UiComposer, changed: Int) {
        // Every argument is compared afresh because changed is 0; a wrong item type throws
        // ClassCastException.
        renderVisible(item as PlaybackRequest, modifier, composer, 0)
    }
}
