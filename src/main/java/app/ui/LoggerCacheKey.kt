/*
 * Session cache key that compares the name, the key's tenant, channel and business, and the
 * event's flow and scene domains.
 */
package app.ui

class LoggerCacheKey(
    val name: String,
    val key: AiKitTraceKey,
    val event: AIKitTraceEvent
) {

    override fun hashCode(): Int =
        ((((name.hashCode() * 31 + key.tenant.hashCode()) * 31 + key.channel.hashCode()) * 31 +
                key.business.hashCode()) * 31 + event.flowDomain.hashCode()) * 31 + event.sceneDomain.hashCode()

    /**
     * eventName is left out here and in hashCode, so events differing only in name share one
     * cached session.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggerCacheKey) return false

        return name == other.name &&
                // key
                key.tenant == other.key.tenant &&
                key.channel == other.key.channel &&
                key.business == other.key.business &&
                // event
                event.flowDomain == other.event.flowDomain &&
                event.sceneDomain == other.event.sceneDomain
    }
}
