/*
 * A MaskCard whose background, title, title font and icon are all optional.
 */
package app.ui

data class CardMaskModel constructor(
    val background: CardBackground? = null,
    val title: String? = null,
    val titleFont: Int? = null,
    val icon: TUCIconModel? = null
): MaskCard
