/*
 * Holds one co-host window's layout and stream state: the spot view it sits in, the parent and
 * window rectangles, corner radius, display position, link state, empty-view flags and the ids of
 * its stream. It is a plain class, so equals, hashCode and toString are written by hand. They
 * cover the view reference and every constructor property in the same order. getStreamOrLinkMicId
 * uses linkMicType to pick which of the two ids identifies the window.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF
import android.widget.FrameLayout
import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutWindowExtra

class CoHostWindowLayoutInfoWithStreamState(
    spotView: MultiGuestSpotView,
    val parentViewRect: RectF,
    val isRoomOwner: Boolean,
    /** 展示位置  */
    val uiPos: Int,
    val windowViewRect: Rect,
    /** 窗口圆角值  */
    val radius: Int,
    val linkMicType: Int,
    val linkMicId: String?,
    val isAuxStreamSource: Boolean,
    /** 辅流streamId  */
    val streamId: String?,
    /** 当前状态  */
    val linkState: LinkState2,
    val isEmptyView: Boolean,
    val emptyViewType: String,
    val coHostWindowExtra: CohostLayoutWindowExtra?,
    val isPipelineFirstCallback: Boolean,
    val source: LinkMicPipelineSource?,
) {
    /**
     * The annotation marks the backing field transient, so Java serialization skips the view. The
     * spot view is stored as a FrameLayout, which requires MultiGuestSpotView to be a FrameLayout
     * subclass.
     */
    @Transient
    val windowParentView: FrameLayout = spotView

    /**
     * Either result may be null. For example, linkMicType 2 with streamId "s1" and linkMicId "m1"
     * gives "s1", and any other type gives "m1".
     */
    fun getStreamOrLinkMicId(): String? {
        val streamOrLinkMicId: String? = if (linkMicType == 2) streamId else linkMicId
        return streamOrLinkMicId
    }

    /**
     * The view is compared with its own equals and the rectangles by value. A new property must be
     * added here, in hashCode and in toString, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoHostWindowLayoutInfoWithStreamState) return false

        if (windowParentView != other.windowParentView) return false
        if (parentViewRect != other.parentViewRect) return false
        if (isRoomOwner != other.isRoomOwner) return false
        if (uiPos != other.uiPos) return false
        if (windowViewRect != other.windowViewRect) return false
        if (radius != other.radius) return false
        if (linkMicType != other.linkMicType) return false
        if (linkMicId != other.linkMicId) return false
        if (isAuxStreamSource != other.isAuxStreamSource) return false
        if (streamId != other.streamId) return false
        if (linkState != other.linkState) return false
        if (isEmptyView != other.isEmptyView) return false
        if (emptyViewType != other.emptyViewType) return false
        if (coHostWindowExtra != other.coHostWindowExtra) return false
        if (isPipelineFirstCallback != other.isPipelineFirstCallback) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Folds the same fields in the same order with multiplier 31, adding Ints directly and 0 for
     * null fields; overflow wraps silently. parentViewRect and windowViewRect are mutable, so
     * changing them while an instance is a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = windowParentView.hashCode()
        result = 31 * result + parentViewRect.hashCode()
        result = 31 * result + isRoomOwner.hashCode()
        result = 31 * result + uiPos
        result = 31 * result + windowViewRect.hashCode()
        result = 31 * result + radius
        result = 31 * result + linkMicType
        result = 31 * result + (linkMicId?.hashCode() ?: 0)
        result = 31 * result + isAuxStreamSource.hashCode()
        result = 31 * result + (streamId?.hashCode() ?: 0)
        result = 31 * result + linkState.hashCode()
        result = 31 * result + isEmptyView.hashCode()
        result = 31 * result + emptyViewType.hashCode()
        result = 31 * result + (coHostWindowExtra?.hashCode() ?: 0)
        result = 31 * result + isPipelineFirstCallback.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CoHostWindowLayoutInfoWithStreamState(" +
                "windowParentView=$windowParentView, parentViewRect=$parentViewRect, " +
                "isRoomOwner=$isRoomOwner, uiPos=$uiPos, windowViewRect=$windowViewRect, " +
                "radius=$radius, linkMicType=$linkMicType, linkMicId=$linkMicId, " +
                "isAuxStreamSource=$isAuxStreamSource, streamId=$streamId, linkState=$linkState, " +
                "isEmptyView=$isEmptyView, emptyViewType=$emptyViewType, " +
                "coHostWindowExtra=$coHostWindowExtra, isPipelineFirstCallback=$isPipelineFirstCallback, " +
                "source=$source" +
                ")"
    }
}
