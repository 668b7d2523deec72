/*
 * Implements MessageQueueOperator with callbacks that ignore all badge events.
 */
package app.ui

import kotlin.jvm.internal.AwS369S0200000_10

object EmptyBadgeListener : MessageQueueOperator {
    override fun onBadgeEvent(event: BadgeEvent) {
    }

    override fun onBadgeUpdated(params: AwS369S0200000_10) {
    }
}
