package app.ui

/**
 * Hears the key presses of an activity, registered with its key listener registry.
 */
interface FlexibleKeyDownListener
