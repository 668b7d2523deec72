/*
 * Pairs an expression URL with a generation URI as a TaskKey value.
 */
package app.ui

data class MissingSelfie(val expressionUrl: String, val generationUri: String) : TaskKey
