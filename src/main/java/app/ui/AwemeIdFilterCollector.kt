/*
 * Passes a TranslationOverride on to the wrapped collector only when its awemeId equals the
 * controller scope's awemeId, and drops it otherwise.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class AwemeIdFilterCollector(val what: FlowCollector<TranslationOverride>, val controller: CaptionDisplayStateController) : FlowCollector<TranslationOverride> {
    override suspend fun emit(value: TranslationOverride) {
        if (controller.scope.awemeId == value.awemeId) {
            what.emit(value)
        }
    }
}
