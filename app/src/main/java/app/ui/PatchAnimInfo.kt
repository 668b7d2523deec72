/*
 * Immutable value holding one op string; equality compares op.
 */
package app.ui

data class PatchAnimInfo(val op: String)
