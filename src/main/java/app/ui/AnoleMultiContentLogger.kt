/*
 * Reports per-product video events for a multi-product component: play start, the two-second mark,
 * interruption and completion. Each method first writes a debug line and then calls logAd with the
 * matching logic member and a lambda that builds the task parameter. apply makes adLogger the
 * receiver, so the logic names and logAd resolve against it. Every parameter carries the video
 * index, play order, video length and video id, and the break and over events also carry the
 * played duration.
 */
package app.ui

/**
 * 多商品AnoleComponent埋点上报处理器
 */
class AnoleMultiContentLogger(
    private val adLogger: AddonLogicSet,
) {
    /**
     * Reports that the product video at videoIndex started playing; nullable arguments are passed
     * into the parameter unchanged.
     */
    fun logProductPlay(videoIndex: Int, playOrder: Int?, videoLength: Int?, vid: String?) {
        adLogger.apply {
            CommentLogger.logDebug(
                "AnoleMultiContentLogger",
                "logProductPlay: playOrder:$playOrder, videoIndex: $videoIndex, videoLength: $videoLength" +
                        " vid:$vid"
            )
            logAd(productPlayLogic) {
                ProductPlayTaskParam(
                    videoIndex,
                    playOrder,
                    videoLength,
                    vid
                )
            }
        }
    }

    /**
     * Reports the two-second mark; MultiContentProgressManager calls this when a product's
     * in-video time reaches a callback threshold.
     */
    fun logProductPlay2s(videoIndex: Int, playOrder: Int?, videoLength: Int?, vid: String?) {
        adLogger.apply {
            CommentLogger.logDebug(
                "AnoleMultiContentLogger",
                "logProductPlay2s: playOrder:$playOrder, videoIndex: $videoIndex, videoLength: $videoLength" +
                        " vid:$vid"
            )
            logAd(play2sLogic) {
                ProductPlayTaskParam(
                    videoIndex,
                    playOrder,
                    videoLength,
                    vid
                )
            }
        }
    }

    /**
     * Reports an interrupted play; duration goes last into the parameter, after vid, which differs
     * from this method's argument order.
     */
    fun logProductBreak(videoIndex: Int, playOrder: Int?, duration: Int?, videoLength: Int?, vid: String?) {
        adLogger.apply {
            CommentLogger.logDebug(
                "AnoleMultiContentLogger",
                "logProductBreak: playOrder:$playOrder, duration:$duration videoIndex: $videoIndex, " +
                        "videoLength: $videoLength vid:$vid"
            )
            logAd(productBreakLogic) {
                ProductBreakTaskParam(
                    videoIndex,
                    playOrder,
                    videoLength,
                    vid,
                    duration
                )
            }
        }
    }

    /**
     * Reports a finished play through addonOverLogic, with the same arguments and ordering as
     * logProductBreak.
     */
    fun logProductOver(videoIndex: Int, playOrder: Int?, duration: Int?, videoLength: Int?, vid: String?) {
        adLogger.apply {
            CommentLogger.logDebug(
                "AnoleMultiContentLogger",
                "logProductOver: playOrder:$playOrder, duration:$duration videoIndex: $videoIndex, " +
                        "videoLength: $videoLength vid:$vid"
            )
            logAd(addonOverLogic) {
                ProductOverTaskParam(
                    videoIndex,
                    playOrder,
                    videoLength,
                    vid,
                    duration
                )
            }
        }
    }
}
