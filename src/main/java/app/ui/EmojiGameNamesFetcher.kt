/*
 * Fetches names for the given game ids, merges them over any existing names, and replaces both the
 * shared cache and the JSON stored for this key.
 */
package app.ui

class EmojiGameNamesFetcher(
    private val key: String,
    private val ids: List<Int>,
    private val existingNames: Map<Int, String>?
) {
    suspend operator fun invoke() {
        val api = SocialGameApiHolder.api.value ?: return
        // ids.toString() sends the list in Kotlin's bracket form, such as [3, 7].
        val resp = api.getEmojiGameNameById(ids.toString(), key) ?: return
        resp.checkValid()
        val gameNameMap = resp.gameNameMap ?: return
        // Any key that is not a number aborts the whole update
        val newNames = gameNameMap.mapKeys { it.key.toIntOrNull() ?: return }
        // Fetched names win on duplicate ids: existing {1=a} plus fetched {1=b, 2=c} gives {1=b,
        // 2=c}.
        val names = LinkedHashMap(existingNames ?: emptyMap()).apply { putAll(newNames) }
        if (names.isNotEmpty()) {
            GameNameLoader.gameNameCache = names
            if (names.isNotEmpty()) {
                try {
                    val json = GsonHelper2.toJson(names)
                    PlayedStateStore.getKeva()
                        .storeString("game_name_$key", json)
                } catch (e: Exception) {
                    ViewUtils5.reportError(e)
                }
            }
        }
    }
}
