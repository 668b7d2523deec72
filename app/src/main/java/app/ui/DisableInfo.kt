/*
 * Holds abValue strings; abAnchorValue defaults to that same list and can be reassigned.
 */
package app.ui

data class DisableInfo(val abValue: List<String>, var abAnchorValue: List<String> = abValue)
