package app.ui

/**
 * Track configuration for builtin lane business
 */
internal class BuiltinLaneTrackConfig : TrackConfigurer {
    override fun configure(holder: LaneParamsHolder) {
        // The block is empty, so only the key is passed.
        holder.track("lib_track_builtin_lane_business") {
        }
    }
}
