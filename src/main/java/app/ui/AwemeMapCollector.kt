/*
 * Turns each TranslationOverride into its status and emits only that status to the wrapped
 * collector.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class AwemeMapCollector(
    val what: FlowCollector<OverwriteMode>
) : FlowCollector<TranslationOverride> {

    override suspend fun emit(value: TranslationOverride) {
        what.emit(value.status)
    }
}
