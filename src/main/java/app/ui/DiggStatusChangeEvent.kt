/*
 * AidEvent carrying one aid; two events are equal when their aids match.
 */
package app.ui

data class DiggStatusChangeEvent(val aid: String) : AidEvent
