/*
 * ResultState whose one string field has a default, so None() needs no arguments.
 */
package app.ui

data class None(val empty: String = "") : ResultState
