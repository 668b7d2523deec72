/*
 * Bundles an optional track slot, an optional position and four flags into an immutable value with
 * defaults, so callers pass only what differs. Equality compares all six fields in order, hashCode
 * combines them with a multiplier of 31, and toString prints each one by name through
 * StringBuilderUtils.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * With no arguments there is no slot and no position, isSplitTrack and isSeek are true, and
 * isVideoApplyPhotoMagic and needCloneMagicExtra are false.
 */
class FreezeFrameParams(
    val slot: NLETrackSlot? = null,
    val isSplitTrack: Boolean = true,
    val position: Long? = null,
    val isSeek: Boolean = true,
    val isVideoApplyPhotoMagic: Boolean = false,
    val needCloneMagicExtra: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreezeFrameParams) return false

        if (slot != other.slot) return false
        if (isSplitTrack != other.isSplitTrack) return false
        if (position != other.position) return false
        if (isSeek != other.isSeek) return false
        if (isVideoApplyPhotoMagic != other.isVideoApplyPhotoMagic) return false
        if (needCloneMagicExtra != other.needCloneMagicExtra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slot?.hashCode() ?: 0
        // Booleans are hashed through ViewUtils5.hashBoolean, and slot and position contribute 0
        // when null. Instances whose fields are equal therefore produce equal hashes, which equals
        // relies on.
        result = 31 * result + ViewUtils5.hashBoolean(isSplitTrack)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + ViewUtils5.hashBoolean(isSeek)
        result = 31 * result + ViewUtils5.hashBoolean(isVideoApplyPhotoMagic)
        result = 31 * result + ViewUtils5.hashBoolean(needCloneMagicExtra)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("FreezeFrameParams(slot=")
        builder.append(slot)
        builder.append(", isSplitTrack=")
        builder.append(isSplitTrack)
        builder.append(", position=")
        builder.append(position)
        builder.append(", isSeek=")
        builder.append(isSeek)
        builder.append(", isVideoApplyPhotoMagic=")
        builder.append(isVideoApplyPhotoMagic)
        builder.append(", needCloneMagicExtra=")
        builder.append(needCloneMagicExtra)
        builder.append(')')
        return StringBuilderUtils.build(builder)
    }
}
