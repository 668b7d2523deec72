/*
 * Wraps content in DarkColorSchemeWrapper and provides SafeDrawingInsets as the mandatory system
 * gesture insets to everything inside. Its skip logic and restart handling match the app theme
 * wrapper; only the inner wrapper differs.
 */
package app.ui

fun DarkThemeWrapper(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(2068186312)
    var dirty = changed
    // With bits 1-2 of changed empty, the composer compares content: 4 for a new lambda and 2 for
    // the same one.
    if ((changed and 6) == 0) {
        dirty =
            changed or if (restartComposer.changed(content)) 0b00000000_00000000_00000000_00000100 else 0b00000000_00000000_00000000_00000010
    }
    // The body is skipped only when content is the same, the force bit is clear and the composer
    // is skipping.
    if ((dirty and 0b00000000_00000000_00000000_00000011) == 0b00000000_00000000_00000000_00000010 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        CompositionLocalProvider(
            LocalMandatorySystemGestureInsets provides SafeDrawingInsets,
            content = rememberComposableLambda(-1619691128, { innerComposer, innerChanged ->
                if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // changed 0 makes the dark scheme wrapper check content for itself instead of
                    // trusting this call's result.
                    DarkColorSchemeWrapper(
                        content = content,
                        composer = innerComposer,
                        changed = 0,
                    )
                }
            }, restartComposer),
            composer = restartComposer,
            changed = 56,
        )
    }
    // The function is called again with bit 0 set, so the scope always runs its body on restart.
    restartComposer.endRestartGroup()?.let { scope ->
        scope.block = { nextComposer, _ ->
            DarkThemeWrapper(content, nextComposer, changed or 0b00000000_00000000_00000000_00000001)
        }
    }
}
