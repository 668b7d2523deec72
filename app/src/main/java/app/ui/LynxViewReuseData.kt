package app.ui

/**
 * Pairs a raw data string with a SparkView so both are handed on together.
 */
data class LynxViewReuseData(val rawData: String, val sparkView: SparkView)
