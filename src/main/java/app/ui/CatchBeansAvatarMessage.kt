/*
 * Competition message built from a BeanRewardInfo, copying three of its values into read-only
 * fields at construction; equality and hashing use all three.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class CatchBeansAvatarMessage(state: BeanRewardInfo) : CompetitionMessage2() {
    val giftId: Long = state.beanCount
    val imageModel: ImageModel = state.image
    val incrementalAvatarCount: Long = state.timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatchBeansAvatarMessage) return false
        if (giftId != other.giftId) return false
        if (imageModel != other.imageModel) return false
        return incrementalAvatarCount == other.incrementalAvatarCount
    }

    /**
     * Combines the three hashes with multiplier 31: for example, hashes 5, 7 and 9 give
     * (5*31+7)*31+9 = 5031.
     */
    override fun hashCode(): Int =
        (giftId.hashCode() * 31 + imageModel.hashCode()) * 31 + incrementalAvatarCount.hashCode()

    override fun toString(): String =
        "CatchBeansAvatarMessage(giftId=$giftId, imageModel=$imageModel, incrementalAvatarCount=$incrementalAvatarCount)"
}
