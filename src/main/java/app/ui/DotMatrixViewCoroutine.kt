/*
 * Inside a trace section, loops once per frame, passing one shared ElapsedTime, the start
 * coordinates and the layout node to a ProgressUpdateLambda.
 */
package app.ui

internal suspend fun DotMatrixViewCoroutine(startX: Float, startY: Float, layoutNode: ImageTransformable) {
    TraceLogger.begin("DotMatrixViewKt@eccf.DotMatrixView\$1\$1")
    // This is created once, outside the loop, so its state carries over between frame callbacks.
    val matrix = ElapsedTime()
    // Runs on every frame until the coroutine is cancelled.
    while (true) {
        withFrameNanos(
            ProgressUpdateLambda(
                matrix,
                startX,
                startY,
                layoutNode
            )
        )
    }
    TraceLogger.end("DotMatrixViewKt@eccf.DotMatrixView\$1\$1")
}
