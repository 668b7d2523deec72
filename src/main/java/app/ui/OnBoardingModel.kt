/*
 * Immutable holder of the onboarding inputs; every field is nullable, with no defaults.
 */
package app.ui

data class OnBoardingModel(
    val question: String?,
    val aweId: String?,
    val thumbUrl: ThumbInfo?,
    val authorAvatar: String?,
    val authorName: String?,
    val wordId: String?,
    val imprId: String?,
    val guideType: String?)
