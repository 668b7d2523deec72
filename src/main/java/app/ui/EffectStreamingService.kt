/*
 * Bundles the horizontal stream fetcher and EffectConfig4 with a fixed name and a legacy flag.
 */
package app.ui

internal class EffectStreamingService(
    val fetcher: HorizontalEffectStreamApi,
    val config: EffectConfig4
) {
    val name: String = "default"

    val useLegacy: Boolean = !StreamingFlag.isEnabled()

    private companion object {
        val logger = CallerFinder3.logger {}
    }
}
