/*
 * Shows a playback request either as a pair of text labels or as the colorArrowDownToLine icon,
 * plus a placeholder label while not visible. renderItem casts the generic item to PlaybackRequest
 * and calls renderVisible. renderVisible picks the branch from playback.visible and records it in
 * visibleState. render reads that state and shows the placeholder only while it is false, so what
 * render shows depends on renderVisible having run.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class PlaybackRequestLabelRenderer : ContentRenderer2<Any?, ComponentState3<Any?>> {

    /**
     * Written only by renderVisible; each branch writes it only when the value would flip, which
     * avoids a repeat write on every pass.
     */
    val visibleState: ValueState<Boolean> = StateFactory3.createState(false)

    override fun render(modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(-1760557045)
        // Only the renderer instance is tracked (32 changed, 16 unchanged); the modifier is
        // neither compared nor passed to the label.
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
        val group = composer.beginRestartable(1636038976)
        // Slots hold playback (4/2), modifier (32/16) and this renderer (256/128); when all are
        // unchanged, the total is 146.
        var dirty = if ((changed and 6) == 0) (if (group.hasChanged(playback)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasChanged(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (group.hasChanged(this)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && group.isSkipping()) {
            group.skipGroup()
        } else if (playback.visible) {
            group.beginReplaceGroup(-51561872)
            if (!visibleState.value) {
                visibleState.value = true
            }
            val text = StringResources2.stringResource(R.string.ri_, group)
            val preview = StringResources2.stringResource(R.string.ri9, group)
            // The visible pair uses a fresh Modifier2, not the caller's modifier, which only the
            // icon branch receives.
            StatusViews.labelPair(true, text, preview, Modifier2, group, 3078)
            group.endGroup(false)
        } else {
            group.beginReplaceGroup(-51196041)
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
        // Passing 0 as changed makes renderVisible compare every argument itself; an item that is
        // not a PlaybackRequest throws ClassCastException.
        renderVisible(item as PlaybackRequest, modifier, composer, 0)
    }
}
