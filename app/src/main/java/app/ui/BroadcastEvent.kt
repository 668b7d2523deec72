package app.ui

/**
 * An event broadcast to the pages.
 */
interface BroadcastEvent
