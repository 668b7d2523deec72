/*
 * Holds an experiment value that is fetched once, on first access.
 */
package app.ui

object FeedExperimentHolder {
    val experimentValue = lazy<DramaFeedRecommendExperiment?> { getExperiments() }
}
