/*
 * Holds a string id and a list of strings named sync.
 */
package app.ui

data class StrategyCollection(val id: String, val sync: List<String>)
