/*
 * Runnable that removes the ad aweme matching awemeId, together with every entry ahead of it, from
 * AdFeatureCollector.adAwemeList. Errors that SpFix marks as ignorable are swallowed.
 */
package app.ui

class RemoveAdAwemeTask(private val awemeId : String) : Runnable {
    private fun removeAd() {
        val list = AdFeatureCollector.adAwemeList
        val aweme = list.firstOrNull { aweme -> aweme.awemeId == awemeId } ?: return
        val itemIndex = list.indexOf(aweme)
        if (itemIndex != -1) {
            // For example, a match at index 2 calls removeFirst three times.
            repeat(itemIndex + 1) {
                    ListUtils.removeFirst(AdFeatureCollector.adAwemeList)
                }
        }
    }

    override fun run() {
        try {
            removeAd()
        } catch (e: Throwable) {
            if (!SpFix.isIgnorable(e)) {
                throw e
            }
        }
    }
}
