/*
 * Scan outcome holding an optional best pair and all valid message ids.
 */
package app.ui

data class ExplosionScanResult(val latestValidPair: ExplosionPairResult?, val allValidMsgIds: List<String>)
