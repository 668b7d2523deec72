package app.ui

import com.ss.android.common.lib.AppLogNewUtils

/**
 * Sends an event with the params that a builder gathered to the event log.
 */
object EventReporter41 {
    @JvmStatic
    fun report(params: EventParamsBuilder, event: String) {
        AppLogNewUtils.onEventV3(event, params.build())
    }
}
