/*
 * Mutable holder for an optional list of custom topic responses; toString labels it Builder.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse

data class CustomTopicsBuilder(var customTopics: MutableList<ExploreCustomTopicResponse>? = null) {
    override fun toString(): String = "Builder(customTopics=$customTopics)"
}
