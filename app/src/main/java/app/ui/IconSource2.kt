package app.ui

/**
 * Where an icon's image comes from: a local resource or a remote url.
 */
enum class IconSource2 {
    LOCAL,
    REMOTE
}
