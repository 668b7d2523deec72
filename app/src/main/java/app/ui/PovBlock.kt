package app.ui

/**
 * A block of a point-of-view answer in search results.
 */
class PovBlock
