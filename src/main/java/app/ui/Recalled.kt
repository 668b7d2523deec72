package app.ui

/**
 * Wraps a single Message as a PayloadKeys value.
 */
data class Recalled(val message: Message) : PayloadKeys
