/*
 * Fetches the first page of collected music for the given type inside trace markers and returns
 * the response only if it is a Pair.
 */
package app.ui

class FirstTabLoadDataCoroutine(private val type: Int) {
    suspend fun load(): Pair<*, *>? {
        TraceLogger.begin("MusicCollectFirstTabPage@9c55.loadData\$1\$musicListResponseTask\$1")
        var result: Pair<*, *>? = null

        try {
            val obj: Any? = CollectMusicManager.defaultInstance.fetchMusicList(0, 12, type, true)
            // A result that is not a Pair becomes null, the same as a thrown error.
            result = obj as? Pair<*, *>
        } catch (t: Throwable) {
            // any failure yields a null result
        }

        TraceLogger.end("MusicCollectFirstTabPage@9c55.loadData\$1\$musicListResponseTask\$1")
        return result
    }
}
