/*
 * Holds one item's cached repost interaction snapshot, plus a mask-driven copy helper that
 * rebuilds it while keeping chosen fields from an existing entry.
 */
package app.ui

data class RepostInteractData(
    val timestamp: Long,
    val sections: List<CachedReply>,
    val followCount: Long,
    val totalCount: Long
) {
    /**
     * Mask 13 (bits 1, 4, 8) replaces only sections, and mask 5 replaces sections and totalCount.
     */
    companion object {
        // mask 中对应位为 1 的字段沿用 entry 原值；followCount 未沿用时为 0
        fun copy(
            entry: RepostInteractData,
            timestamp: Long = entry.timestamp,
            sections: List<CachedReply> = entry.sections,
            totalCount: Long = entry.totalCount,
            mask: Int = 15
        ): RepostInteractData = RepostInteractData(
            timestamp = if ((mask and 1) != 0) entry.timestamp else timestamp,
            sections = if ((mask and 2) != 0) entry.sections else sections,
            followCount = if ((mask and 4) != 0) entry.followCount else 0L,
            totalCount = if ((mask and 8) != 0) entry.totalCount else totalCount
        )
    }
}
