/*
 * Holds two optional strings, and each stays null unless it is supplied.
 */
package app.ui

data class RealTimeStrategyContext(
        val strategyContext: String? = null,
        val realTimeServerPassThrough: String? = null
)
