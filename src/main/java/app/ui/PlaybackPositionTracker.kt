/*
 * Tracks playback time across a playlist and logs progress events once each.
 * updatePlaybackPosition turns a position inside one video into a playlist-wide time by adding the
 * durations of earlier videos. It then fires each pending playlist trigger whose threshold has
 * been reached, and after that each pending product offset event reached by the position inside
 * the current video. Fired entries are removed from their pending lists, so each one logs at most
 * once. The sessionId and currentIndex at that moment are passed to every log call.
 */
package app.ui

class PlaybackPositionTracker(source: PlaybackSource) : DependencyProvider {

    val source: PlaylistSource = source

    /**
     * Total of all video durations, used to set the quartile and midpoint thresholds. For example,
     * durations of 10000 and 20000 give 30000.
     */
    val totalDuration: Int = source.stats.sumOf { it.duration }
    val triggers: List<PlaybackTriggerThreshold> = listOf(
        ProgressTrigger, ProgressTriggerPlay6s,
        ProgressTriggerFirstQuartile(totalDuration),
        ProgressTriggerMidPoint(totalDuration),
        ProgressTriggerThirdQuartile(totalDuration)
    )

    /**
     * Starts empty, so offset events fire only after entries are added to it.
     */
    var pendingOffsets: MutableList<ProductEventOffsetThreshold> = ArrayList()

    var currentIndex = 0
    var sessionId = 0
    var currentTime: Int = 0

    override fun initialize() {
    }

    override fun getDependency(): Any {
        return source
    }



    /**
     * Update playback position and fire pending progress events.
     * idx 当前播放位置的 Video 在 Playlist 中的 idx
     * playTime 当前播放位置在 Video 中的 position
     */
    fun updatePlaybackPosition(idx: Int, playTime: Int) {
        // Adds up the durations of videos whose index is below idx, whatever their order in the
        // list. For example, with durations 10000 (index 0) and 20000 (index 1), idx 1 and
        // playTime 5000 give a currentTime of 15000.
        val currVideoTime = source.stats.filter { it.index < idx }.sumOf { it.duration }
        currentTime =  playTime + currVideoTime
        currentIndex = idx
        CommentLogger.logDebug(
            "progress",
            "updatePlaybackPosition: currentIndex is $idx, currentTime: $currentTime",
        )

        // Triggers are checked against the playlist-wide currentTime. The fired ones are copied
        // first so they can be removed from pendingTriggers after the loop, not while it runs.
        val firedTriggers = pendingTriggers.filter { currentTime >= it.threshold }.toMutableList()
        for (trigger in firedTriggers) {
            val broadcast = source.playlistEventLogger()
            val promotionId = sessionId
            val currentIndexAlias = currentIndex

            when (trigger) {
                ProgressTrigger -> broadcast.logPlay2s(promotionId, currentIndexAlias)
                ProgressTriggerPlay6s -> broadcast.logPlay6s(promotionId, currentIndexAlias)
                is ProgressTriggerFirstQuartile -> broadcast.logPlayFirstQuartile(
                    promotionId,
                    currentIndexAlias,
                    trigger.threshold
                )

                is ProgressTriggerMidPoint -> broadcast.logPlayMidPoint(
                    promotionId,
                    currentIndexAlias,
                    trigger.threshold
                )

                is ProgressTriggerThirdQuartile -> broadcast.logPlayThirdQuartile(
                    promotionId,
                    currentIndexAlias,
                    trigger.threshold
                )
            }
        }
        // Removing the fired triggers makes each one fire only once.
        pendingTriggers.removeAll(firedTriggers)

        // Offsets are checked against playTime, the position inside the current video, not the
        // playlist-wide time.
        val firedOffsets = pendingOffsets.filter { playTime >= it.offset }.toMutableList()
        for (offsetEvt in firedOffsets) {
            val logger = source.videoEventLogger()
            val promotionId = sessionId
            val currentIndexAlias = currentIndex
            
            when (offsetEvt) {
                ProductPlay2sEvent -> logger.logProductPlay2s(promotionId, currentIndexAlias)
                ProductPlay6sEvent -> logger.logProductPlay6s(promotionId, currentIndexAlias)
                is ProductFirstQuartileEvent -> logger.logProductFirstQuartile(
                    promotionId,
                    currentIndexAlias,
                    offsetEvt.offset
                )

                is ProductMidPointEvent -> logger.logProductMidPoint(
                    promotionId,
                    currentIndexAlias,
                    offsetEvt.offset
                )

                is ProductThirdQuartileEvent -> logger.logProductThirdQuartile(
                    promotionId,
                    currentIndexAlias,
                    offsetEvt.offset
                )
            }
        }
        pendingOffsets.removeAll(firedOffsets)
    }

    /**
     * A mutable copy of triggers, so removing fired entries leaves triggers itself whole.
     */
    var pendingTriggers: MutableList<PlaybackTriggerThreshold> = triggers.toMutableList()
}
