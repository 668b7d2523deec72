/*
 * Serializable data holding an optional cover URL, a title and a watched count.
 */
package app.ui

import java.io.Serializable

data class SeriesDescriptionSectionModel(
    val coverUrl: String?,
    val title: String,
    val numWatched: Int,
) : Serializable
