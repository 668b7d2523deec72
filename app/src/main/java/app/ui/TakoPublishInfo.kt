/*
 * Holds optional title, description and hashtags to publish, all defaulting to null.
 */
package app.ui

data class TakoPublishInfo(
    val title: String? = null,
    val description: String? = null,
    val hashtags: List<String>? = null,
)
