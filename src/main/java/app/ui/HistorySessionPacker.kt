/*
 * Calling the instance packs its fixed session in the history store.
 */
package app.ui

class HistorySessionPacker(
    private val store: HistoryStore,
    private val sessionId: String
) {
    suspend operator fun invoke() {
        store.pack(sessionId)
    }
}
