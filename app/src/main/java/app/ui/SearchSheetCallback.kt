package app.ui

/**
 * Hears the outcome of a search sheet that a navigator opened.
 */
interface SearchSheetCallback
