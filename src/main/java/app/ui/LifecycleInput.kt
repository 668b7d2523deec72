/*
 * Carries a stage event, optional contexts and a plugin-type-to-state lookup to each plugin.
 */
package app.ui

import android.content.Context

class LifecycleInput(
    val event: LifecycleEvent6,
    val context: Context?,
    val hybridContext: HybridContext?,
    val stageLookup: (AssemType<out ViewModelPlugin>) -> StageState,
)
