/*
 * Holds a gift id, avatar image, avatar count and processing timestamp as an immutable value;
 * equality and hashing cover all four fields.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class BeansAvatar2(
    val giftId: Long,
    val avatarImageModel: ImageModel,
    val incrementalAvatarCount: Long,
    val startProcessTS: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeansAvatar2) return false
        if (giftId != other.giftId) return false
        if (avatarImageModel != other.avatarImageModel) return false
        if (incrementalAvatarCount != other.incrementalAvatarCount) return false
        return startProcessTS == other.startProcessTS
    }

    /**
     * Folds the field hashes with multiplier 31 in declaration order: hashes 1, 2, 3 and 4 give
     * ((1*31+2)*31+3)*31+4 = 31810, and Int overflow wraps silently.
     */
    override fun hashCode(): Int =
        ((giftId.hashCode() * 31 + avatarImageModel.hashCode()) * 31 + incrementalAvatarCount.hashCode()) * 31 +
            startProcessTS.hashCode()

    override fun toString(): String =
        "BeansAvatar(giftId=$giftId, avatarImageModel=$avatarImageModel, " +
            "incrementalAvatarCount=$incrementalAvatarCount, startProcessTS=$startProcessTS)"
}
