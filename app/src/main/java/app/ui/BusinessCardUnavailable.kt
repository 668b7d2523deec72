/*
 * Carries a nullable reason and a nullable scene as a value-compared Payload.
 */
package app.ui

data class BusinessCardUnavailable(val reason: String?, val scene: String?) : Payload
