/*
 * Maps a level name to its DegradeLevel, falling back to NONE.
 */
package app.ui

object DowngradeLevelResolver {
    fun findByLevelName(levelName: String?): DegradeLevel {
        return DegradeLevel.values().firstOrNull { it.levelName == levelName } ?: DegradeLevel.NONE
    }
}
