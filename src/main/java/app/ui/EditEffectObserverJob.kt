/*
 * Refreshes the panel rows whose effects come back from the editing-effect search, with trace
 * markers around the work.
 */
package app.ui

suspend fun EditEffectPanel.observeEffectChanges() {
        TraceLogger.begin("EditEffectPageView@b66d.initObserver\$1\$1")
        // A missing view model or a failed search gives an empty list, so nothing is refreshed.
        val effectUpdates = effectViewModel?.searchEffects("editingeffect", forceReload = false)?.getOrNull() ?: emptyList()
        for (effect in effectUpdates) {
            // An effect with no matching row gives -1 and is skipped.
            val index = effectModels.indexOfFirst { it.resourceId == effect.resourceId }
            if (index >= 0) adapter!!.notifyItemChanged(index)
        }
        TraceLogger.end("EditEffectPageView@b66d.initObserver\$1\$1")
    }
