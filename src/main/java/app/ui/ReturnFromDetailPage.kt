/*
 * AidEvent carrying one aid; two events are equal when their aids match.
 */
package app.ui

data class ReturnFromDetailPage(val aid: String) : AidEvent
