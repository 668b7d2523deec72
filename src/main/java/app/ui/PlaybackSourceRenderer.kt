/*
 * Renders a playback source as a value label or as the colorArrowTurnUpRight icon, plus a
 * placeholder label while hidden. The placeholder text is chosen once, when the renderer is built,
 * from InternalFlag. renderItem casts to PlaybackSource2 and calls renderVisible, which keeps
 * visibleState in step with playback.visible. render shows the placeholder only while that flag is
 * false, and unlike the request renderers it passes the caller's modifier through.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class PlaybackSourceRenderer : ContentRenderer2<Any?, ComponentState3<Any?>> {

    /**
     * Changed only by renderVisible, and only when the visibility actually flips.
     */
    val visibleState: ValueState<Boolean> = StateFactory3.createState(false)

    /**
     * Evaluated once per instance: a flag value of 3 picks rh_, while 0 or a negative picks kr9; a
     * non-Number value throws ClassCastException.
     */
    val labelRes = if ((InternalFlag.lazyValue.value as Number).toInt() > 0) R.string.rh_ else R.string.kr9

    override fun render(modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(-505588529)
        // The modifier takes slot bits 1-2 and the renderer bits 4-5, so unchanged inputs give
        // dirty = 18.
        var dirty = if ((changed and 6) == 0) (if (group.hasChanged(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasChanged(this)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && group.isSkipping()) {
            group.skipGroup()
        } else if (!visibleState.value) {
            // Shifting dirty left by 3 moves the modifier slot from bits 1-2 to bits 4-5, the
            // modifier position that label expects.
            ComposeCommon.label(dirty shl 3 and 0x70, 0, group, modifier, StringResources2.stringResource(labelRes, group))
        }
        val scope = group.endRestartable()
        if (scope != null) {
            scope.block = { nextComposer: UiComposer, _: Int -> render(modifier, nextComposer, changed or 1) }
        }
    }

    fun renderVisible(playback: PlaybackSource2, modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(1282156526)
        var dirty = if ((changed and 6) == 0) (if (group.hasChanged(playback)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasChanged(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (group.hasChanged(this)) 256 else 128)
        }
        // The skip test requires all three arguments unchanged and the low bit clear, which gives
        // 2 + 16 + 128 = 146.
        if ((dirty and 0x93) == 146 && group.isSkipping()) {
            group.skipGroup()
        } else if (playback.visible) {
            group.beginReplaceGroup(1581072713)
            if (!visibleState.value) {
                visibleState.value = true
            }
            StatusViews.valueLabel(playback.labelRes, dirty and 0x70, group, modifier)
            group.endGroup(false)
        } else {
            group.beginReplaceGroup(1581278460)
            if (visibleState.value) {
                visibleState.value = false
            }
            // The hidden branch shows an icon and clears visibleState, so the next render pass
            // shows the placeholder label.
            ComposeCommon.icon(ChipDefaults.colorArrowTurnUpRight, modifier, null, false, group, dirty and 0x70, 12)
            group.endGroup(false)
        }
        val scope = group.endRestartable()
        if (scope != null) {
            scope.block = { nextComposer: UiComposer, _: Int -> renderVisible(playback, modifier, nextComposer, changed or 1) }
        }
    }

    override fun renderItem(item: ComponentState3<Any?>, modifier: Modifier2, composer: UiComposer, changed: Int) {
        // Passing 0 forces a full comparison; any item that is not a PlaybackSource2 throws
        // ClassCastException.
        renderVisible(item as PlaybackSource2, modifier, composer, 0)
    }
}
