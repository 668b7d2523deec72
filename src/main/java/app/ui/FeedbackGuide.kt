package app.ui

import android.os.Handler
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.shake.setting.ShakeConfig
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Responsibilities:
 * - Shows feedback guide popup when user meets conditions
 * - Tracks whether the guide was shown
 */
class FeedbackGuide() {
    // Members
    val handlerLazy: DeferredValue2<Handler> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(340))
    val eventChannel: DeferredValue2<BridgeEventPayload> = LazyFactory2.create(AwS556S0100000_29(this, 438))

    companion object {
        var guideShown = false

        /**
         * Criteria check for guide eligibility
         * Conditions:
         * 1. Feature enabled
         * 2. Mode-specific thresholds met (display count, time gap)
         */
        fun canShowGuide(): Boolean {
            if (!ShakeSwitchState.isEnabled()) {
                return false
            }

            when (ShakeModeProvider.getMode()) {
                ShakeMode.REPORT -> {
                    val config = ShakeModeProvider.config.value as ShakeConfig
                    val guideConfig = config.guideConfig

                    val displayCount = (ShakeSwitchState.totalDisplayStore.get() as Number).toInt()
                    if (displayCount >= guideConfig.maxTotalDisplayCount) {
                        return false
                    }

                    val periodDays = (ShakeSwitchState.lastDisplayStore.get() as Number).toLong()
                    val timeSinceLastDisplay = System.currentTimeMillis() - periodDays
                    val daysSinceLastDisplay = timeSinceLastDisplay / 86400000L
                    if (daysSinceLastDisplay < guideConfig.displayPeriodDays) {
                        return false
                    }
                }
                ShakeMode.CONNECT_NOW -> {
                    val isDisabled = ShakeSwitchState.guideDisabledStore.get() as Boolean
                    if (isDisabled) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Shows the guide popup once, while the shake detector is active and the guide is eligible.
         */
        fun showGuide(userScenario: String): Boolean {
            val detector = GlobalShakeManager.shakeDetector ?: return false
            if (!detector.isActive.get()) {
                return false
            }

            if (!canShowGuide() || guideShown) {
                return false
            }

            guideShown = true
            val popup = FeedbackGuidePopup(userScenario)
            PopupManager.LJIJ(popup, true)
            return true
        }
    }
}
