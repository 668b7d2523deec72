/*
 * Pairs a platform string with a required boolean authOrNot flag.
 */
package app.ui

data class PlatformResponse(val platform: String, val authOrNot: Boolean)
