/*
 * On a load error, posts a failure report for its card to the holder on the main thread.
 */
package app.ui

class HybridLoadFailListener(
    val cardHolder: CardHolder,
    val card: BulletinCardItem,
) : AbstractErrorListener() {
    override fun onLoadErrorInfo(kitView: KitView, errorType: String, info: ErrorInfo5) {
        ErrorCodeUtils.postToMain { cardHolder.onLoadHybridFail(card, true) }
    }
}
