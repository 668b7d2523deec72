/*
 * Bundles product strings, traffic source codes and a source page type into one batch preload
 * request.
 */
package app.ui

data class BatchPdpPreloadData(
    val products: List<String>,
    val trafficSourceList: List<Int>,
    val sourcePageType: String
)
