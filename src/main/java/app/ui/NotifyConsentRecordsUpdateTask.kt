/*
 * Runs after records are persisted and tells registered listeners the current consent state.
 * Inside one synchronized block it walks the listener set. Listeners without a key receive null.
 * Keyed listeners get the status read from ConsentClient, and each one notified is collected for a
 * single log line.
 */
package app.ui

import java.util.concurrent.Callable

class NotifyConsentRecordsUpdateTask(private val records: List<ConsentRecord>?) : Callable<Unit> {
    override fun call() {
        TraceLogger.begin("PNSConsentClient@ddc1.notifyConsentRecordsUpdate$1")
        // Holds the ConsentClient class monitor while iterating the HashSet of listeners.
        synchronized(ConsentClient::class.java) {
            val notifiedRecords = mutableListOf<ConsentRecord>()

            for (listener in ConsentClient.listeners) {
                val key = listener.getRecordKey()
                if (key == null) {
                    listener.onConsentStatus(null)
                } else {
                    // With sync enabled, only listeners whose key was updated are notified
                    if (ConsentClient.consentConfig.enableSync &&
                        records != null &&
                        records.none { it.entityKey == key }
                    ) {
                        continue
                    }

                    // Both reads go through the cache and any matching handler, so listeners see
                    // mapped values.
                    val status = ConsentClient.getConsentStatus(key, null)
                    val flow = ConsentClient.getFlow(key)

                    listener.onConsentStatus(status)
                    notifiedRecords.add(
                        ConsentRecord(
                            entityKey = key,
                            status = status,
                            businessFlow = flow
                        )
                    )
                }
            }

            if (notifiedRecords.isNotEmpty()) {
                ConsentClient.getLogger().i("PNSConsentClient@ddc1") { "notify_consent_listener: $notifiedRecords" }
            }
        }
        TraceLogger.end("PNSConsentClient@ddc1.notifyConsentRecordsUpdate$1")
    }
}
