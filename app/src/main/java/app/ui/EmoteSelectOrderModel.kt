/*
 * Groups two categories' lists with their matching guide lists, all untyped.
 */
package app.ui

data class EmoteSelectOrderModel(
    val firstCategoryList: List<Any>,
    val firstCategoryGuideList: List<Any>,
    val secondCategoryList: List<Any>,
    val secondCategoryGuideList: List<Any>
)
