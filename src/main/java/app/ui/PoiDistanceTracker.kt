package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.math.abs

class PoiDistanceTracker {
    var isDirty = false
    var currentPosition: Int
    val helper = LazyFactory2.createDeferred(AFwS200S0000000_22.`get$arr$`(620))
    var previousPosition: Int
    var distance: Int
    val onPositionChanged = mutableListOf<(Int) -> Unit>()
    val onCompleteListeners = mutableListOf<() -> Unit>()

    init {
        distance = -1
        currentPosition = -1
        previousPosition = currentPosition
    }

    fun updateDistance() {
        if (currentPosition < 0 || previousPosition < 0) return
        distance = abs(currentPosition - previousPosition)
        NearbyLocationServiceProxy.logger.log(
                "UGC",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append('[').append(currentPosition).append(" - ").append(previousPosition).append("] = ").append(distance))
        )
    }
}
