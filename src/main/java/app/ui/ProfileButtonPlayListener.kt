/*
 * Handles a positive play policy result for the follow-suggestion buttons and branches on the
 * event type. The home feed uses the double-button view model, and every other type uses the
 * profile one. In both branches nothing happens unless the button state is held. The button is
 * then released, and the show is counted and logged once, skipping ads. The profile branch also
 * restarts a one-second tick on the panel helper's handler when a second threshold is set.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel
import java.lang.ref.WeakReference

class ProfileButtonPlayListener(val viewModelRef: WeakReference<PreviewProgressHolder>) : PolicyAction {

    override fun onResult(result: Boolean) {
        if (result) {
            val fypVM = viewModelRef.get()?.extraInfo?.get("KEY_BUTTON_VM")
            val model = viewModelRef.get() ?: return
            val params = model.paramsProvider?.invoke() ?: return

            if (params.mEventType == "homepage_hot") {
                val fypFollowingSuggestViewModel = fypVM as? FYPFollowingSuggestViewModel ?: return
                val aweme = params.aweme ?: return
                if (fypFollowingSuggestViewModel.buttonState.state is HeldState) {

                    fypFollowingSuggestViewModel.buttonState.send(ReleaseEvent)
                    if (fypFollowingSuggestViewModel.keysLazy.value.keys.contains(aweme.aid)) return // already being counted
                    if (aweme.isAd) return // ad not required to record count
                    ShowCounter.recordButtonShown()
                    // Adding the id makes later plays of the same video return early at the
                    // contains check above.
                    fypFollowingSuggestViewModel.keysLazy.value.keys.add(aweme.aid)
                    FollowingLogger.logPlay((ServiceLocator.locate() as AccountService).curUser.followingCount, aweme.aid, aweme.authorUid, "double_button", "homepage_hot", "play_3s")
                }
            } else {
                val profileFollowingSuggestViewModel = fypVM as? ProfileFollowingSuggestViewModel ?: return
                val aweme = params.aweme ?: return
                if (profileFollowingSuggestViewModel.buttonState.state is HeldState) {

                    profileFollowingSuggestViewModel.buttonState.send(ReleaseEvent)
                    val holder = profileFollowingSuggestViewModel.panelHelper
                    // getAndSet flips clicked to true atomically, so the count runs only the first
                    // time this panel helper gets here.
                    if (holder.clicked.getAndSet(true) == false) {
                        if (!aweme.isAd) { // ad not required to record count
                            ShowCounter.recordButtonShown()
                            // hasShownSingleButton limits the single-button play log to once per
                            // view model.
                            if (!profileFollowingSuggestViewModel.hasShownSingleButton) {
                                profileFollowingSuggestViewModel.hasShownSingleButton = true
                                FollowingLogger.logPlay((ServiceLocator.locate() as AccountService).curUser.followingCount, aweme.aid, aweme.authorUid, "single_button", "others_homepage", "play_30s")
                            }
                        }
                    }
                    val panelHelper = profileFollowingSuggestViewModel.panelHelper
                    if (panelHelper.config.secondThresh > 0) {
                        val remainingTime = panelHelper.remainingTime
                        // When no time remains, 1000 ms is added, so 0 becomes 1000 and -200
                        // becomes 800, before the tick is rescheduled.
                        if (remainingTime <= 0L) {
                            panelHelper.remainingTime = remainingTime + 1000
                        }
                        // Removing pending 101 messages first keeps a single one-second tick
                        // queued instead of stacking one per play.
                        panelHelper.handler.removeMessages(101)
                        HandlerUtils.sendEmptyMessageDelayed(101, 1000L, panelHelper.handler)
                    }
                }
            }
        }
    }

    override fun onValue(value: Any?) {}
}
