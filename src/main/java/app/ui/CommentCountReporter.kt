/*
 * Sends an analytics event that compares a target comment or like count with the count stored on
 * an Aweme's statistics. Both functions take the same path and differ only in which statistic they
 * read and the label they pass to CommentEventReporter.reportEvent. Nothing is reported when
 * statistics is null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object CommentCountReporter {
    /**
     * 上报评论数
     * @param count 目标评论数
     * @param aweme 作品
     * @param enterFrom 入口
     * @param enterMethod 进入方式
     */
    fun reportCommentCount(
        count: Long,
        aweme: Aweme, enterFrom: String, enterMethod: String,
    ) {
        if (aweme.statistics == null) return
        // 判断评论数是相等、增加还是减少
        val compareResult = if (count == aweme.statistics.commentCount) {
            0
        } else if (count > aweme.statistics.commentCount) {
            1
        } else {
            2
        }
        // Both the 0/1/2 code and count.compareTo's -1/0/1 are sent. With a stored count of 10, a
        // target of 12 gives 1 and 1, and a target of 8 gives 2 and -1. createTime is multiplied
        // by 1000 to match the millisecond clock it is subtracted from, which gives the age.
        CommentEventReporter.reportEvent(compareResult, aweme.statistics.commentCount, count, aweme.aid,
            aweme.createTime * 1000L, count.compareTo(aweme.statistics.commentCount),
            System.currentTimeMillis() - aweme.createTime * 1000L, "comment",
            enterFrom, aweme.logPbBean?.imprId ?: "", enterMethod)
    }

    /**
     * 上报赞数
     * @param count 目标赞数
     * @param aweme 作品
     * @param enterFrom 入口
     * @param enterMethod 进入方式
     */
    fun reportDiggCount(
        count: Long,
        aweme: Aweme, enterFrom: String, enterMethod: String,
    ) {
        if (aweme.statistics == null) return
        // 判断赞数是相等、增加还是减少
        val compareResult = if (count == aweme.statistics.diggCount) {
            0
        } else if (count > aweme.statistics.diggCount) {
            1
        } else {
            2
        }
        // Same arguments as the comment report, with the like count and the reaction label.
        CommentEventReporter.reportEvent(compareResult, aweme.statistics.diggCount, count, aweme.aid,
            aweme.createTime * 1000L, count.compareTo(aweme.statistics.diggCount),
            System.currentTimeMillis() - aweme.createTime * 1000L, "reaction",
            enterFrom, aweme.logPbBean?.imprId ?: "", enterMethod)
    }
}
