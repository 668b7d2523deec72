/*
 * Forwards track parameters to LaneTracker on the built-in business lane, passing an
 * AwS580S0100000_18 made from the live assem.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import kotlin.jvm.internal.AwS580S0100000_18

internal class LiveAssemTrackListener(private val assembly: ECTrendingLiveAssem) : TrackConfigurer {
    override fun onTrack(params: LaneParamsHolder) {
        LaneTracker.trackLane(params, "lib_track_builtin_lane_business", AwS580S0100000_18(assembly, 376))
    }
}
