package app.ui

/**
 * An OpenAction subtype that holds only the link to open.
 */
internal data class OpenInExternalBrowser(
    val link: String
) : OpenAction()
