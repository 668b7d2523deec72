/*
 * Carries a password string together with a checkbox state as one value.
 */
package app.ui

data class CreatePasswordClickActionParams(val password: String, val oclCheckboxChecked: Boolean)
