/*
 * Fetches the inbox tab config from InboxTabConfigRepository inside a named trace section and
 * returns it unchanged.
 */
package app.ui

class EcInboxTabConfigFetchJob {
    suspend operator fun invoke(): EcInboxTabConfig {
        TraceSection.begin("EcInboxTabConfigManager@7d36.getConfig\$2")
        val query = InboxTabConfigRepository
            .fetchInboxTabConfig()
        TraceSection.end("EcInboxTabConfigManager@7d36.getConfig\$2")
        return query
    }
}
