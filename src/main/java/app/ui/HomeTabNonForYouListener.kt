/*
 * Top-tab listener for a live-guide banner holder: any tab other than For You unregisters it and
 * marks the holder reported, while For You does nothing.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility

public class HomeTabNonForYouListener(
    internal val tabAbility: HomeTabAbility,
    internal val feedHost: SkylightLiveGuideBannerViewHolder,
) : ContextWriter {
    override fun write(
        type: String,
        content: String,
    ) {
        if (content != "For You") {
            tabAbility.removeTopTabListener(this)
            feedHost.isReported = true
        }
    }
}
