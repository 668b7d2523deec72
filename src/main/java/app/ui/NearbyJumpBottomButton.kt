/*
 * Binds a feed bottom button that jumps to the Nearby tab, reporting visibility through
 * setShouldShow and using the lifecycle passed in.
 */
package app.ui

import androidx.lifecycle.Lifecycle

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.scope.MainActivityScope

class NearbyJumpBottomButton(private val ownerLifecycle: Lifecycle) : BaseBindable("bottom_button_fyp_jump_nearby") {

    override fun getLifecycle(): Lifecycle {
        return ownerLifecycle
    }

    override fun onBind(args: Any?) {
        val params = args as VideoItemParams?
        val ctx = (AppContextHolder8.get() as? HostActivity)
        val scope: MainActivityScope? = ctx?.let { MainActivityScopeHelper.getScope(it) }
        val homeTabAbility: HomeTabAbility? = scope?.let { HomeTabAbilityHelper.getAbility(it) }

        // A null anywhere in the activity, scope and ability chain fails the != true check and
        // hides the button.
        if (homeTabAbility?.hasTab("Nearby") != true) {
            setShouldShow(false)
            return
        }

        val groupId = params?.aweme?.groupId ?: ""
        // While nearbyJumpState's flag is set, only the item whose group id matches stays visible;
        // state ("42", true) hides all items except group "42".
        if (ExploreNearbyState.nearbyJumpState.second && ExploreNearbyState.nearbyJumpState.first != groupId) {
            setShouldShow(false)
            "shouldShow(${params?.aweme?.groupId ?: ""}) is false"
            return
        }
        setShouldShow(true)
    }
}
