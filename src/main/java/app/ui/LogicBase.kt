/*
 * Keeps a list of ability hosts that, together with any builders given, form the parameter lookup.
 * Logs EventTarget events either by processing their own params or by filling in their missing
 * params and finishing them.
 */
package app.ui

abstract class LogicBase(vararg ps: Any) : AdLogRequest(*ps) {

    val vScopes: MutableList<AbilityHost> = mutableListOf()

    final override fun getParamContextRetriever(vararg yoms: EventBuilder12): ServiceLocator4 {
        return CompositeAssemProvider(vScopes, *yoms)
    }

    open fun <T : EventTarget> logWithEvent(event: T) {
        val processor = getProcessor()
        val paramRA = getParamContextRetriever()
        val flatParams =
            processor.process(paramRA, LinkedHashMap(event.params()), event.eventName)
        // A null result from the processor drops the event without logging it.
        if (flatParams == null) {
            return
        }
        logInternal(event.eventName, flatParams)
    }

    open fun withVScope(mne: AbilityHost) {
        vScopes.add(mne)
    }

    open fun <T : EventTarget> logWithEvent(
        event: T,
        s: (T, EventBuilder12) -> Unit
    ) {
        val entries = event.keyInfos().map { ParamEntry2(it) }
        val params = getParams(entries.toTypedArray()) { s(event, it) }
        val eventParams = event.params()
        event.keyInfos().keys.forEach {
            // Only keys the event has not set are filled, and only with non-null resolved values;
            // a key that is already present keeps its value.
            if (!eventParams.containsKey(it)) {
                if (params[it] != null) {
                    event.setParam(params[it], it)
                }
            }
        }
        event.finish()
    }
}
