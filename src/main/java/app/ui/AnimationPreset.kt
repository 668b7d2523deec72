/*
 * Holds a play status code with a list of genius types and a list of view ids, and supplies a
 * fixed table of such presets. Equality and hashing are by value over all three fields. toString
 * prints only the list sizes, not their contents.
 */
package app.ui

class AnimationPreset(
    val playStatus: Int,
    val saveGeniusTypeList: List<GeniusType>,
    val saveShowGeniusViewId: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationPreset) return false
        if (playStatus != other.playStatus) return false
        if (saveGeniusTypeList != other.saveGeniusTypeList) return false
        if (saveShowGeniusViewId != other.saveShowGeniusViewId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with playStatus itself before the two lists are mixed in.
        var result = playStatus
        result = 31 * result + saveGeniusTypeList.hashCode()
        result = 31 * result + saveShowGeniusViewId.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("playStatus:$playStatus")
            append(",saveGeniusTypeList:${saveGeniusTypeList.size}")
            append(",saveShowGeniusViewId:${saveShowGeniusViewId.size}")
        }
    }

    companion object {
        /**
         * Six entries, with statuses 10, 21, 22, 30, 40 and 50. Statuses 21 and 22 share the same
         * type list and differ only in the id list: 21 holds
         * GuestShowdownAnimationCalculator.readyAnimationKey, while 22 holds nothing. Status 50
         * has both lists empty. The lists are built as mutable but exposed as List.
         */
        val presets: List<AnimationPreset> = listOf(
            AnimationPreset(
                10,
                mutableListOf(GeniusType.IMAGE, GeniusType.LABEL),
                mutableListOf()
            ),
            AnimationPreset(
                21,
                mutableListOf(GeniusType.LABEL, GeniusType.BOARD, GeniusType.IMAGE),
                listOf(GuestShowdownAnimationCalculator.readyAnimationKey).toMutableList()
            ),
            AnimationPreset(
                22,
                mutableListOf(GeniusType.LABEL, GeniusType.BOARD, GeniusType.IMAGE),
                mutableListOf()
            ),
            AnimationPreset(
                30,
                mutableListOf(GeniusType.IMAGE, GeniusType.LABEL),
                mutableListOf()
            ),
            AnimationPreset(
                40,
                mutableListOf(GeniusType.IMAGE, GeniusType.LABEL),
                mutableListOf()
            ),
            AnimationPreset(
                50,
                emptyList(),
                emptyList()
            ),
        )
    }
}
