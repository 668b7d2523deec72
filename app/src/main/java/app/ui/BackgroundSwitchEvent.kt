/*
 * Holds a page host and whether that page has just moved into the background.
 */
package app.ui

internal data class BackgroundSwitchEvent(
    val page: ScenePageHost,
    val inBackground: Boolean,
)
