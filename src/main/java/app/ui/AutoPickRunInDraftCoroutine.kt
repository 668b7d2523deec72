/*
 * Runs the draft save-and-exit step, then navigates to the feed.
 */
package app.ui

private suspend fun AutoPickLoadingComponent.onRunInDraft(shouldSaveDraft: Boolean) {
    try {
        saveDraftAndExit(shouldSaveDraft)
    } finally {
        // Sits in finally, so the feed opens even when saving throws.
        navigateToFeed()
    }
}
