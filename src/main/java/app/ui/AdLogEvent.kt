/*
 * Lazily builds two ad log payloads, one for impressions and one for fallbacks, each tagged with
 * its payload type. The extra constructor arguments go to RichAdLogger. The payload event names
 * come from constants, not from eventName.
 */
package app.ui

class AdLogEvent(
    val eventName: String,
    val category: String,
    vararg dataParams: Any
) : RichAdLogger(*dataParams) {
    override val internalLogics = emptyArray<InternalLogic<*>>()

    val impressionPayload = lazyValue {
        AdLogPayload(
            eventName = EVENT_NAME_IMPRESSION.value,
            logArgs = ImpressionPayload(),
            type = AdLogPayload.PayloadType.IMPRESSION
        )
    }

    val fallbackPayload = lazyValue {
        AdLogPayload(
            eventName = EVENT_NAME_FALLBACK.value,
            logArgs = FallbackPayload(),
            type = AdLogPayload.PayloadType.FALLBACK
        )
    }
}
