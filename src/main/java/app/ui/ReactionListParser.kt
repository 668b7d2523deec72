/*
 * Scans a message's property map, keyed by reaction key, for item lists that contain the given
 * idempotent id, and turns each matching key into either an AiMoji key or an emoji reaction. Both
 * methods return an empty list when the map is null.
 */
package app.ui

object ReactionListParser {

    fun collectReactions(message: ChatMessage, idempotentId: String): List<AiMojiKey> {
        val propertyItemListMap = message.propertyItemListMap
        return if (propertyItemListMap != null) {
            val list = ArrayList<AiMojiKey>()
            for ((key, value) in propertyItemListMap.entries) {
                if (!ReactionKeyUtils.isAiMojiKey(key) || value.isEmpty()) continue
                for (item in value) {
                    if (item.idempotent_id != idempotentId) continue
                    // The id only decides whether this key matches; the data comes from whichever
                    // item ListUtils17 picks from the whole list, not from the matching item.
                    val selectedItem = ListUtils17.selectItem(value)
                    if (selectedItem != null) {
                        val url = selectedItem.url
                        if (url != null) {
                            // A missing or non-numeric idempotent id becomes 0, so "abc" gives 0L.
                            val id = selectedItem.idempotent_id?.let { it.toLongOrNull() ?: 0L } ?: 0L
                            val image = ImageRef(url.uri, url.url_list, url.width, url.height)
                            val aiMojiKey = ReactionKeyUtils.createAiMojiKey(id, key, image)
                            if (aiMojiKey != null) {
                                list.add(aiMojiKey)
                            }
                        }
                    }
                    // Stops after the first matching item, so each key adds at most one entry.
                    break
                }
            }
            val result = ListUtils17.emptyToNull(list)
            result ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun collectEmojiReactions(message: ChatMessage, idempotentId: String): List<EmojiReaction> {
        val propertyItemListMap = message.propertyItemListMap ?: return emptyList()
        val list = ArrayList<EmojiReaction>()
        for ((key, value) in propertyItemListMap.entries) {
            if (value.isEmpty()) continue
            for (item in value) {
                if (item.idempotent_id != idempotentId) continue
                if (ReactionKeyUtils.isEmojiKey(key)) {
                    list.add(ReactionKeyUtils.createEmojiReaction(key))
                }
                break
            }
        }
        return list
    }
}
