package app.ui

/**
 * All fields default, so the no-argument instance means zero recorded shows.
 */
data class FeedBubbleShowStatus(
    //Bubble Show最后时间
    val lastShowTime: String = "",
    val hasShowTimes: Int = 0,
    //Show 5秒内是否发起过Search动作
    val hasSearchWithinShow5s: Boolean = false,
)
