package app.ui

/**
 * Passes the given player to the suspend block inside a named trace section.
 */
suspend fun PcsCourseTryUpdatePlayer(player: Player3, block: suspend (Player3) -> Unit) {
    TraceSection.begin("PcsCourseVideoPlayerUtilsKt@bf2d.tryUpdatePlayer\$1")
    block(player)
    TraceSection.end("PcsCourseVideoPlayerUtilsKt@bf2d.tryUpdatePlayer\$1")
}
