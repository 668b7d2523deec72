/*
 * Value pair of nullable header and message, compared by both fields.
 */
package app.ui

data class FailInfoVO(val header: String?, val message: String?)
