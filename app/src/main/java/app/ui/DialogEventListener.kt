package app.ui

/**
 * Hears the events of a component host's dialogs.
 */
interface DialogEventListener
