/*
 * Describes where one co-host window sits and what it shows: the parent view and its rectangle,
 * the window's own rectangle, corner radius, position index, plus stream and empty-slot details.
 * Equality, hash and text form are written out by hand over all twelve values. The parent view is
 * kept in a field marked transient for Java serialization.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

/**
 * 连麦窗口布局信息。
 */
class CoHostWindowLayoutInfo(
    windowParentView: MultiGuestSpotView,
    val parentViewRect: RectF,
    val isSelf: Boolean,
    val uiPos: Int,
    val windowViewRect: Rect,
    val radius: Int,
    val linkMicId: String?,
    val isAuxStreamSource: Boolean,
    val streamId: String?,
    val isEmptyView: Boolean, // 是否为空窗口
    val emptyViewType: String,
    val cohostWindowExtra: String?,
) {
    @Transient
    val windowParentView: ViewGroup = windowParentView

    /**
     * Two infos are equal only when all twelve values match; the parent view is compared through
     * its own equals, and nullable strings count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoHostWindowLayoutInfo) return false
        return windowParentView == other.windowParentView &&
            parentViewRect == other.parentViewRect &&
            isSelf == other.isSelf &&
            uiPos == other.uiPos &&
            windowViewRect == other.windowViewRect &&
            radius == other.radius &&
            linkMicId == other.linkMicId &&
            isAuxStreamSource == other.isAuxStreamSource &&
            streamId == other.streamId &&
            isEmptyView == other.isEmptyView &&
            emptyViewType == other.emptyViewType &&
            cohostWindowExtra == other.cohostWindowExtra
    }

    /**
     * Each step multiplies by 31 and adds the next value; Ints are added as they are and nulls add
     * 0. Example: a previous result of 7 and uiPos 2 give 7 * 31 + 2 = 219; overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = windowParentView.hashCode()
        result = result * 31 + parentViewRect.hashCode()
        result = result * 31 + isSelf.hashCode()
        result = result * 31 + uiPos
        result = result * 31 + windowViewRect.hashCode()
        result = result * 31 + radius
        result = result * 31 + (linkMicId?.hashCode() ?: 0)
        result = result * 31 + isAuxStreamSource.hashCode()
        result = result * 31 + (streamId?.hashCode() ?: 0)
        result = result * 31 + isEmptyView.hashCode()
        result = result * 31 + emptyViewType.hashCode()
        result = result * 31 + (cohostWindowExtra?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order, using the parent view's own toString.
     */
    override fun toString(): String =
        "CoHostWindowLayoutInfo(windowParentView=" + windowParentView + ", parentViewRect=" + parentViewRect +
            ", isSelf=" + isSelf + ", uiPos=" + uiPos + ", windowViewRect=" + windowViewRect +
            ", radius=" + radius + ", linkMicId=" + linkMicId + ", isAuxStreamSource=" + isAuxStreamSource +
            ", streamId=" + streamId + ", isEmptyView=" + isEmptyView + ", emptyViewType=" + emptyViewType +
            ", cohostWindowExtra=" + cohostWindowExtra + ")"
}
