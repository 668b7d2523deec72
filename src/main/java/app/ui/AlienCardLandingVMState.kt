package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.SearchAlienEntranceData

/**
 * State for alien card landing ViewModel.
 */
data class AlienCardLandingVMState(
    val searchAlienEntranceData: LoadState<SearchAlienEntranceData> = AsyncUninitialized,
) : ViewState
