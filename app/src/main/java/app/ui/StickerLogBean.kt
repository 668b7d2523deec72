/*
 * Carries the fields reported for one sticker use and decides which beans count as the same
 * sticker. Equality and hashing look only at effectId, plus the avatar flag and groupStickerId
 * when this bean is an avatar.
 */
package app.ui

/**
 * scene and isRemembered can change after construction, and neither is used by equals or hashCode,
 * so changing them keeps a bean's place in a hash set or map.
 */
data class StickerLogBean(
        val effectId: Long,
        val resourceId: String,
        val stickerName: String,
        val isVideoUsedSticker: Boolean,
        val tabName: String,
        var scene: String,
        val isInsert: Boolean,
        val isRecommend: Boolean,
        val enterFrom: String,
        val groupStickerId: String,
        val groupStickerName: String,
        val groupResourceId: String,
        val is_sub_sticker_default: String,
        val subImprPosition: String,
        val isLiveTake: Boolean = false,
        val startTime: Long = TimeUtils.now(),
        val isFromOtherUser: Boolean = false,
        val imprPosition: String,
        val isAvatar: Boolean,
        val subType: Long = 0,
        val source: Int,
        val designerUid: String,
        val fromShortCutPanel: Boolean = false,
        val isRecPin : Boolean,
        var isRemembered: Boolean,
        val searchResultType:String?=null,
        val searchId:String?=null,
        val reviewOriginalFrame:Boolean = false,
        val sessionId: String = "",
        val isInteractiveEffect: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        // Avatar beans only match other avatar beans with the same group sticker id
        if (isAvatar) {
            if (other !is StickerLogBean) {
                return false;
            }
            // Effect ids must match as well.
            return !(!other.isAvatar || effectId != other.effectId || groupStickerId != other.groupStickerId)
        }

        if (other !is StickerLogBean) {
            return false;
        }

        // Every other field, such as scene, startTime or tabName, is ignored for non-avatar beans.
        if (effectId != other.effectId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Only effectId feeds the hash, which fits both equals branches because each of them
        // requires equal effect ids.
        return ViewUtils5.hashLong(effectId)
    }
}
