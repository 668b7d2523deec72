/*
 * Holds the outcome of one storage-clean run: four (count, bytes) pairs for the clean phases, main
 * and custom cache sizes before and after, and the elapsed time. totalData sums the four pairs.
 */
package app.ui

data class CleanStorageReportData(
    val cleanType: Int,
    var removeUnusedData: Pair<Int, Long> = -1 to -1L,
    var trimSizeData: Pair<Int, Long> = -1 to -1L,
    var removeDeadFilesData: Pair<Int, Long> = -1 to -1L,
    var removeAllowListData: Pair<Int, Long> = -1 to -1L,
    var mainCacheSizeBefore: Long = 0L,
    var mainCacheSizeAfter: Long = 0L,
    var customCacheTotalSizeAfter: Long = 0L,
    var customCacheSizeBefore: HashMap<String, Long> = HashMap(),
    var customCacheSizeAfter: HashMap<String, Long> = HashMap(),
    var customCacheCleanSize: HashMap<String, Long> = HashMap(),
    var costTime: Long = 0L
) {
    val createTime = System.currentTimeMillis()

    /**
     * Adds counts and sizes separately, and a phase left at its default -1 to -1L counts as minus
     * one in each sum. For example, two unset phases plus (3, 100) and (2, 50) give (3, 148).
     */
    fun totalData(): Pair<Int, Long> {
        val count = removeUnusedData.first +
                trimSizeData.first +
                removeDeadFilesData.first +
                removeAllowListData.first
        val size = removeUnusedData.second +
                trimSizeData.second +
                removeDeadFilesData.second +
                removeAllowListData.second

        return count to size
    }
}
