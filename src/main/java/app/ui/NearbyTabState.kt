package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.nearby.settings.NearbyClientSettings
import com.ss.android.ugc.nearby.settings.NearbyTabConfig
import com.ss.android.ugc.tiktok.lite.R

internal object NearbyTabState {

    var tabName: String? = null
    var arrowEnabled: Boolean = false
    var nameValid: Boolean = false

    /** Check if arrow should be shown */
    fun canShowArrow(): Boolean {
        // The arrow needs both its own flag and roaming to be on.
        val can = arrowEnabled && isRoamingEnabled()
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("nearby_tab_region_list canShowNearbyTabArrow = ").append(can))
        return can
    }

    /** Whether the nearby top tab is allowed to show */
    fun isMetTopTabShowCondition(): Boolean {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("nearby_tab_region_list isMetTopTabShowCondition = ").append(MallExpGate.isSceneEnabled(MallScene.NEARBY, null as String?)))
        return MallExpGate.isSceneEnabled(MallScene.NEARBY, null as String?)
    }

    /** Check if roaming is enabled */
    fun isRoamingEnabled(): Boolean = !NearbyTabRenameEnable.enabled && isMetTopTabShowCondition() && NearbyTabConfig.getConfig().nearbyRoamingEnable

    /**
     * Finds the holder of the "Nearby" top tab.
     * @param activity Host activity
     * @return NearbyTabHolder or null
     */
    fun getTabHolder(activity: HostActivity): NearbyTabHolder? {
        // AbilityFlag picks which lookup finds HomeTabAbility. Either lookup may return null,
        // which leads to a null holder.
        val ability =
            if (AbilityFlag.isEnabled()) ScopeChecker.checkScope(AbilityScope.getScope(activity, null), MainActivityScope::class.java)?.getAbility(HomeTabAbility::class.java) as? HomeTabAbility
            else AbilityResolver.getAbility(AbilityScope.getScope(activity, null), HomeTabAbility::class.java, null)

        var view: NearbyTabHolder? = null
        // Returns null if the Nearby tab, its holder or its cached view is missing.
        ability?.topTabs?.find { it.tag == "Nearby" }?.let { topTab ->
            topTab.holder?.let { holder ->
                view = holder.cachedView as NearbyTabHolder?
            }
        }
        return view
    }

    /**
     * Check if tab name is valid
     * @param name Tab name to validate
     * @return Validated tab name
     */
    fun validateTabName(name: String?): String {
        // Rename mode overrides any supplied name and always marks it invalid.
        if (NearbyTabRenameEnable.enabled) {
            nameValid = false
            return ResourceHelper4.getStringRes(R.string.r5d)
        }

        if (name == null) {
            nameValid = false
            return ResourceHelper4.getStringRes(R.string.lfc)
        }

        // The limit defaults to 13 when settings leave it null. For example, a 14-character name,
        // or an empty one, falls back to the default string. nameValid records whether the
        // caller's name was kept.
        if (name.length > (NearbyClientSettings.getModel().tabMaxLength ?: 13) || name.isEmpty()) {
            nameValid = false
            return ResourceHelper4.getStringRes(R.string.lfc)
        }

        nameValid = true
        return name
    }
}
