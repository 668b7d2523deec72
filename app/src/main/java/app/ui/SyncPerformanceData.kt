/*
 * Holds the counts and millisecond costs of one sync run. A sync routine fills the fields in step
 * by step, then passes the record to a reporting callback. Equality and hashing cover every field,
 * so two records are equal only when all counts, costs and flags match. toString prints every
 * field for logging.
 */
package app.ui

class SyncPerformanceData {
    /**
     * "none" marks a record whose routine has not set a type yet; the sync routines here set
     * "messages" or "conversations" at the end of a run.
     */
    var syncType: String = "none"
    var originDataCount: Int = 0
    var ftsDataCount: Int = 0
    /**
     * The sync routines set overallCost from differences of System.currentTimeMillis, so it is in
     * milliseconds; the other cost fields use the same Long type.
     */
    var overallCost = 0L
    var fetchDataCost = 0L
    var generateFtsDataCost = 0L
    var md5ComparisonCost = 0L
    var md5Skip = false

    var updateFtsDataCost = 0L
    var updateFtsDataCount = 0
    var updateFtsDataFinalCount = 0
    var deleteFtsDataCost = 0L
    var deleteFtsDataCount = 0
    var deleteFtsDataFinalCount = 0

    var isManual = false

    /**
     * Compares the same fields in declaration order and returns false at the first mismatch; an
     * identical reference returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncPerformanceData) return false

        if (syncType != other.syncType) return false
        if (originDataCount != other.originDataCount) return false
        if (ftsDataCount != other.ftsDataCount) return false
        if (overallCost != other.overallCost) return false
        if (fetchDataCost != other.fetchDataCost) return false
        if (generateFtsDataCost != other.generateFtsDataCost) return false
        if (md5ComparisonCost != other.md5ComparisonCost) return false
        if (md5Skip != other.md5Skip) return false
        if (updateFtsDataCost != other.updateFtsDataCost) return false
        if (updateFtsDataCount != other.updateFtsDataCount) return false
        if (updateFtsDataFinalCount != other.updateFtsDataFinalCount) return false
        if (deleteFtsDataCost != other.deleteFtsDataCost) return false
        if (deleteFtsDataCount != other.deleteFtsDataCount) return false
        if (deleteFtsDataFinalCount != other.deleteFtsDataFinalCount) return false
        if (isManual != other.isManual) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash over exactly the fields equals compares, so equal records
     * hash equally. Int fields are added directly, while Long and Boolean fields go through
     * hashCode. Every field is a var, so a record changed after being stored as a hash key sits in
     * the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = syncType.hashCode()
        result = 31 * result + originDataCount
        result = 31 * result + ftsDataCount
        result = 31 * result + overallCost.hashCode()
        result = 31 * result + fetchDataCost.hashCode()
        result = 31 * result + generateFtsDataCost.hashCode()
        result = 31 * result + md5ComparisonCost.hashCode()
        result = 31 * result + md5Skip.hashCode()
        result = 31 * result + updateFtsDataCost.hashCode()
        result = 31 * result + updateFtsDataCount
        result = 31 * result + updateFtsDataFinalCount
        result = 31 * result + deleteFtsDataCost.hashCode()
        result = 31 * result + deleteFtsDataCount
        result = 31 * result + deleteFtsDataFinalCount
        result = 31 * result + isManual.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchContentSyncPerformanceData(syncType=$syncType" +
                ", originDataCount=$originDataCount" +
                ", ftsDataCount=$ftsDataCount" +
                ", overallCost=$overallCost" +
                ", fetchDataCost=$fetchDataCost" +
                ", generateFtsDataCost=$generateFtsDataCost" +
                ", md5ComparisonCost=$md5ComparisonCost" +
                ", md5Skip=$md5Skip" +
                ", updateFtsDataCost=$updateFtsDataCost" +
                ", updateFtsDataCount=$updateFtsDataCount" +
                ", updateFtsDataFinalCount=$updateFtsDataFinalCount" +
                ", deleteFtsDataCost=$deleteFtsDataCost" +
                ", deleteFtsDataCount=$deleteFtsDataCount" +
                ", deleteFtsDataFinalCount=$deleteFtsDataFinalCount" +
                ", isManual=$isManual" +
                ')'
    }
}
