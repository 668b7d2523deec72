/*
 * Fetches streak sticker sets from the store inside a single trace section.
 */
package app.ui

class InnerInitSuspendLambda(val service: StreakStickerStore) {

    suspend fun invoke() {
        TraceSection.begin("IMStreakStickerService@549.innerInit\$1")
        service.fetchStickerSets()
        TraceSection.end("IMStreakStickerService@549.innerInit\$1")
    }
}
