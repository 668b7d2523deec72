/*
 * Wraps content in AppTheme while providing SafeDrawingInsets as the mandatory system gesture
 * insets, and skips the work when content is unchanged.
 */
package app.ui

fun AppThemeWrapper(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1288107168)
    var dirty = changed
    // content is the only parameter: 4 marks it different and 2 the same, unless the caller
    // already set bits 1-2.
    if ((changed and 6) == 0) {
        dirty =
            changed or if (restartComposer.changed(content)) 0b00000000_00000000_00000000_00000100 else 0b00000000_00000000_00000000_00000010
    }
    if ((dirty and 0b00000000_00000000_00000000_00000011) == 0b00000000_00000000_00000000_00000010 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        CompositionLocalProvider(
            LocalMandatorySystemGestureInsets provides SafeDrawingInsets,
            content = rememberComposableLambda(994723808, { innerComposer, innerChanged ->
                if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // The inner lambda passes changed 0, so AppTheme makes its own comparison of
                    // content.
                    AppTheme(content = content, composer = innerComposer, changed = 0)
                }
            }, restartComposer),
            composer = restartComposer,
            changed = 56,
        )
    }
    // The restart lambda adds bit 0, so a recomposition of this scope runs the body again.
    restartComposer.endRestartGroup()?.let { scope ->
        scope.block = { nextComposer, _ ->
            AppThemeWrapper(content, nextComposer, changed or 0b00000000_00000000_00000000_00000001)
        }
    }
}
