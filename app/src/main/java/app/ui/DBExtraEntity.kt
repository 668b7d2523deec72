/*
 * Carries per-aweme cache extras: a file key and a score.
 */
package app.ui

data class DBExtraEntity(val aid: String = "", val fileKey: String = "", val score: Float = 0f)
