/*
 * Builds a QueryProvider from a config map. It reads the matching_strategy_orchestrator map, its
 * type string and its strategy list, parses the list into strategies, then chooses the filter
 * class by type. A missing or mistyped piece throws its own error.
 */
package app.ui

internal object MatchingStrategyParser {
    fun parseStrategyOrchestrator(strategyParams: Map<String, Any?>): QueryProvider {
        val strategyOrchestratorParams = strategyParams["matching_strategy_orchestrator"]
            as? Map<*, *> ?: throw MissingStrategyOrchestrator
        val orchestratorType = strategyOrchestratorParams["type"]
            as? String ?: throw MissingStrategyType
        val matchingStrategies = strategyOrchestratorParams["matching_strategies"]
            as? List<*> ?: throw MissingStrategyList
        val strategies = try {
            @Suppress("UNCHECKED_CAST")
            MatchingStrategyConfigParser.parse(matchingStrategies.map { it as Map<String, Any?> })
        } catch (e: Exception) {
            // A list element that is not a map fails the cast inside this try. That failure, like
            // any parser failure, is rethrown as a StrategyException that keeps its message.
            throw StrategyException(
                    e.message ?: "error in creating strategies using strategiesFromArray")
        }

        // The type is compared in lower case, so "MATCH_ALL" selects AllMetaDimensionFilter. Any
        // other value throws, with the type as the message.
        return when (orchestratorType.lowercase()) {
            "match_all" -> AllMetaDimensionFilter(strategies)
            "match_and_quit" -> PrimaryMatchFilter(strategies)
            else -> throw StrategyException(orchestratorType)
        }
    }
}
