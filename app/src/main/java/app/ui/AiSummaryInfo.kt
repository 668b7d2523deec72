/*
 * Holds an optional title, subtitle and image URL for an AI summary.
 */
package app.ui

data class AiSummaryInfo(
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
)
