/*
 * Tears down rank-entrance state once the manager's own fragment is destroyed. It first notifies
 * the manager's listeners. Then it removes every service from the ranking service registry,
 * releasing each known type, and drops the registry singleton. Next it clears the manager's widget
 * provider, countdown states and timer, message listeners and refresh job, and resets every
 * statistic held in RankEntranceReporter. Finally it unregisters itself, so the teardown runs once
 * per registration.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager

class RankEntranceLifecycleCallbacks(val manager: RankEntranceManager) :
    FragmentLifecycleCallbacks2() {
    /**
     * Invoked for each fragment this callback observes; the equality check limits teardown to the
     * fragment held by the manager.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Logger20.info(
            "Ranking Entrance Unification",
            "RankEntranceManager - onFragmentDestroyed"
        )
        super.onFragmentDestroyed(fm, f)
        if (manager.fragment == f) {
            // Listeners hear onDestroy before any registry service is released.
            for (it in manager.listeners) {
                it.onDestroy()
            }
            // 释放排行榜服务注册表中的全部服务
            val registry = RankingServiceRegistry.instance
            if (registry != null) {
                // The keys are copied to a list so entries can be removed from the map inside the
                // loop; standard Java maps do not allow removal while their live key view is being
                // iterated.
                for (type in registry.services.keys.toList()) {
                    // remove returns the stored service, or null if it is absent; null then fails
                    // the safe cast below and is logged as a mismatch.
                    val service = registry.services.remove(type)
                    // Only DOWNGRADE, CAPSULE and MOCK_ANIMATION have release logic; any other
                    // type is still removed from the map, but it is only logged.
                    when (type) {
                        RankingServiceType.DOWNGRADE -> {
                            // A service stored under DOWNGRADE that is of another class is logged,
                            // not released.
                            val downgradeService = service as? DowngradeService
                            if (downgradeService != null) {
                                downgradeService.release()
                            } else {
                                Logger20.warn(
                                    "RankingServiceRegistryImpl",
                                    "Downgrade service type mismatch: expected IDowngradeService, got ${service?.javaClass?.simpleName}"
                                )
                            }
                        }

                        RankingServiceType.CAPSULE -> {
                            val capsuleService = service as? RankingCapsuleService
                            if (capsuleService != null) {
                                capsuleService.release()
                            } else {
                                Logger20.warn(
                                    "RankingServiceRegistryImpl",
                                    "Capsule service type mismatch: expected RankingCapsuleService, got ${service?.javaClass?.simpleName}"
                                )
                            }
                        }

                        RankingServiceType.MOCK_ANIMATION -> {
                            val mockAnimationService = service as? MockAnimationService
                            if (mockAnimationService != null) {
                                mockAnimationService.release()
                            } else {
                                Logger20.warn(
                                    "RankingServiceRegistryImpl",
                                    "Mock animation service type mismatch: expected MockAnimationService, got ${service?.javaClass?.simpleName}"
                                )
                            }
                        }

                        else -> Logger20.warn(
                            "RankingServiceRegistryImpl",
                            "Release method not implemented for ${type.name}"
                        )
                    }
                }
                // Clears any entries the loop did not remove.
                registry.services.clear()
                Logger20.info("RankingServiceRegistryImpl", "All services released")
                // Drops the singleton, so this registry is no longer reachable through instance.
                RankingServiceRegistry.instance = null
                Logger20.info("RankingServiceRegistryImpl", "Singleton instance released")
            }
            manager.rankWidgetProvider = null
            manager.countdownState.states.clear()

            // The timer is cancelled before its reference is dropped so it does not keep firing.
            manager.countdownState.timer?.cancel()
            manager.countdownState.timer = null
            manager.removeMessageListeners()
            // 重置入口上报的统计状态
            RankEntranceReporter.lastDisplayed = false
            RankEntranceReporter.reason = ""
            RankEntranceReporter.startTime = 0L
            RankEntranceReporter.endTime = 0L
            RankEntranceReporter.pendingDisplayTime = 0L
            RankEntranceReporter.reportedRankTypes.clear()
            RankEntranceReporter.sampledRankTypes.clear()
            RankEntranceReporter.messageId = 0L
            RankEntranceReporter.totalDisplayTime = 0L
            RankEntranceReporter.retryCount = 0
            RankEntranceReporter.refreshCount = 0
            RankEntranceReporter.badCaseCount = 0
            RankEntranceReporter.errorCount = 0
            RankEntranceReporter.netErrorCount = 0
            RankEntranceReporter.exposureCount = 0
            RankEntranceReporter.rankTypeDurations.clear()
            RankEntranceReporter.displayShownTime = 0L
            RankEntranceReporter.displayHiddenTime = 0L
            // The refresh job is cancelled if one exists; a null job is skipped.
            manager.refreshJob?.cancel()
            // Done last, so this callback does not run again for later fragment events.
            manager.fragment.requireFragmentManager().unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
