/*
 * Turns an ad log event into a flat parameter map and hands it to the app log dependency.
 * flatParams resolves the event's keys against this logger and a builder, then runs the result
 * through this logger's processor chained with the event's own processor. logEvent sends the map
 * only when that processing returns non-null.
 */
package app.ui

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend

abstract class AdLogRequest(vararg scene: Any) : EventBuilder12(*scene),
    CommerceLogger {

    /**
     * Null when no provider is available, in which case logInternal drops every event until
     * setLogDepend supplies one.
     */
    private var appLogDepend: IAppLogDepend? = AppLogDependProvider.get()

    final override fun log(n: AdLogEvent3<*>) {
        logEvent(n)
    }

    open fun setLogDepend(logDepend: IAppLogDepend) {
        appLogDepend = logDepend
    }

    open fun flatParams(n: AdLogEvent3<*>, yom: EventBuilder12?): Map<String, Any?>? {
        // A null builder is replaced by an empty one, so the param lookups always have a builder
        // to read.
        val yomCopy = yom ?: EventBuilder12()
        val ra = ServiceLocator4(this, yomCopy)
        val m = ParamResolver(this, yomCopy)
        val params = getParams(n.keys, ra, m)
        return ProcessorChain(
            getProcessor(),
            n.processor ?: ProcessorMerger2.defaultProcessor
        ).process(ra, LinkedHashMap(params), n.eventName)
    }

    final override fun log(n: AdLogEvent3<*>, s: (EventBuilder12) -> Unit) {
        logEvent(n, s)
    }

    open fun getProcessor(): EventProcessor = ProcessorMerger2.defaultProcessor

    abstract override fun getInternalLogics(): Array<Logic<*>>

    open fun logEvent(
        n: AdLogEvent3<*>,
        s: ((EventBuilder12) -> Unit)? = null
    ) {
        val flatParams = flatParams(n, EventBuilderFactory.create(s))
        flatParams?.apply {
            logInternal(n.eventName, this)
        }
    }

    open fun logInternal(eventName: String?, params: Map<String, Any?>) {
        // Values are converted to strings before sending, and null values stay null.
        appLogDepend?.onEventV3Map(
            eventName,
            params.mapValues { (_, value) -> value?.toString() })
    }

}
