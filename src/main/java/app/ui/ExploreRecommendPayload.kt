/*
 * Carries the list of custom topic structs for an explore recommendation.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct

data class ExploreRecommendPayload(val interestsList: List<ExploreCustomTopicStruct>)
