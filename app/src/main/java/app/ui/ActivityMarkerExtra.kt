package app.ui

/**
 * Marks the main activity.
 */
interface ActivityMarkerExtra
