package app.ui

/**
 * A kind of node in a parsed JSON expression.
 */
interface JsonType
