/*
 * Shows the onboarding at most once, either when onProgress reports a line count that
 * MessageAction2.feedCardTypeByGroup accepts or when triggerOnce is called. Either path first sets
 * triggered, then removes this listener from MessageOperatorHandler.listeners and posts
 * showOnboarding with feedback through ThreadDispatchHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import unnamed.MessageAction2

class OnboardingTrigger(private val assem: TakoOnboardingAssem) : ProgressListener {
    private var triggered = false

    override fun onProgress(longTextLineCount: Int) {
        if (MessageAction2.feedCardTypeByGroup(longTextLineCount) && !triggered) {
            triggered = true
            MessageOperatorHandler.listeners.remove(this)
            ThreadDispatchHelper.postDelayed(0) { assem.showOnboarding(showFeedback = true) }
        }
    }

    override fun triggerOnce() {
        if (!triggered) {
            triggered = true
            MessageOperatorHandler.listeners.remove(this)
            ThreadDispatchHelper.postDelayed(0) { assem.showOnboarding(showFeedback = true) }
        }
    }
}
