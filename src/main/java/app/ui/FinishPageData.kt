/*
 * Data for the wallet finish page: the result fields also held by ResultPageData, plus title,
 * description, button text, colour, a marketing flag and light and dark image URLs.
 */
package app.ui

data class FinishPageData(
    val scene: String,
    val homePageUrl: String?,
    val previousPageId: String?,
    val enterFrom: String?,
    val userStatus: String?,
    val activateResult: String?,
    val title: String?,
    val desc: String?,
    val resultBtnText: String?,
    val boldTuxColor: String?,
    val hitMarketing: Boolean,
    val finishPageImageUrl: String?,
    val finishPageImageDarkUrl: String?
) : WalletPageData
