/*
 * Holds a tag's numeric type and name plus two nullable user identifiers.
 */
package app.ui

data class LiveHighLightingTagModel(
    val type: Int,
    val tagName: String,
    val uid: String?,
    val secUid: String?
)
