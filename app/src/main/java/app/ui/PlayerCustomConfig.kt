/*
 * Groups two player tag strings with a play-by-page-visibility flag.
 */
package app.ui

data class PlayerCustomConfig(val vodTag: String, val vodSceneTag: String, val enablePlayByPageVisibility: Boolean)
