package app.ui

object ConfigHolder7 {

    /**
     * Built on first read of value, then reused; lazy synchronizes that build.
     */
    val configValue = lazy {
        colorArrayOf(
            0x8a2be2, // Blue Violet
            0xdc143c, // Crimson
            0xff8c00, // Dark Orange
            0x9400d3, // Dark Violet
            0x556b2f, // Dark Olive Green
            0x1e90ff  // Dodger Blue
        )
    }
}
