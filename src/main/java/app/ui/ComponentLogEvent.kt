/*
 * Ad logger for a named event and definition that forwards extra arguments to RichAdLogger and
 * reports no internal logics.
 */
package app.ui

class ComponentLogEvent(val eventName: String, val definition: String, vararg extra: Any?) :
    RichAdLogger(*extra) {

    private val logics = arrayOf<InternalLogic<*>>()

    val logSummary: AdLogPayload by lazy { AdLogPayload(this) }

    override fun getInternalLogics(): Array<InternalLogic<*>> {
        return logics
    }
}
