/*
 * Reduces seven combined Boolean values to one Boolean and emits it, between matching trace begin
 * and end calls.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EffectBarCombiner : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        TraceLogger.begin("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget\$1\$invokeSuspend\$\$inlined\$combine\$1\$3")
        val v0 = values[0] as Boolean
        val v1 = values[1] as Boolean
        val v2 = values[2] as Boolean
        val v3 = values[3] as Boolean
        val v4 = values[4] as Boolean
        val v5 = values[5] as Boolean
        val v6 = values[6] as Boolean
        // Since && binds tighter than ||, this is ((v0 && (v3 && v2 || v5) && v1) || (v4 && (v3 ||
        // v5))) && v6; v4, v3 and v6 true gives true even with v0 false.
        val result = (v0 && (v3 && v2 || v5) && v1 || v4 && (v3 || v5)) && v6
        collector.emit(result)
        TraceLogger.end("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget\$1\$invokeSuspend\$\$inlined\$combine\$1\$3")
    }
}
