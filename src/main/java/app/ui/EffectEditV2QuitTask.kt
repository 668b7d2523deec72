/*
 * The same cleanup path for EffectEditState2: the image url goes to MobileEffectDirCleaner on the
 * IO dispatcher, inside matching trace markers.
 */
package app.ui

/**
 * 效果编辑 V2 — 退出编辑页。
 *
 * @see EffectEditV2VM
 */
internal class EffectEditV2QuitTask(
    private val state: EffectEditState2,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EffectEditV2VM@5973.quit\$1\$1")
        // Skipped when the image or url is null.
        state.effectEditImage?.url?.let { uri ->
            CoroutineLauncher.runOn(
                CoroutineDispatchers.ioDispatcher,
                MobileEffectDirCleaner(uri),
            )
        }
        TraceLogger.end("EffectEditV2VM@5973.quit\$1\$1")
    }
}
