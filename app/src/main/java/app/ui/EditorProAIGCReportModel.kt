/*
 * Holds the fields of an AI-generated content report; every field is optional and defaults to
 * null.
 */
package app.ui

data class EditorProAIGCReportModel(
    val biz: Int? = null,
    val input: String? = null,
    val promptText: String? = null,
    val promptImage: String? = null,
    val videoId: String? = null,
    val imageId: String? = null,
    val reportReasons: List<String>? = null
)
