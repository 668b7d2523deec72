/*
 * A two-argument callback that receives a VideoProgressBarAssem and a nullable ResultHolder whose
 * value is a Boolean. It passes that flag to the assem's offline-mode ability. Outside homepage
 * modes it also starts the line progress bar runnable, or cancels and resets it. A null holder
 * does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.offlinemode.IOfflineModeSwitchAbility

class FeedEventHandlerG : LambdaBase(2), Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        val assem = first as VideoProgressBarAssem
        val resultHolder = second as ResultHolder?

        if (resultHolder != null) {
            val isEnabled = resultHolder.value as Boolean

            (assem.offlineModeAbility.value as IOfflineModeSwitchAbility?)?.setOfflineModeEnabled(isEnabled)

            val itemParams = (assem.itemHolder?.item as VideoItemParams)
            // Skipped when the event type is homepage_hot and the mode is 2 or 3, or when
            // isModeFor accepts the event type.
            if ((itemParams.mEventType == null ||
                        itemParams.mEventType != "homepage_hot" ||
                        (HomepageModeHelper.getMode() != 2 && HomepageModeHelper.getMode() != 3)) &&
                !HomepageModeHelper.isModeFor((assem.itemHolder?.item as VideoItemParams).mEventType)) {

                if (isEnabled) {
                    MainThreadDispatcher.dispatch(assem.lineProgressBar, ProgressRunnable(assem))
                } else {
                    // Cancelling before reset stops a pending ProgressRunnable from moving the bar
                    // again after it is cleared.
                    MainThreadDispatcher.cancel(assem.lineProgressBar)
                    val progressBar = assem.lineProgressBar
                    progressBar?.reset()
                }
            }
        }
    }
}
