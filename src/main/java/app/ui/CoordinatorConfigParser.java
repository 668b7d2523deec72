/*
 * Builds a SocialSearchCoordinator from a raw config map. The orchestrator section is required and
 * is parsed into a query provider, while the ranking section is optional. Any type mismatch during
 * parsing is reported as the invalid-config singleton.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CoordinatorConfigParser {

    public static SocialSearchCoordinator parseCoordinator(
            List dataSources,
            Map configMap)
            throws InvalidType, MissingConfiguration, DefaultError, InvalidCoordinatorConfigException, MissingOrchestratorConfigException {
        // Any ClassCastException raised in this block, including from the called parsers, surfaces
        // as InvalidCoordinatorConfigException.
        try {
            Object orchestratorValue = configMap.get("matching_strategy_orchestrator");
            if (orchestratorValue instanceof Map && orchestratorValue != null) {
                Map orchestratorMap = (Map) orchestratorValue;
                // The section is rewrapped under the same key before parsing, so the parser
                // receives a one-entry map rather than the bare section.
                QueryProvider orchestrator = MatchingStrategyParser.parseStrategyOrchestrator(
                        MapBuilders.mapOf(new Pair<>("matching_strategy_orchestrator", orchestratorMap)));

                // Stays null when ranking_strategy is absent or not a map, and the coordinator is
                // then built without a ranking strategy.
                SearchRankingStrategy ranking = null;
                Object rankingValue = configMap.get("ranking_strategy");
                if (rankingValue instanceof Map && rankingValue != null) {
                    ranking = StrategyParser2.parseStrategy((Map) rankingValue);
                }

                return new SocialSearchCoordinator(dataSources, orchestrator, ranking);
            }
            throw MissingOrchestratorConfigException.INSTANCE;
        } catch (ClassCastException e) {
            throw InvalidCoordinatorConfigException.INSTANCE;
        }
    }
}
