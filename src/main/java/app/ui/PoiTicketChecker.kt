/*
 * Decides whether a feed item's POI ticket status shows: only on the personal homepage, with a
 * ticket id, and in under-review or unapproved status that its status bar has not dismissed for
 * that ticket.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object PoiTicketChecker {
    fun isTicketVisible(aweme: Aweme?, eventType: String?): Boolean {
        if (aweme == null) return false
        if (eventType != "personal_homepage") return false
        val detail = aweme.ugcPoiTicketDetail ?: return false
        val ticketId = detail.getTicketId() ?: return false
        val underReview = TicketStatusUtils.isUnderReview(aweme.ugcPoiTicketDetail)
        val unapproved = TicketStatusUtils.isUnapproved(aweme.ugcPoiTicketDetail)
        if (underReview && ClaimStatusBarUnderReview.instance.isDismissed(ticketId)) return false
        if (unapproved && ClaimStatusBarUnapproved.instance.isDismissed(ticketId)) return false
        // An item in neither status stays hidden.
        return underReview || unapproved
    }
}
