/*
 * Tracks the combined playback position across a sequence of product videos and handles the
 * two-second play report for the current product. The caller passes updatePlaybackPosition the
 * video index and the time within that video. The method adds the lengths of earlier videos to get
 * playbackPosition, then compares the registered callbacks' thresholds with the in-video time.
 * Callbacks that have been reached are handled once and then removed from the list.
 */
package app.ui

/**
 * 多商品 AnoleComponent 进度管理器
 */
class MultiContentProgressManager(statsProvider: MultiContentStatsProvider) : ProgressManager {

    /**
     * 当前视频播放位置
     */
    var playbackPosition = 0

    override val statsProvider: ProgressStatsProvider = statsProvider
    val triggers = listOf(ProgressTrigger.PROGRESS)

    /**
     * Starts every listed video at play order 1, keyed by its videoIndex; duplicate indexes
     * collapse into one entry.
     */
    private val playCounts =
        statsProvider.stats.associate { stat -> stat.videoIndex to 1 }.toMutableMap()

    private val callbacks: MutableList<ProgressCallback<ProgressStatsProvider>> =
        mutableListOf()

    private var nextPlayOrder: Int = 1

    /**
     * Needs no setup, because all state is built in the constructor.
     */
    override fun initialize() {
        return
    }

    /**
     * 更新视频播放位置
     *
     * 播放位置为：当前视频前所有视频总时长 + 当前播放进度
     * 仅在播放进度变化时才需要声明，无需关心视频播放 / 暂停
     */
    fun updatePlaybackPosition(currentIndex: Int, currentTime: Int) {
        // 根据视频索引，来反应第几个视频
        val previousVideoTime =
            statsProvider.stats
                .filter { it.videoIndex < currentIndex }
                .fold(0) { acc, pre -> acc + (pre.videoLength ?: 0) }
        // Example: with lengths 10 and 15 at indexes 0 and 1, currentIndex 2 and currentTime 3
        // give 28; a null length counts as 0.
        playbackPosition = previousVideoTime + currentTime
        CommentLogger.logDebug(
            "MultiContentProgressManager",
            "updatePlaybackPosition: currentIndex is $currentIndex, currentTime: $playbackPosition"
        )
        // 当前商品播放已上报，则没有必要更新
        if (ListUtils.getOrNull(currentIndex, statsProvider.stats)?.hasReportedPlay2s == true) return
        // 阈值与当前视频内的播放进度比较
        val triggeredCallbacks = callbacks.filter { currentTime >= it.threshold }
        triggeredCallbacks.forEach { callback ->
            when (callback) {
                ProgressTrigger.PROGRESS -> {
                    statsProvider.anoleLogger.logProductPlay2s(
                        videoIndex = currentIndex,
                        playOrder = playCounts[currentIndex] ?: 0,
                        videoLength = ListUtils.getOrNull(currentIndex, statsProvider.stats)?.videoLength,
                        vid = ListUtils.getOrNull(currentIndex, statsProvider.stats)?.videoId
                    )
                    // Setting this flag makes later updates for this index return early at the
                    // check above.
                    ListUtils.getOrNull(currentIndex, statsProvider.stats)?.hasReportedPlay2s = true
                }
                else -> {}
            }
        }
        // Removal happens after the loop, so the list is not changed while it is being iterated;
        // removed callbacks never fire again.
        callbacks.removeAll(triggeredCallbacks)
    }
}
