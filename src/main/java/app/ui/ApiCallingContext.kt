/*
 * Carries one intercepted API call: its id, owning class and member, receiver, arguments, return
 * type and result, plus context values, a trace tracker and an intercept mode that later stages
 * can attach.
 */
package app.ui

data class ApiCallingContext(
    @JvmField var id: Int,
    @JvmField val className: String?,
    @JvmField val memberName: String?,
    @JvmField val thisOrClass: Any?,
    @JvmField val parameters: Array<Any?>?,
    @JvmField val returnType: String?,
    @JvmField val result: Any? = null,
    @JvmField val extraInfo: ExtraInfo,
    @JvmField val isOriginalCalled: Boolean = false,
    @JvmField var extraContextValues: MutableMap<String, ContextValue>? = null,
    @JvmField var triggerBiz: String? = null,
    @JvmField var timeRecoder: TraceTracker? = null,
    @JvmField var processType: InterceptMode? = null,
) {
    /**
     * Creates the map on the first added value, so a context that never receives one keeps it
     * null.
     */
    fun addContextValue(key: String, value: ContextValue) {
        if (extraContextValues == null) {
            extraContextValues = mutableMapOf()
        }
        extraContextValues?.put(key, value)
    }
}
