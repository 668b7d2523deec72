/*
 * Event asking for a recompute, carrying the scroll change that caused it, ScrollIdleEvent by
 * default.
 */
package app.ui

data class Recompute(val cause: ScrollChange = ScrollIdleEvent) : Event
