package app.ui

/**
 * The container that passes a page its lifecycle.
 */
interface PageLifecycleDelegate
