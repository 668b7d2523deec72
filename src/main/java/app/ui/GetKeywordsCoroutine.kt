/*
 * Fetches the risky keywords, publishes the parsed list to keywordsRef, and may persist the raw
 * strings to Keva under the cache key.
 */
package app.ui

suspend fun GetKeywordsCoroutine() {
    MethodTracer.begin("GroupChatKeywordFilterManager@97a1.getKeywords\$1")
    ConfigInitializer.initialize()
    val key = getCacheKey()
    // A null riskyService gives an empty list, which still replaces the current keywords.
    val keywords = GroupChatKeywordFilterManager.riskyService?.fetchKeywords().orEmpty()
    GroupChatKeywordFilterManager.keywordsRef.set(GroupChatKeywordFilterManager.toKeywordList(keywords))
    // the fetched keywords are cached only when the cold start delay is on
    if (DmColdStartDelayGate.hasDmColdStartDelay()) {
        try {
            // A failed store is ignored, and the keywords set in memory stay in place.
            GroupChatKeywordFilterManager.keva.storeStringArray(key, keywords.toTypedArray())
        } catch (e: Exception) {
        }
    }
    MethodTracer.end("GroupChatKeywordFilterManager@97a1.getKeywords\$1")
}
