/*
 * Holds one board item with its version, type and entrance label as a value object whose equality
 * covers all four fields, so instances built from the same inputs match in sets and maps.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem

class BoardSceneryHierarchyData(
    val boardItem: BoardItem?,
    val boardVersion: Int,
    val boardType: Int,
    val showEntrance: String
) :  MarkerInterfaceA {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardSceneryHierarchyData) return false

        if (this.boardItem != other.boardItem) return false
        if (this.boardVersion != other.boardVersion) return false
        if (this.boardType != other.boardType) return false
        if (this.showEntrance != other.showEntrance) return false

        return true
    }

    /**
     * Folds fields in declaration order with multiplier 31, a null boardItem counting as 0; e.g.
     * null, version 2, type 3 gives 31*65 plus the entrance hash.
     */
    override fun hashCode(): Int {
        var result = boardItem?.hashCode() ?: 0
        result = 31 * result + boardVersion
        result = 31 * result + boardType
        result = 31 * result + showEntrance.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoardSceneryHierarchyData(" +
                "boardItem=$boardItem, " +
                "boardVersion=$boardVersion, " +
                "boardType=$boardType, " +
                "showEntrance=$showEntrance" +
                ")"
    }
}
