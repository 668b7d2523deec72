/*
 * Holds a trace business id (default AI_THEATER), strategy config and enabled-check lambda.
 */
package app.ui

data class AIKitTraceProviderConfig(
    val businessId: String = "AI_THEATER",
    val strategyConfig: TraceStrategyConfig,
    val isEnabled: () -> Boolean,
)
