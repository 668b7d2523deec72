/*
 * Turns page-load results of a PowerList into view-model state for PlaylistChoosePanelListAssem. A
 * refresh error picks a toast message, and a refresh or next-page load sets enterCreate once the
 * items fill the list's inner height.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelListAssem

class PlaylistChoosePanelCallback(
    private val listAssem: PlaylistChoosePanelListAssem,
    private val powerList: PowerList,
) : PageStateDispatcher() {
    override fun onRefreshError(e: Exception) {
        val context = listAssem.context
        // A null context counts as online, so the generic message is shown.
        val isOnline = context?.isNetworkConnected() ?: true
        if (FeatureFlags.isEnabled && !isOnline) {
            listAssem.viewModel.setState {
                copy(toast = "Network Error")
            }
        } else {
            listAssem.viewModel.setState {
                copy(toast = "Something Went Wrong")
            }
        }
    }

    override fun onRefreshLoaded(resultList: Boolean) {
        listAssem.viewModel.setState {
            copy(toast = "Dismiss")
        }
        // This runs after the Dismiss update, so for an empty list the last toast state is Empty
        // List.
        if (powerList.state.itemCount == 0) {
            listAssem.viewModel.setState {
                copy(toast = "Empty List")
            }
        }
        // With 10 items at 72.dp each, 720 dp of content is compared with height minus top and
        // bottom padding; reaching it sets enterCreate.
        if (powerList.state.itemCount * 72.dp >=
            powerList.height - powerList.paddingTop - powerList.paddingBottom
        ) {
            listAssem.viewModel.setState {
                copy(enterCreate = true)
            }
        }
        powerList.scrollToPosition(0)
    }

    override fun onNextLoaded(resultList: Boolean) {
        if (powerList.state.itemCount * 72.dp >=
            powerList.height - powerList.paddingTop - powerList.paddingBottom
        ) {
            listAssem.viewModel.setState {
                copy(enterCreate = true)
            }
        }
    }
}
