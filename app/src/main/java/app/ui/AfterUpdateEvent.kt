/*
 * SignalBase subtype pairing a draftId with an effectId; equality needs both to match.
 */
package app.ui

data class AfterUpdateEvent(val draftId: String, val effectId: String) : SignalBase() {
    override fun toString(): String = "AfterUpdate(draftId=$draftId, effectId=$effectId)"
}
