/*
 * Pairs an integer feedback type with its text; equality compares both values.
 */
package app.ui

data class FeedbackItemInfo(val feedbackType: Int, val feedbackText: String)
