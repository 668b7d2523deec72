/*
 * One scroll sample: FPS and drop counts, start and stop times, cells visible at start and cells
 * gathered while scrolling.
 */
package app.ui

data class FpsScrollCollectInfo(
    var infoCollectCounter: Int = 0,
    var scrollFps: Double = 0.0,
    var scrollHitchCount: Int = 0,
    var scrollDrop3Count: Int = 0,
    var scrollDrop7Count: Int = 0,
    val startTimestamp: Long,
    var stopTimestamp: Long = 0,
    val startCollectInfoList: List<CellCollectInfo>,
    val cellCollectInfoList: MutableList<CellCollectInfo> = arrayListOf()
)
