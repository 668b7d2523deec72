/*
 * Carousel load state holding a start index and the items being loaded.
 */
package app.ui

data class Loading(
    val startIndex: Int,
    val items: ItemList<Identifiable2>,
) : CarouselLoadState
