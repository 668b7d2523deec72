/*
 * Emits BooleanTrue to the collector once on each invocation, wrapped in trace begin and end calls
 * that share one label.
 */
package app.ui

import X._02e8

class EffectBarSelectEmitter : suspend (_02e8<Any?>) -> Unit {

    override suspend fun invoke(collector: _02e8<Any?>) {
        TraceLogger.begin("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget\$1\$1")
        collector.emit(BooleanTrue)
        TraceLogger.end("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget\$1\$1")
    }
}
