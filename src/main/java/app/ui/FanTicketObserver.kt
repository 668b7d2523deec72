/*
 * Handles each new fan-ticket score by reading it from the first element of the incoming Pair and
 * binding it on the score view. The view also gets the channel id and, when this guest has a
 * matching ticket, that ticket's animation and icon names. Tickets are searched in the info
 * center's fan-ticket notice for the first user of guestInfo. The channel id comes from a data
 * holder looked up in ScopedInjector and is null when that lookup yields none.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder

class FanTicketObserver<T>(
    val guestInfo: GuestInfo,
    val scoreView: ScoreElementView,
    val infoCenter: MultiGuestInfoCenter,
    val linkMicId: String?
) : ValueConsumer<T> {

    override fun accept(value: T) {
        TraceLogger.begin("ScoreBizViewElement@17eb.setFanTicketObservableByInfoCenter$1$1$1$2")
        // The casts require value to be a Pair whose first element is a Number; any other value
        // throws ClassCastException.
        val score = ((value as Pair<*, *>).first as Number).toLong()
        val holder = ScopedInjector.instance.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
        var animData: FanTicketAnimData? = null
        val channelId = holder?.getChannelId()
        val users = guestInfo.users.currentValue()
        if (users != null) {
            val guest = CollectionHelper.getUserOrNull(users)
            if (guest != null) {
                val id = guest.id
                val tickets = infoCenter.getScoreData().fanTicketNotice?.userFanTicket
                if (tickets != null) {
                    // match by user id, or by the guest's link-mic id when one is known
                    val ticket = tickets.firstOrNull {
                        it.userId == id || (!linkMicId.isNullOrEmpty() && it.linkMicId == linkMicId)
                    }
                    if (ticket != null) {
                        // The names are copied before the field is cleared, so this binding still
                        // receives the animation.
                        animData = FanTicketAnimData(ticket.animationName, ticket.iconName)
                        // the animation is played only once
                        ticket.animationName = null
                    }
                }
            }
        }
        // Runs on every value: with no user, guest or matching ticket, animData stays null and
        // only the score and channel are bound.
        scoreView.bindTicketScore(channelId, score, animData)
        TraceLogger.end("ScoreBizViewElement@17eb.setFanTicketObservableByInfoCenter$1$1$1$2")
    }
}
