/*
 * Collects the figures for a cache initialisation report, with counters that start at zero and are
 * filled in later.
 */
package app.ui

data class CacheInitReportData(
    var costTime: Long = 0,
    var size: Long = 0,
    var allowListSize: Long = 0,
    val customCacheSize: HashMap<String, Pair<Int, Long>> = HashMap(),
    val customDirSize: HashMap<String, Long> = HashMap(),
    val customJournalSize: HashMap<String, Long> = HashMap(),
) {
    /**
     * Declared in the body, so it is stamped at construction and left out of equals, hashCode,
     * toString and copy.
     */
    val createTime: Long = System.currentTimeMillis()
}
