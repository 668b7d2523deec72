/*
 * Holds one shared ExploreTopicFeedRetrofit, created through LazyFactory the first time retrofit's
 * value is read.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRetrofit

internal object ExploreTopicFeedApiHolder {
    val retrofit: Lazy<ExploreTopicFeedRetrofit> = lazy {
        LazyFactory.impl().create<ExploreTopicFeedRetrofit>()
    }
}
