/*
 * Plain value holder for a notification's title, body text and target URI string.
 */
package app.ui

data class NUGuideNotification(
    val title: String,
    val content: String,
    val uri: String
)
