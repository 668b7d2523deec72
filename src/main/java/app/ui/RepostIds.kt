/*
 * Compares ids and reports a match only when both pass StringUtils.isNotEmpty and are equal, so
 * two blank ids never match.
 */
package app.ui

object RepostIds {
    fun matchesFakeId(repostReplyItem: RepostReplyItem, other: String?): Boolean {
        return StringUtils.isNotEmpty(repostReplyItem.repostReply.fakeId)
                && StringUtils.isNotEmpty(other) && repostReplyItem.repostReply.fakeId == other
    }

    fun matchesIds(repostId: String?, otherId: String?): Boolean {
        return StringUtils.isNotEmpty(repostId) && StringUtils.isNotEmpty(otherId) && repostId == otherId
    }
}
