/*
 * Models one photo-upload guide entry as list data: a guide image path, guide text and avatar
 * path, exposed through the message-text and diff interfaces. Identity, content comparison and
 * hashing all come from structural equality over the three fields. isComplete tells whether every
 * piece is actually present.
 */
package app.ui

import android.annotation.SuppressLint
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class TakoPhotoUploadGuideItem(
    val guidePicFilePath: String?,
    val guideTextString: String?,
    val userAvatarFilePath: String?
) : TextMessageData, DiffItem {
    override val subtitle: String?
        get() = null
    /**
     * Stored once at construction, so it mirrors guideTextString; subtitle, sourceKey and
     * placeholder sources are always null.
     */
    override val text: String? = guideTextString
    override val sourceKey: String?
        get() = null
    override val placeholderSources: Map<String, TakoPlaceholderSource>?
        get() = null

    /**
     * Two items count as the same entry only when all three fields match, so changing any path
     * makes a different entry.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(other: DiffItem): Boolean {
        // For another item type, the result comes from that item's own equals.
        if (other !is TakoPhotoUploadGuideItem) {
            return other == this
        }
        return other == this && this.guideTextString == other.guideTextString
                && this.guidePicFilePath == other.guidePicFilePath
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    /**
     * True only when both files exist and the text passes checkNotEmpty; null paths are handed to
     * getFileExists as they are.
     */
    fun isComplete(): Boolean {
        return CCLService.getFileExists(guidePicFilePath) &&
                CCLService.getFileExists(userAvatarFilePath)
                && guideTextString.checkNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TakoPhotoUploadGuideItem) {
            return false
        }
        if (guidePicFilePath != other.guidePicFilePath) {
            return false
        }
        if (guideTextString != other.guideTextString) {
            return false
        }
        if (userAvatarFilePath != other.userAvatarFilePath) {
            return false
        }
        return true
    }

    /**
     * Combines the same three fields as equals with multiplier 31, a null field counting as 0, so
     * equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = guidePicFilePath?.hashCode() ?: 0
        result = result * 31 + (guideTextString?.hashCode() ?: 0)
        result = result * 31 + (userAvatarFilePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TakoPhotoUploadGuideItem(guidePicFilePath=$guidePicFilePath, guideTextString=$guideTextString, userAvatarFilePath=$userAvatarFilePath)"
    }

    override val isPinned: Boolean
        get() = false

}
