/*
 * SignalBase subtype carrying only a draftId, printed as AfterSave(draftId=...).
 */
package app.ui

data class AfterSaveEvent(val draftId: String): SignalBase() {
    override fun toString(): String = "AfterSave(draftId=$draftId)"
}
