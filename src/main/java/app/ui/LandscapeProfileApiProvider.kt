/*
 * Holds a lazily created LandscapeProfileListApi, built by ServiceFactory only on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListApi

object LandscapeProfileApiProvider {
    @JvmField
    val apiLazy: Lazy<LandscapeProfileListApi> = lazy {
        ServiceFactory.create(LandscapeProfileListApi::class.java)
    }
}
