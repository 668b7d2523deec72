/*
 * Fills an ad event builder with the callback's context and four string parameters, then records
 * whether the type matches the extra type.
 */
package app.ui

internal class AdLogParamsAction(
    private val callback: ActionCallback11,
    private val type: String,
    private val label: String,
    private val extraType: String,
    private val cacheKey: String
) : Function1<EventBuilder12, Unit> {

    override fun invoke(builder: EventBuilder12) {
        builder.withContext(callback.context)
        builder.withParam(AdEventParams.KEY_TYPE, type)
        builder.withParam(AdEventParams.KEY_LABEL, label)
        builder.withParam(AdEventParams.KEY_EXTRA_TYPE, extraType)
        builder.withParam(AdEventParams.KEY_CACHE_KEY, cacheKey)
        // Gives "1" when type equals extraType and "0" otherwise; for example type "click" with
        // extraType "click" gives "1".
        builder.withParam(AdEventParams.KEY_IS_SAME, if (type == extraType) "1" else "0")
    }
}
