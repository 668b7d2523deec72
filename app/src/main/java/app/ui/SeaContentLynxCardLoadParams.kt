/*
 * Holds a scene name and optional string extras for loading a card.
 */
package app.ui

data class SeaContentLynxCardLoadParams(
    val scene: String,
    val extraParams: Map<String, String>? = null
)
