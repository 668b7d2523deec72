package app.ui

/**
 * An OpenAction subtype that holds a link and a Boolean webViewTitle flag.
 */
internal data class OpenNativeLink(
    val link: String,
    val webViewTitle: Boolean
) : OpenAction()
