/*
 * Holds the non-personalized experience eligibility flags loaded from a Keva repo, and tears them
 * down when a websocket message reports success. isEligible and isEligibleWithActions are read
 * from storage when the object is first created. NonPersonalizedState2.onEligibilityChanged and
 * resetNonPersonalized rewrite them later. A reset clears the repo, posts a toast task to the main
 * looper and sends a content event. It then refreshes the home tabs and unregisters from the live
 * connection if homeTabsRegistered is set.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.keva.Keva
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import com.ss.android.ugc.aweme.scope.MainActivityScope

object NonPersonalizedExperience : WsMessageListener {
    val gatekeeperService = LazyFactory2.lazyValue { pluggableSpi(IGatekeeperService::class.java) }
    val userCommunicationService = LazyFactory2.lazyValue { pluggableSpi(TTKUserCommunicationService::class.java) }
    val repo = Keva.getRepo("non_personalized_experience")
    val liveConnection = LazyFactory2.lazyValue(LiveConnectionProvider())

    var isEligible = repo.getBoolean("is_eligible", false)
    /**
     * Reads isEligible, so it must stay declared after it; an ineligible user never counts as
     * having actions.
     */
    var isEligibleWithActions = isEligible && repo.getBoolean("action_list_urls_exist", false)

    /**
     * For the go-rule id the decision's flag is used as is, and for personalized_feeds it is
     * inverted. For example, personalized_feeds with isEligible false yields true. Any other id
     * yields false.
     */
    fun isEligibleModel(model: DecisionMakerNetworkApi.EligibilityModel): Boolean {
        return when (model.idValue) {
            "ca_no_personalized_go_rule" -> model.isEligible
            "personalized_feeds" -> !model.isEligible
            else -> false
        }
    }

    fun refreshHomeTabs() {
        // Returns without doing anything if the current scene, its fragment or that fragment's
        // activity is missing.
        val scene = ActivityStack2.currentScene() ?: return
        val fragment = scene.fragment ?: return
        val activity = fragment.activity ?: return
        val ability = if (AbilityFlag.isEnabled()) {
            ScopeChecker.checkScope(
                FragmentAbilityHost.wrap(activity, null),
                MainActivityScope::class.java
            )?.getAbility(HomeTabAbility::class.java) as? HomeTabAbility
        } else {
            AbilityRegistry.getAbility(
                FragmentAbilityHost.wrap(activity, null),
                HomeTabAbility::class.java,
                null
            )
        }
        // Only top tabs that implement OnReadyCallback get onReady.
        ability?.getTopTabs()?.let { tabs ->
            ListFilters.filterByType(tabs, OnReadyCallback::class.java).forEach { it.onReady() }
        }
    }

    /**
     * Set when this object is handed to the live connection in onEligibilityChanged; reset checks
     * it so unregister runs at most once.
     */
    var homeTabsRegistered = false

    override fun onMessage(message: WsChannelMsg) {
        if (message.getPayload().isEmpty()) return
        val payload = message.getPayload()
        // The payload bytes are decoded as UTF-8 and must match this exact string; any other
        // message is ignored.
        if (String(payload, Charsets.UTF_8) == "tiktok_pns_ca_u18_non_personalization_success") {
            resetNonPersonalized()
        }
    }

    fun resetNonPersonalized() {
        repo.clear()
        // Both in-memory flags are cleared along with storage so later readers don't see stale
        // eligibility.
        isEligibleWithActions = false
        isEligible = false
        ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), NpeDeactivationToastTask.instance)
        EventBus2.post(ContentEvent("turn_off_non_personalize", false))
        refreshHomeTabs()
        if (homeTabsRegistered) {
            homeTabsRegistered = false
            liveConnection.value.unregister(this)
        }
    }
}
