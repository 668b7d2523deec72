package app.ui

/**
 * A page as its host sees it.
 */
interface PageContract
