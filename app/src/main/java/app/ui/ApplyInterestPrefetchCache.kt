/*
 * Carries a prefetched explore list and its interest id as a refresh outcome.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList

data class ApplyInterestPrefetchCache(val list: ExploreAwemeList, val interestId: Long) :
  ConstantsBase()
