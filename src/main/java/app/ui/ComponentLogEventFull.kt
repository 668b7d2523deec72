/*
 * Ad logger for an event and component definition; extra arguments go to RichAdLogger, and no
 * internal logics are reported.
 */
package app.ui

class ComponentLogEventFull(
    val eventName: String,
    val componentDefinition: String,
    vararg extra: Any?
) : RichAdLogger(*extra) {

    private val logics = arrayOf<InternalLogic<*>>()

    /**
     * Each of these five lazies constructs its own AdLogPayload from this logger on first access.
     */
    val logSummary: AdLogPayload by lazy { AdLogPayload(this) }
    val logParams by lazy { AdLogPayload(this) }
    val logExtras by lazy { AdLogPayload(this) }
    val logTags by lazy { AdLogPayload(this) }
    val logValues by lazy { AdLogPayload(this) }

    override fun getInternalLogics(): Array<InternalLogic<*>> {
        return logics
    }
}
