/*
 * Pairs a text with start and end icon keys, usable as a ContactSelectMarker.
 */
package app.ui

data class Item(
    val startIconRes: CompositionKey,
    val text: String,
    val endIconRes: CompositionKey,
) : ContactSelectMarker
