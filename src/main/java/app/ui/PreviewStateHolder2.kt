/*
 * Reads PreviewSettings.instance.current inside a restart group and discards the result, emitting
 * no UI. The skip path and the normal path each register the same re-run lambda before returning.
 */
package app.ui

object PreviewStateHolder2 {

    /**
     * Reads the current preview settings; renders no content.
     */
    @JvmStatic
    fun showPreviewState(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1394800463)
        if (changed == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
                showPreviewState(nextComposer, changed or 1)
            }
            return
        }
        PreviewSettings.instance.current
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showPreviewState(nextComposer, changed or 1)
        }
    }

}
