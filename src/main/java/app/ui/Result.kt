/*
 * Pairs a status string with a list of integer lists.
 */
package app.ui

data class Result(val result: List<ArrayList<Int>>, val status: String)
