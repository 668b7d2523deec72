/*
 * Turns each config map into one FuzzyMatcher, keeping the order of the list. Each map supplies a
 * matcher spec, query and target preprocessor lists, a dimension, a threshold and an optional
 * filter. The first missing or malformed field throws and aborts the whole parse, so no partial
 * list is returned.
 */
package app.ui

/**
 * 将传入的 Map 列表解析为 FuzzyMatcher 实例列表
 */
@Suppress("UNCHECKED_CAST")
object MatchingStrategyConfigParser {

    fun parse(
        mapList: List<Map<String, Any?>>
    ): List<FuzzyMatcher> =
        mapList.map { map ->
            val matcherSpec = map["matcher"] as? Map<*, *> ?: throw MissingMatcherException
            val matcher: OrganizationDataSource = try {
                MatcherFactory.create(spec = matcherSpec)
            } catch (e: Exception) {
                // Any failure inside MatcherFactory is rewrapped here, keeping its message or
                // "Unknown error" when that message is null.
                throw MatcherCreationFailed(e.message ?: "Unknown error")
            }
            val queryPreprocessorList = map["query_preprocessor"] as? List<Map<String, Any?>>
                ?: throw MissingQueryPreprocessorException
            val query_preprocessors = try {
                PreprocessorParser.parse(queryPreprocessorList)
            } catch (e: Exception) {
                // Specific errors from PreprocessorParser, such as an unknown type or missing psp
                // keys, are replaced here by MissingQueryPreprocessorException.
                throw MissingQueryPreprocessorException
            }
            val targetPreprocessorList = map["target_preprocessor"] as? List<Map<String, Any?>>
                ?: throw MissingTargetPreprocessorException
            val target_preprocessor = try {
                PreprocessorParser.parse(targetPreprocessorList)
            } catch (e: Exception) {
                // As with the query side, any preprocessor parse error becomes
                // MissingTargetPreprocessorException.
                throw MissingTargetPreprocessorException
            }

            // Any Number is accepted and truncated by toInt, so 3.7 becomes 3; a missing or
            // non-numeric value throws InvalidDimensionException.
            val dimension = when(val case = map["dimension"]) {
                is Int -> case
                is Number -> case.toInt()
                else -> throw InvalidDimensionException
            }
            // An integer threshold such as 1 becomes 1.0; a missing or non-numeric value throws
            // MissingThresholdException.
            val threshold = when(val case = map["threshold"]) {
                is Double -> case
                is Number -> case.toDouble()
                else -> throw MissingThresholdException
            }
            // An absent filter, or one that is not a map, gives null. A type other than exactly
            // "psp" also gives null without an error, because this comparison is case-sensitive,
            // unlike in PreprocessorParser.
            val filter = map["filter"]?.let { map_ ->
                map_ as? Map<String, Any?>
            }?.let { filterMap ->
                if (filterMap["type"] == "psp") {
                    // A psp filter requires scene_key and strategy_key as strings; the missing key
                    // is named in the exception, and extra_params defaults to an empty map.
                    val sceneKey = filterMap["scene_key"] as? String ?: throw MissingKeyException("scene_key")
                    val strategyKey = filterMap["strategy_key"] as? String ?: throw MissingKeyException("strategy_key")
                    val extraParams = filterMap["extra_params"] as? Map<String, Any> ?: emptyMap()
                    SearchFilterStrategy(sceneKey, strategyKey, extraParams)
                } else null
            }

            FuzzyMatcher(
                MatchingStrategyConfig(
                    dimension,
                    matcher,
                    query_preprocessors,
                    target_preprocessor,
                    threshold,
                    filter
                )
            )
        }
}
