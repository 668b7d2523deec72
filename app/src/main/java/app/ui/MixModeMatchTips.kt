/*
 * Value holding one non-null content string, compared by value.
 */
package app.ui

data class MixModeMatchTips(val content: String)
