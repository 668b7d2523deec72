/*
 * Holds a strategy's id, version, action definitions and sync flag; the secondary constructor only
 * reorders its arguments into the primary one.
 */
package app.ui

data class BuiltinNativeStrategyDefConfig(
    val strategyId: String,
    val strategyVersion: String,
    val action: Set<StrategyActionDefConfig>,
    val isSync: Boolean
) {
    // callers pass the action set first
    constructor(
        action: Set<StrategyActionDefConfig>,
        strategyId: String,
        strategyVersion: String,
        isSync: Boolean
    ) : this(strategyId, strategyVersion, action, isSync)
}
