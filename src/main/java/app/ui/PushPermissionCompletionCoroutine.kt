/*
 * Completes the push-permission background page. When the revamp service is enabled and the login
 * service reorders the activity to the front, it first waits 2 seconds. Then, if the strategy key
 * is revamp_skip, the fragment is marked completed and finished immediately. Otherwise its
 * transition container is looked up, cached on the fragment and slid out with an ActivityLambda
 * callback.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.IMandatoryLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJRevampService
import com.ss.android.ugc.aweme.journey.step.push.PushPermissionBackgroundFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.ActivityLambda

suspend fun completePageWithExitTransition(receiver: PushPermissionBackgroundFragment) {
    TraceLogger.begin("PushPermissionBackgroundFragment@3adb.checkAndCompletePageWithExitTransition\$1")
    val revampService = pluggableSpi(INUJRevampService::class.java)
    if (revampService != null && revampService.isRevampEnabled(false)) {
        val activity = receiver.activity
        if (activity != null) {
            val loginService = pluggableSpi(IMandatoryLoginService::class.java)
            if (loginService != null && loginService.reorderToFront(activity)) {
                DelayHelper2.delay(2000L)
            }
        }
    }
    val strategy = PageStrategyManager.getStrategy(AbTestSettings2::class.java)
    val key = strategy.getStrategyKey()
    if (key == "revamp_skip") {
        receiver.completed = true
        receiver.finishPage(null)
    } else {
        // The container is cached in transitionView so later calls skip findViewById. It can still
        // be null if the fragment has no view.
        var container = receiver.transitionView
        if (container == null) {
            val root = receiver.view
            container = root?.findViewById<ConstraintLayout?>(R.id.t2f)
            receiver.transitionView = container
        }
        ViewSlideAnimator.animateSlide(container, null, false, ActivityLambda(receiver, 652), 26)
    }
    TraceLogger.end("PushPermissionBackgroundFragment@3adb.checkAndCompletePageWithExitTransition\$1")
}
