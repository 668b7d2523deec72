/*
 * Text content with a nullable light-interaction name; toString uses a VO-prefixed name.
 */
package app.ui

data class LightInteractionContentType(
    override var content: CharSequence,
    val lightInteractionName: String?,
) : TextContent {
    override fun toString(): String =
        "VOLightInteractionContentType(content=$content, lightInteractionName=$lightInteractionName)"
}
