/*
 * Fetches prompt suggestions through PromptCache when needed, with showRandomContent as the
 * callback.
 */
package app.ui

suspend fun DiceEffectView.loadData() {
    TraceLogger.begin("MemeSongShuffleView@dfca.loadData\$1")
    PromptCache.fetchSuggestionsIfNeeded(
        context,
        "https://cdn.example/obj/prompts.json",
        ::showRandomContent
    )
    TraceLogger.end("MemeSongShuffleView@dfca.loadData\$1")
}
