/*
 * Holds a rank sticker settlement scene with new and old class info, all three mutable.
 */
package app.ui

class RankStickerSettleInfo(
    var settleScene: Int,
    var newClassInfo: RankStickerClassInfo?,
    var oldClassInfo: RankStickerClassInfo?
) {


    /**
     * Reads the mutable fields, so changing one while the object is a hash key breaks lookup.
     */
    override fun hashCode(): Int =
        (settleScene * 31 + (newClassInfo?.hashCode() ?: 0)) * 31 + (oldClassInfo?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        other is RankStickerSettleInfo
                && settleScene == other.settleScene
                && newClassInfo == other.newClassInfo
                && oldClassInfo == other.oldClassInfo

    override fun toString(): String =
        "RankStickerSettleInfo(settleScene=$settleScene, newClassInfo=$newClassInfo, oldClassInfo=$oldClassInfo)"

}
