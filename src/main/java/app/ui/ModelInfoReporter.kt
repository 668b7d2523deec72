/*
 * Turns the filtered model map into one JSON-like object string and passes it to the native effect
 * library in a single call. Each key maps to an array. Its first element describes the model
 * itself, and any further elements describe its demotion list in order.
 */
package app.ui

import com.bef.effectsdk.EffectWrapper
import com.ss.android.ugc.effectmanager.common.model.ModelInfo

class ModelInfoReporter(
    val modelInfoMap: Map<String, ModelInfo>,
    val filter: (ModelInfo) -> Boolean
) {
    fun report() {
        // The filter sees only the values. If every entry is rejected, the call still sends {}.
        val filteredMap = modelInfoMap.filter { filter(it.value) }
        EffectWrapper.nativeSetAlgorithmModelInfos(buildString {
            append('{')
            append(filteredMap.map { entry ->
                buildString {
                    append('"')
                    append(entry.key)
                    append('"')
                    append(": [")
                    append(buildList {
                        entry.value.let { modelInfo ->
                            add(
                                buildString {
                                    append('{')
                                    // For example, key "a" with level 1 and no demotions yields
                                    // {"a": [{"level": 1, "uri": <getMD5 result>, "size": <getType
                                    // result>}]}.
                                    append("\"level\": ${modelInfo.getLevel()}, \"uri\": \"${modelInfo.getMD5()}\", \"size\": ${modelInfo.getType()}")
                                    append('}')
                                }
                            )
                            // A null demotion list adds nothing, which leaves a one-element array.
                            addAll(modelInfo.getDemotion_list()?.map { demotionModel ->
                                buildString {
                                    append('{')
                                    append("\"level\": ${demotionModel.getLevel()}, \"uri\": \"${demotionModel.getMD5()}\", \"size\": ${demotionModel.getType()}")
                                    append('}')
                                }
                            } ?: emptyList())
                        }
                    }.joinToString(", "))
                    append(']')
                }
            }.joinToString(", "))
            append('}')
        })
    }
}
