/*
 * Action updating the current music search session id, which defaults to 0. Unlike the other
 * search actions, its handler goes into music search reducers taken from a service looked up
 * through ServiceManager.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchContextService
import com.ss.android.ugc.aweme.search.ISearchService

data class MusicSearchUpdateSessionAction(
    val currentSearchSession: Long = 0L,
) : LogableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            val searchContextService = ServiceManager.get().getService(ISearchService::class.java)
                    as ISearchContextService
            searchContextService.reducers().musicSearchReducers()
                    .register(MusicSearchUpdateSessionAction::class) { param, _ ->
                        Any()
                    }
        }
    }
}
