/*
 * A successful CloudMergeResult with resultVID and a scene that defaults to 2.
 */
package app.ui

data class CloudMergeSuccess(val resultVID: String, val scene: Int = 2) : CloudMergeResult()
