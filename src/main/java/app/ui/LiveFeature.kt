package app.ui

/**
 * Immutable record of a feature value with its producer scope and decision type.
 */
data class LiveFeature(val producerType: FeatureScope, val sourceType: DecisionType, val value: Any?)
