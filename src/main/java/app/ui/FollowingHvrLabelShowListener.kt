/*
 * Reacts to a positive policy result by releasing a held label button and then recording the label
 * as shown, at most once per video id. It reads the preview holder weakly and takes the view model
 * from its extra info. It saves the show time through ShowCounter and launches a monitoring job on
 * the shared main scope.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class FollowingHvrLabelShowListener(val viewModelRef: WeakReference<PreviewProgressHolder>) :
    PolicyAction {
    override fun onResult(result: Boolean) {
        if (result) {
            val model = viewModelRef.get() ?: return
            val params = model.paramsProvider?.invoke() ?: return
            val fypVM = viewModelRef.get()?.extraInfo?.get("KEY_FYP_VM") as? FollowingHvrLabelInFypVM ?: return
            val aweme = params.aweme ?: return
            if (fypVM.buttonState.state is HeldState) {
                fypVM.buttonState.send(ReleaseEvent)
                // Only the video the label was prepared for counts, but the button is released for
                // every video.
                if (aweme.aid != fypVM.labelAid) return
                if (fypVM.shownAids.contains(aweme.aid)) return
                fypVM.shownAids.add(aweme.aid)
                "actual show label, aweme id is ${aweme.aid}"
                ShowCounter.saveLabelShownTime(System.currentTimeMillis())
                SuggestConfigHolder.lazyHolder.value.launch { LabelShowMonitorJob(aweme.video?.duration ?: 0, aweme.awemeType, aweme.desc?.length ?: 0, aweme.aid, "homepage_hot", "frequently_watched").run() }
            }
        }
    }

    override fun onValue(value: Any?) {}
}
