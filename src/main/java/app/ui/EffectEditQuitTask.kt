/*
 * Runs MobileEffectDirCleaner on the IO dispatcher for the edit state's image url, between paired
 * trace markers.
 */
package app.ui

/**
 * 效果编辑页退出 — 协程体：清理编辑图片。
 *
 * @see EffectEditVM
 */
internal class EffectEditQuitTask(
    private val state: EffectEditState,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EffectEditVM@62f.quit\$1\$1")
        // Without an image or url, no cleanup runs.
        state.effectEditImage?.url?.let { uri ->
            CoroutineLauncher.runOn(
                CoroutineDispatchers.ioDispatcher,
                MobileEffectDirCleaner(uri),
            )
        }
        TraceLogger.end("EffectEditVM@62f.quit\$1\$1")
    }
}
