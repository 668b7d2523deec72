/*
 * Describes one masked video window of a layout and answers the CohostVideoView queries for it.
 * Link data comes from micWindow.linkInfo, fixed positions from the constructor rectangles and
 * snapshot, and live positions are measured from micWindow.container on each call. Two mutable
 * fields are set after construction; equality and hashing cover needBindZOrder but not slotIndex.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3SingleViewSetting

/**
 * @param serverPos 服务端下推顺序
 * @param micWindow 详细信息
 * @param containerInWindow 容器在windows的位置
 * @param surfaceViewRectInScreen surfaceView在屏幕的位置
 */
data class MaskWindow(
    val pos: Int,
    val serverPos: Int,
    val micWindow: LayoutMaskWindow,
    val layoutId: String,
    val snapshot: SnapShot,
    val measureAction: (View) -> Rect,
    val containerInWindow: Rect,
    val surfaceViewRectInScreen: Rect,
    val contentPositionType: Int,
    val radius: Int,
    val singleViewModeV2: Boolean,
    val enableRenderLayer: Boolean,
) : CohostVideoView {
    /**
     * Slot number, 0 until assigned; getSlotIndex returns it, and it plays no part in equals,
     * hashCode or toString.
     */
    @JvmField
    var slotIndex: Int = 0
    var needBindZOrder: Boolean = false

    override fun getLinkId(): Long {
        // A null link id is reported as -1.
        return micWindow.linkInfo.linkId ?: -1
    }

    override fun getContainer(): FrameLayout {
        return micWindow.container
    }

    override fun getRenderState(): LinkState2 {
        // A missing render state counts as idle.
        return micWindow.linkInfo.renderState ?: LinkState2.StateIdle
    }

    override fun isMuted(): Boolean {
        return pos == 0
    }

    override fun getSurfaceView(): SurfaceView {
        return micWindow.linkInfo.surfaceView
    }

    override fun getUserId(): String {
        return micWindow.linkInfo.userId
    }

    override fun getVideoRect(): Rect {
        // A new Rect on every call, filled with the container's current visible area in global
        // coordinates, unlike the fixed rectangles passed in.
        val rect = Rect()
        micWindow.container.getGlobalVisibleRect(rect)
        return rect
    }

    override fun isVideoEnabled(): Boolean {
        // A serverPos of -1 marks the window as having no video.
        return serverPos != -1
    }

    override fun isAudioEnabled(): Boolean {
        return singleViewModeV2
    }

    override fun getZOrder(): Int {
        return pos
    }

    override fun getPreviewRect(): Rect {
        // Returns the stored Rect itself, so a caller that changes it changes this window's field
        // as well.
        return containerInWindow
    }

    override fun getBorderRect(): Rect {
        // The setting is read on every call, so the chosen rectangle can change between calls.
        return if (MultiGuestV3SingleViewSetting.value) {
            surfaceViewRectInScreen
        } else {
            containerInWindow
        }
    }

    override fun getContentRect(): Rect {
        snapshot.containerRect.let {
            // Rebuilt from the snapshot each call, so every caller gets its own copy.
            return Rect(it.left, it.top, it.right, it.bottom)
        }
    }

    override fun getCropRect(): Rect {
        // Runs measureAction on the container on every call.
        return measureAction(micWindow.container)
    }

    override fun isSpeaking(): Boolean {
        // True only in the idle or init state; a null state counts as idle through getRenderState.
        return getRenderState() == LinkState2.StateIdle || getRenderState() == LinkState2.StateInit
    }

    override fun getSlotIndex(): Int {
        return slotIndex
    }

    override fun getPosition(): Int {
        return serverPos
    }

    override fun isLocalUser(): Boolean {
        return needBindZOrder
    }

    override fun getSlotWidth(shouldShowWithOutUserIdentity: Boolean): Int {
        // The slot width from linkInfo is used only when the flag is set and identity is enabled
        // for the current anchor status; otherwise contentPositionType is returned.
        return if (shouldShowWithOutUserIdentity && PosIdentityHelper.isIdentityEnabled(
                currentUserIsAnchor()
            )
        ) {
            micWindow.linkInfo.slotWidth
        } else {
            contentPositionType
        }
    }

    override fun setVisible(shouldShowWithOutUserIdentity: Boolean): Boolean {
        return if (shouldShowWithOutUserIdentity && PosIdentityHelper.isIdentityEnabled(
                currentUserIsAnchor()
            )
        ) {
            // With identity in use, slotWidth 1 shows the window whatever its type and types 2 and
            // 3 always show; otherwise only types 1 to 3 show, so type 1 with slotWidth 5 is
            // visible only in the second branch.
            micWindow.linkInfo.slotWidth == 1 || contentPositionType == 2 || contentPositionType == 3
        } else {
            contentPositionType == 1 || contentPositionType == 2 || contentPositionType == 3
        }
    }

    override fun getCornerRadius(): Int {
        return radius
    }

    // needBindZOrder 不在构造参数中,需手动参与 equals/hashCode/toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskWindow) return false
        if (pos != other.pos) return false
        if (serverPos != other.serverPos) return false
        if (micWindow != other.micWindow) return false
        if (layoutId != other.layoutId) return false
        if (snapshot != other.snapshot) return false
        // Function objects are compared with their own equals, so separately created lambdas can
        // make two otherwise equal windows differ.
        if (measureAction != other.measureAction) return false
        if (containerInWindow != other.containerInWindow) return false
        if (surfaceViewRectInScreen != other.surfaceViewRectInScreen) return false
        if (contentPositionType != other.contentPositionType) return false
        if (radius != other.radius) return false
        if (needBindZOrder != other.needBindZOrder) return false
        if (singleViewModeV2 != other.singleViewModeV2) return false
        return enableRenderLayer == other.enableRenderLayer
    }

    /**
     * Folds the same fields as equals with multiplier 31, letting Int overflow wrap; because
     * needBindZOrder is mutable, changing it while the window is held in a hash-based collection
     * leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = pos
        result = result * 31 + serverPos
        result = result * 31 + micWindow.hashCode()
        result = result * 31 + layoutId.hashCode()
        result = result * 31 + snapshot.hashCode()
        result = result * 31 + measureAction.hashCode()
        result = result * 31 + containerInWindow.hashCode()
        result = result * 31 + surfaceViewRectInScreen.hashCode()
        result = result * 31 + contentPositionType
        result = result * 31 + radius
        result = result * 31 + needBindZOrder.hashCode()
        result = result * 31 + singleViewModeV2.hashCode()
        result = result * 31 + enableRenderLayer.hashCode()
        return result
    }

    /**
     * Lists needBindZOrder but not slotIndex.
     */
    override fun toString(): String {
        return "MaskWindow(pos=" + pos + ", serverPos=" + serverPos + ", micWindow=" + micWindow +
            ", layoutId=" + layoutId + ", snapshot=" + snapshot + ", measureAction=" + measureAction +
            ", containerInWindow=" + containerInWindow + ", surfaceViewRectInScreen=" + surfaceViewRectInScreen +
            ", contentPositionType=" + contentPositionType + ", radius=" + radius +
            ", needBindZOrder=" + needBindZOrder + ", singleViewModeV2=" + singleViewModeV2 +
            ", enableRenderLayer=" + enableRenderLayer + ")"
    }
}
