/*
 * Holds per-user non-personalized feed and search switches as LiveData, backed by two Keva repos
 * keyed by the current user id. Feeds is forced on while NonPersonalizedExperience.isEligible is
 * set. Search is on when the user is eligible, or when ModeGate is open and the stored search flag
 * is set. refreshFeedsState recomputes both values. The setters persist and publish a value only
 * when it differs from the current one. onEligibilityChanged stores a new decision in the
 * experience repo, syncs that object's in-memory flags, and then refreshes state and home tabs.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi

object NonPersonalizedState2 : CleanupAction {
    val feedsRepo = Keva.getRepo("feeds_personalization")
    val accountService = LazyFactory2.lazyValue { SingletonProvider4.getAccountService() }
    /**
     * Opens the search repo through KevaImpl with mode 1 only when the settings flag reads 1 and
     * ModeGate is open; otherwise it uses the plain repo.
     */
    val searchRepo = run {
        val isEnabled = SettingsManager2.getPrimaryProvider()
            .getFlag(31744, 0, "enable_non_personalized_search_widget", false) == 1
        if (isEnabled && ModeGate.isOpen()) {
            KevaImpl.getRepo("search_personalization", 1)
        } else {
            Keva.getRepo("search_personalization")
        }
    }

    /**
     * readFeedsState uses feedsRepo and accountService, which are declared above, so they are
     * initialized before this call.
     */
    val _feedsState = MutableLiveData(readFeedsState())
    val feedsState: MutableLiveData<Boolean> = _feedsState

    val _searchState = MutableLiveData(
        NonPersonalizedExperience.isEligible || ModeGate.isOpen() && readSearchState()
    )
    val searchState: MutableLiveData<Boolean> = _searchState

    fun readFeedsState(): Boolean {
        if (NonPersonalizedExperience.isEligible) return true
        if (!NonPersonalizedFeedsHelper.isNonPersonalizedFeedsEnabled()) return false
        val defaultValue = SettingsManager.getInstance()
            .getBoolean("non_personalized_feed_default_value", false)
        return feedsRepo.getBoolean(
            "non_personalized_feeds_state_${accountService.value.getUserService().curUserId}",
            defaultValue
        )
    }

    /**
     * Defaults to false when nothing is stored for the current user id.
     */
    fun readSearchState(): Boolean = searchRepo.getBoolean(
        "non_personalized_search_state_${accountService.value.getUserService().curUserId}",
        false
    )

    /**
     * Runs after all properties above are set, registering the login listener once when the object
     * is first used.
     */
    init {
        accountService.value.addLoginListener(AccountChangeListener)
    }

    override fun init() {
        refreshFeedsState()
        NonPersonalizedExperience.refreshHomeTabs()
        // Stops listening for the non_personalized_feeds config once a refresh has run.
        ConfigManager2.getInstance().removeListener("non_personalized_feeds", this)
    }

    fun refreshFeedsState() {
        val newValue = readFeedsState()
        // Publishes and posts an event only on a real change, and the event only when eligible or
        // the feature is enabled.
        if (newValue != _feedsState.value) {
            _feedsState.value = newValue
            if (NonPersonalizedExperience.isEligible ||
                NonPersonalizedFeedsHelper.isNonPersonalizedFeedsEnabled()
            ) {
                TaskExecutor9.post(NonPersonalizedEvent(newValue))
            }
        }
        val searchEdgeEnabled = NonPersonalizedExperience.isEligible ||
            ModeGate.isOpen() && readSearchState()
        if (searchEdgeEnabled != _searchState.value) {
            _searchState.value = searchEdgeEnabled
        }
    }

    fun setNonPersonalizedFeeds(enabled: Boolean): Boolean {
        // Returns false without storing when nothing changes; true means the value was persisted
        // and published.
        if (enabled == _feedsState.value) return false
        feedsRepo.storeBoolean(
            "non_personalized_feeds_state_${accountService.value.getUserService().curUserId}",
            enabled
        )
        _feedsState.value = enabled
        if (NonPersonalizedExperience.isEligible ||
            NonPersonalizedFeedsHelper.isNonPersonalizedFeedsEnabled()
        ) {
            TaskExecutor9.post(NonPersonalizedEvent(enabled))
        }
        return true
    }

    fun setNonPersonalizedSearch(enabled: Boolean): Boolean {
        // Unlike the feeds setter, no event is posted for search changes.
        if (enabled == _searchState.value) return false
        searchRepo.storeBoolean(
            "non_personalized_search_state_${accountService.value.getUserService().curUserId}",
            enabled
        )
        _searchState.value = enabled
        return true
    }

    fun onEligibilityChanged(eligibilityModel: DecisionMakerNetworkApi.EligibilityModel?) {
        NonPersonalizedExperience.apply {
            if (eligibilityModel != null) {
                // A stored eligible state that the new decision no longer supports is reset
                if (repo.contains("is_eligible") && repo.getBoolean("is_eligible", false) &&
                    !NonPersonalizedExperience.isEligibleModel(eligibilityModel)
                ) {
                    resetNonPersonalized()
                }
                // Refreshes the home tabs as soon as a decision grants eligibility that isEligible
                // doesn't show yet, before the flag is updated below.
                if (isEligibleModel(eligibilityModel) && !NonPersonalizedExperience.isEligible) {
                    refreshHomeTabs()
                }
            }

            // A null decision wipes the whole repo, so isEligible reads false afterwards.
            if (eligibilityModel == null) {
                repo.clear()
            } else {
                repo.storeBoolean("is_eligible", NonPersonalizedExperience.isEligibleModel(eligibilityModel))
                repo.storeString("decision_code", eligibilityModel.decisionCode)
                repo.storeBoolean("action_list_urls_exist", eligibilityModel.actionList.isNotEmpty())
            }

            // Reloads both flags from the repo just written, so memory and storage agree.
            NonPersonalizedExperience.isEligible = repo.getBoolean("is_eligible", false)
            NonPersonalizedExperience.isEligibleWithActions =
                NonPersonalizedExperience.isEligible &&
                repo.getBoolean("action_list_urls_exist", false)
            // Registers with the live connection at most once while eligible; resetNonPersonalized
            // clears the mark and unregisters.
            if (NonPersonalizedExperience.isEligible && !NonPersonalizedExperience.homeTabsRegistered) {
                NonPersonalizedExperience.homeTabsRegistered = true
                NonPersonalizedExperience.liveConnection.value.sendEvent(67108951, 666666, NonPersonalizedExperience)
            }
            // Runs after the flags are updated so feed and search state follow the new
            // eligibility.
            refreshFeedsState()
            refreshHomeTabs()
        }
    }
}
