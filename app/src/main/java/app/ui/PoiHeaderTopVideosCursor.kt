/*
 * Serializable wrapper around a single nullable cursor string, null by default.
 */
package app.ui

import java.io.Serializable

data class PoiHeaderTopVideosCursor(
    val cursor: String? = null,
) : Serializable
