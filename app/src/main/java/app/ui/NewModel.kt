/*
 * The EvaluationResult2 case that holds the key for the new algorithm.
 */
package app.ui

data class NewModel(val key: String) : EvaluationResult2
