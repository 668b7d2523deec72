/*
 * Refresh outcome carrying the request override built by ExploreFeedRefreshResolver.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride

data class RefreshWithOverride(val override: ExploreFeedRequestOverride) : ConstantsBase()
