package app.ui

object BadgeStyleGate {
    val flag = lazy { resolveBadgeStyleLevel() }

    // Maps the configured level to a style id; unknown levels use 3
    fun getBadgeStyle(): Int {
        // Example: level 2 yields style 8, since levels are not style ids themselves.
        return when (flag.value) {
            1 -> 7
            2 -> 8
            3 -> 9
            else -> 3
        }
    }
}
