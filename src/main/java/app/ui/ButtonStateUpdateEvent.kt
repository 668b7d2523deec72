/*
 * A change request for one button type; the other fields default to null, so a sender sets only
 * those it needs.
 */
package app.ui

data class ButtonStateUpdateEvent(
 val type: ButtonStyle7,
 val isEnable : Boolean? = null,
 val text : String? = null,
 val isVisible : Boolean? = null,
 val isLoading : Boolean? = null
)
