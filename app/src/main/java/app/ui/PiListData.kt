package app.ui

/**
 * Holds two required strings: a main list payload and an extra one.
 */
data class PiListData(
    val piListData: String,
    val extraPiListData: String
)
