/*
 * Appends one event to the stored pending list by reading the list, adding to it and saving it
 * back, each on MobClickConsentHelper's dispatcher.
 */
package app.ui

import kotlinx.coroutines.withContext

public suspend fun addEventToPendingList(
        pendingEvent: app.ui.PendingEvent
) {
    LOGGER.begin("MobClickConsentHelper@eaa4.addEventToPendingList\$1")
    // Any exception from reading or saving is swallowed, so the event is not stored.
    try {
        val pendingList: MutableList<app.ui.PendingEvent> =
             withContext(MobClickConsentHelper.dispatcher) { MobClickConsentHelper.readPendingEvents() }

        pendingList.add(pendingEvent)

        withContext(MobClickConsentHelper.dispatcher) { MobClickConsentHelper.savePendingEvents(pendingList) }
    } catch (e: Exception) {
        // Ignore keva errors
    }
    LOGGER.end("MobClickConsentHelper@eaa4.addEventToPendingList\$1")
}
