package app.ui

/**
 * The state of a page's presenter list.
 */
interface ListConfig3
