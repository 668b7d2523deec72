/*
 * Bottom-tab listener for a live-guide pod view holder. On HOME it waits 500 ms on the holder's
 * anchor view, then has the holder check the home tab with this listener. On any other tab it
 * unregisters itself and marks the holder reported.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility

public class HomeTabDelayedSwitchFeedListener(
    internal val tabAbility: HomeTabAbility,
    internal val feedHost: SkylightLiveGuidePodViewHolder,
) : ContextWriter {
    override fun write(
        type: String,
        content: String,
    ) {
        // The type argument is ignored; only the content string decides.
        if (content == "HOME") {
            HandlerHook.viewPostDelay(
                feedHost.anchorView,
                Runnable {
                    feedHost.checkHomeTab(tabAbility, this)
                },
                500L,
            )
        } else {
            tabAbility.removeBottomTabListener(this)
            feedHost.isReported = true
        }
    }
}
