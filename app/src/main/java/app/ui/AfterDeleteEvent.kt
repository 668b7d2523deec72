/*
 * SignalBase subtype carrying a draftId; toString prints it as AfterDelete(draftId=...).
 */
package app.ui

data class AfterDeleteEvent(val draftId: String) : SignalBase() {
    override fun toString(): String = "AfterDelete(draftId=$draftId)"
}
