/*
 * Routes ability scene changes to the banner repository: the three timed abilities get their
 * timing recorded, and an "aigc" change refreshes the top guest banner on the repository's
 * coroutine scope.
 */
package app.ui

class BannerAbilityListener(private val bannerRepository: BannerRepository) :
    AbilityStateListener {
    override fun onSceneChanged(abilityState: AbilityState, ability: String) {
        with(bannerRepository) {
            when (ability) {
                "live_show",
                "guest_showdown",
                "count_down_for_all",
                -> recordTiming(abilityState, ability)
            }
            // This check is separate from the timing branch above, so the three timed abilities
            // also fall through to the log below.
            when (ability) {
                "aigc" -> {
                    coroutineScope.launch {
                        refreshTopGuestBanner()
                    }
                }
                else -> {
                    Logger2.info(
                        pageName,
                        "refreshBanner, do nothing. ability: $ability, abilityState: $abilityState"
                    )
                }
            }
        }
    }
}
