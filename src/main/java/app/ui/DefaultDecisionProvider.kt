/*
 * Answers only DEFAULT-scope lookups in the EPI group, returning the current value of the host
 * engine's supplier for the key as a ROOM-scoped result; other lookups and unknown keys yield
 * null.
 */
package app.ui

internal class DefaultDecisionProvider(
    private val host: StrategyDecisionManager
) : StrategyDataResolver {

    override fun resolve(
        scopeType: FeatureScope2,
        group: String,
        key: String
    ): DecisionValueResult? {
        if (scopeType == FeatureScope2.DEFAULT && group == DecisionGroup.EPI.groupName) {
            val supplier = host.decisionEngine.suppliers[key]
            return supplier?.let { DecisionValueResult(FeatureScope.ROOM, scopeType, it.get()) }
        }
        return null
    }

}
