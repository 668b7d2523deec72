/*
 * Builds and attaches a layout mask view for a multi-guest spot, using the spot's position
 * identity to choose the layout type. addMaskIfNeeded either reuses an existing LayoutBizView
 * child when the reuse setting is on, or clears the spot and creates a new mask. buildRenderResult
 * supplies the layout data both paths pass to the mask. The renderer is its own LifecycleOwner
 * through lifecycleRegistry.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutMaskReuseOptimize
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * Handles rendering of the anchor live layout.
 * Acts as its own LifecycleOwner.
 */
class AnchorLayoutRenderer(
    val parentGroup: ViewGroup,
    val hostGroup: ViewGroup,
    val dataChannel: DataChannel
) : LifecycleOwner {

    /**
     * This is a getter, so it reads lifecycleRegistry when called even though that field is
     * declared below.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Each of these is built with this renderer and a different integer, and created on first
     * .value access. Only secondLazy is read in this class, when a new mask is created.
     */
    val maskLazy = lazy(AwS540S0100000_13(this, 785))
    val firstLazy = lazy(AwS540S0100000_13(this, 783))
    val secondLazy = lazy(AwS540S0100000_13(this, 784))

    // Mutable state
    var layoutMode: Int = 0
    var spotEntry: MultiGuestSpotView? = null

    val linkMicLayoutDelegate = LinkMicLayoutDelegate(this)

    /**
     * Anchor spots are recorded in GuestLayoutContainerHelper even if the method then returns
     * early for a missing position identity.
     */
    fun addMaskIfNeeded(hostSpot: MultiGuestSpotView) {
        if (hostSpot.isAnchor) {
            // If the parent is not a FrameLayout, the stored reference holds null.
            GuestLayoutContainerHelper.containerRef = WeakReference(hostSpot.parent as? FrameLayout)
        }

        if (hostSpot.posIdentity == null) return

        // 如果已有,复用;否则新建
        val localMask = hostSpot.children
            .map { it }
            .filterIsInstance<LayoutBizView>()
            .firstOrNull()

        // A mask is reused only when a LayoutBizView child exists and the optimization is enabled.
        // Otherwise the spot is rebuilt, even if a mask is already present.
        if (localMask != null && MultiGuestLayoutMaskReuseOptimize.enable()) {
            LayoutLogger.logError(
                "MultiGuestPreviewLiveLayoutAnchorRender",
                "addMaskIfNeeded update mask window.identity=${hostSpot.identity}"
            )
            val result = buildRenderResult(hostSpot)
            // With no render result, the old mask is detached and nothing takes its place.
            if (result == null) {
                removeFromParent(localMask)
                return
            }
            localMask.updateElements(hostSpot, result)
            // The mask is detached before it is added again, because addView throws for a child
            // that still has a parent. Re-adding also moves it to the end of the spot's children.
            removeFromParent(localMask)
            hostSpot.addView(localMask)
        } else {
            // This clears every child of the spot, not only old masks, after recording the removal
            // point.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(hostSpot, null)
            hostSpot.removeAllViews()
            LayoutLogger.logError(
                "MultiGuestPreviewLiveLayoutAnchorRender",
                "addMaskIfNeeded new mask window.identity=${hostSpot.identity}"
            )
            // If there is no result here, the spot stays empty because its children are already
            // gone.
            val result = buildRenderResult(hostSpot) ?: return
            hostSpot.addView(
                LayoutBizView(
                    hostGroup.context,
                    dataChannel,
                    WeakReference(secondLazy.value),
                    hostSpot,
                    hostGroup as FrameLayout,
                    result
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildRenderResult(hostSpot: MultiGuestSpotView):
                Pair<String, Map<LayoutSlot, List<ElementType>>>? {
            // A spot without a position identity gets no layout.
            val positionIdentity = hostSpot.posIdentity ?: return null
            // Types 1 and 3 map the same way, to ANCHOR or GUEST depending on isAnchor. For
            // example, type 3 on a non-anchor spot gives GUEST, and type 7 gives null.
            return when (positionIdentity.type) {
                0 -> LayoutBizConfigController.buildLayoutForData(
                    hostSpot.identity,
                    LayoutBizViewType.NO_GUEST,
                    positionIdentity,
                    false
                )
                1 -> if (hostSpot.isAnchor) {
                    LayoutBizConfigController.buildLayoutForData(
                        hostSpot.identity,
                        LayoutBizViewType.ANCHOR,
                        positionIdentity,
                        false
                    )
                } else {
                    LayoutBizConfigController.buildLayoutForData(
                        hostSpot.identity,
                        LayoutBizViewType.GUEST,
                        positionIdentity,
                        false
                    )
                }

                2 -> LayoutBizConfigController.buildLayoutForData(
                    hostSpot.identity,
                    LayoutBizViewType.CONTENT,
                    positionIdentity,
                    false
                )

                3 -> if (hostSpot.isAnchor) {
                    LayoutBizConfigController.buildLayoutForData(hostSpot.identity, LayoutBizViewType.ANCHOR, positionIdentity, false)
                } else {
                    LayoutBizConfigController.buildLayoutForData(hostSpot.identity, LayoutBizViewType.GUEST, positionIdentity, false)
                }
                else -> null
            }
        }
    }
}
