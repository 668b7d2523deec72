package app.ui

/**
 * An assem: one part of a page, held by the page's supervisor.
 */
interface AssemContextHolder
