/*
 * Adapts a seven-argument suspending transform to an array of combined values. invoke reads the
 * first seven slots in order, hands them to transform and emits the result to the given collector,
 * between matching trace begin and end markers.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class FlowCombineCoroutine(  val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) {



    // 将合并后的7个值交给transform并发射结果
    suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>){
        TraceLogger.begin("FlowUtilKt@b963.combine\$\$inlined\$combine\$1\$3");

        // values must hold at least seven entries; a shorter array throws before transform runs,
        // and extra entries are ignored.
        val value0 = values[0]
            val value1 = values[1]
                val value2 = values[2]
                    val value3 = values[3]
                        val value4 = values[4]
                            val value5 = values[5]
                                val value6 = values[6]
                                    val result = transform(value0, value1, value2, value3, value4, value5, value6);

                                    collector.emit(result)

        TraceLogger.end("FlowUtilKt@b963.combine\$\$inlined\$combine\$1\$3");

    }


}
