/*
 * Wraps one non-null reason string in a value-compared data class.
 */
package app.ui

data class SkylightRerankState(val reason: String)
