/*
 * Maps each preprocessor spec to a TextTransform, in list order, and stops at the first invalid
 * entry.
 */
package app.ui

object PreprocessorParser {
    /**
     * The type is matched after lowercasing, so "CASE" gives a LowerCaseTransform. A missing or
     * non-string type throws MissingTypeException, and any other string throws
     * UnknownPreprocessorTypeException.
     */
    @Throws(UnknownPreprocessorTypeException::class, MissingPspKeysException::class, MissingTypeException::class)
    fun parse(mapList: List<Map<String, Any?>>): List<TextTransform> =
        mapList.map { map ->
            when (val type = map["type"]) {
                is String -> when (type.lowercase()) {
                    "case" -> LowerCaseTransform()
                    "psp" -> {
                        val sceneKey = map["scene_key"] as? String
                        val strategyKey = map["strategy_key"] as? String
                        if (sceneKey == null || strategyKey == null) {
                            throw MissingPspKeysException
                        }
                        // extra_params falls back to an empty map when it is absent or not a map.
                        val extraParams = map["extra_params"] as? Map<String, Any> ?: emptyMap()
                        SceneStrategyPreprocessor(sceneKey, strategyKey, extraParams)
                    }
                    else -> throw UnknownPreprocessorTypeException(type)
                }
                else -> throw MissingTypeException
            }
        }
}
