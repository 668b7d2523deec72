/*
 * Describes how a fan-club page is opened. It is a plain class rather than a data class, so it
 * defines equality, hashing and its text form by hand and has no copy or component functions.
 */
package app.ui

class OpenFansClubPageInfo(
    val enterFrom: String,
    val isJoinOpened: Boolean,
    val marqueeEffectShow: Boolean,
    val curAnimType: FansClubAnimType?,
    val giftPanelTab: Int = -1,
    val fromBadgeStatus: String? = "",
    val isSuperFanUpgrade: String = "0",
    val directSourcePage: String = "other",
    val extraParams: Map<String, String>? = null
) {

    /**
     * Two instances are equal only when all nine properties match. extraParams is compared by map
     * contents, and a null map equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenFansClubPageInfo) return false

        if (enterFrom != other.enterFrom) return false
        if (isJoinOpened != other.isJoinOpened) return false
        if (marqueeEffectShow != other.marqueeEffectShow) return false
        if (curAnimType != other.curAnimType) return false
        if (giftPanelTab != other.giftPanelTab) return false
        if (fromBadgeStatus != other.fromBadgeStatus) return false
        if (isSuperFanUpgrade != other.isSuperFanUpgrade) return false
        if (directSourcePage != other.directSourcePage) return false
        if (extraParams != other.extraParams) return false

        return true
    }

    /**
     * Folds the same nine properties as equals with the factor 31, so equal objects hash alike.
     * Null properties add 0, and the Int giftPanelTab is added as it is, so the default -1
     * contributes -1.
     */
    override fun hashCode(): Int {
        var result = enterFrom.hashCode()
        result = 31 * result + isJoinOpened.hashCode()
        result = 31 * result + marqueeEffectShow.hashCode()
        result = 31 * result + (curAnimType?.hashCode() ?: 0)
        result = 31 * result + giftPanelTab
        result = 31 * result + (fromBadgeStatus?.hashCode() ?: 0)
        result = 31 * result + isSuperFanUpgrade.hashCode()
        result = 31 * result + directSourcePage.hashCode()
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order for logging.
     */
    override fun toString(): String {
        return "OpenFansClubPageInfo(enterFrom=$enterFrom, isJoinOpened=$isJoinOpened, " +
                "marqueeEffectShow=$marqueeEffectShow, curAnimType=$curAnimType, " +
                "giftPanelTab=$giftPanelTab, fromBadgeStatus=$fromBadgeStatus, " +
                "isSuperFanUpgrade=$isSuperFanUpgrade, directSourcePage=$directSourcePage, " +
                "extraParams=$extraParams)"
    }
}
