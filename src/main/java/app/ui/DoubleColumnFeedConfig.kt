/*
 * Logs nearby double column feed events under its scene name; logRevampCode sends one event built
 * from a fetch status, row and column.
 */
package app.ui

import kotlin.jvm.internal.AwS33S0102000_22

object DoubleColumnFeedConfig : EventLogger29() {
    const val SCENE_NAME = "nearby_double_column_feed"

    override fun sceneName(): String = SCENE_NAME

    fun logRevampCode(status: FetchStatus5, row: Int, column: Int) {
        logEvent("nearby_revamp_code", AwS33S0102000_22(status, row, column, 1))
    }
}
