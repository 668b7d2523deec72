package app.ui

import spark.lynx.view.LiteLynxView

class HybridCardLoadCallback(
    val cardView: BulletinHybridCardView,
    val expectedItemId: String,
) : LynxLoadCallback {

    override fun onViewReady(lynxView: LiteLynxView) {
        // Reject if: view was released, or card has changed since load was scheduled.
        if (cardView.isReleased || cardView.pendingItemId != expectedItemId) {
            cardView.hybridAbility?.onHybridResult(lynxView)
            return
        }
        // Cleared so a second delivery for the same item is rejected.
        cardView.pendingItemId = null
        if (cardView.pendingConfig == null) {
            cardView.hybridAbility?.onHybridResult(lynxView)
            return
        }
        cardView.attachLynxView(
            lynxView,
            cardView.pendingInitTime,
        )
        // Report a view that has already finished loading.
        if (cardView.lynxView?.loadStatus == LoadState5.SUCCESS) {
            cardView.currentCard?.let { cardView.stateListener.onVisibilityChanged(it, true) }
        }
        cardView.handleLoadFailure()
    }
}
