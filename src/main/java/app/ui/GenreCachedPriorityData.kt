/*
 * Caches parsed priority data per genre of the aweme, reparsing only when the genre differs from
 * the last one seen.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

class GenreCachedPriorityData(val params: ComponentDataProviderParams): ComponentPriorityProvider{

    private var cachedPriority: FeedComponentPriorityData? = null
    private var genre: String? = null

    override fun getComponentPriority(): FeedComponentPriorityData? {
        // Example: genre x followed by x again reuses the cache, while a switch to y reparses. A
        // null genre reparses on every call.
        if (genre == null || genre != params.aweme.getGenreType()) {
            genre = params.aweme.getGenreType()
            cachedPriority = FeedConfigParser.parse(panelScene = params.panelScene, genreType = params.aweme.getGenreType())
        }

        return cachedPriority
    }
}
