/*
 * Decides when the animation manager should play a transition, based on layout callbacks from a
 * multi-guest link session. The memory between callbacks is kept on the manager itself: pendingTag
 * holds the last layout id, and windowCount and fixedLayout hold the last window count and fixed
 * flag. Each callback compares the incoming layout with those fields, submits an animation when
 * the change qualifies, then overwrites them. For the GRID_FLOAT business type, a window count
 * flipping between one and two also qualifies, even when the layout id does not change. Link reset
 * and empty layouts only call resetState.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.animation.AnimationManagerImpl
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.sei.SeiAppData
import alrelin.linkmic.common.SpotInfo

class AnimationLayoutListener2(
    private val animationManager: AnimationManagerImpl
) : LayoutCallback4 {

    /**
     * Submits only when both the stored tag and the new id are non-null and differ. For example, a
     * stored "A" and a new "B" submit and store "B". The new id is stored even when it is null, so
     * the update after a null id never animates.
     */
    override fun onLayoutUpdated(layoutInfo: LayoutInfo3) {
        if (layoutInfo.isEmptyLayout()) {
            return
        }
        val currentLayoutId = layoutInfo.getLayoutId()
        val currentLayoutTag = animationManager.pendingTag
        
        if (currentLayoutTag != null && currentLayoutId != null) {
            if (currentLayoutTag != currentLayoutId) {
                animationManager.logState("submit animation onLayoutSwitch")
                animationManager.logState("showAnimation")
                animationManager.submitAnimation(animationManager, animationManager)
            }
        }
        animationManager.pendingTag = currentLayoutId
    }

    /**
     * An empty layout only resets state. Otherwise the new id, window count and fixed flag are
     * compared with the stored ones, then stored.
     */
    override fun onLayoutSwitched(layoutInfo: LayoutInfo3, switchType: Int) {
        if (!layoutInfo.isEmptyLayout()) {
            // Runs before pendingTag is read below, so the comparisons see whatever resetState
            // leaves in the stored fields.
            animationManager.resetState()
            // Uses the real draw layout id, whereas onLayoutUpdated uses getLayoutId, so both
            // callbacks write different ids into the same pendingTag.
            val currentLayoutId = layoutInfo.getRealDrawLayoutId()
            val currentWindowCount = layoutInfo.getAllLayoutWindows().size
            val currentLayoutTag = animationManager.pendingTag
            
            val isFixedLayout = MultiGuestUtils.getRoomInfo(LiveInteractServices.getMultiGuestV3Service())?.getCurrentLayout()?.isFixedType()
            val isFixed = isTrue(isFixedLayout)
            
            ConfigHolder.getInstance()
            val businessType = MultiGuestManager.getManagerLazy().value.getCurrentBusinessType()
            
            // Same layout in grid float: only a toggle between one and two windows animates. A
            // stored count of 1 with a new count of 2 submits; 2 to 3 does not.
            if (businessType == LayoutBusinessType.GRID_FLOAT && currentLayoutTag == currentLayoutId) {
                // Handle Window Count Change for Grid Float
                if ((currentWindowCount == 2 && animationManager.windowCount == 1) ||
                    (currentWindowCount == 1 && animationManager.windowCount == 2)) {
                    
                    animationManager.logState("submit animation on window cnt change")
                    animationManager.logState("showAnimation")
                    animationManager.submitAnimation(animationManager, animationManager)
                }
            } else if (currentLayoutTag != currentLayoutId && currentLayoutTag != null && currentLayoutId != null) {
                // Layout Changed
                 if (animationManager.fixedLayout || isFixed || currentWindowCount != animationManager.windowCount) {
                     animationManager.logState("submit animation onLayoutSwitch")
                     animationManager.logState("showAnimation")
                     animationManager.submitAnimation(animationManager, animationManager)
                }
            }
            
            // Stored after the decision, so the next switch is compared against this layout.
            animationManager.pendingTag = currentLayoutId
            animationManager.windowCount = currentWindowCount
            animationManager.fixedLayout = isFixed
            
        } else {
            animationManager.resetState()
        }
    }

    /**
     * Does not update windowCount, so a later onLayoutSwitched still compares against the count
     * stored at the last switch.
     */
    override fun onWindowChanged(layoutView: LayoutView, type: Int) {
        ConfigHolder.getInstance()
        if (MultiGuestManager.getManagerLazy().value.getCurrentBusinessType() == LayoutBusinessType.GRID_FLOAT) {
            val currentWindowCount = layoutView.getAllLayoutWindows().size
            // The `&&` pairs bind before `||`: window count 2 with type 1, or count 1 with type 2.
            if (currentWindowCount == 2 && type == 1 || currentWindowCount == 1 && type == 2) {
                 animationManager.logState("submit animation onLayoutSwitch")
                 animationManager.logState("showAnimation")
                 animationManager.submitAnimation(animationManager, animationManager)
            }
        }
    }

    override fun onLinkReset() {
        animationManager.resetState()
    }

    /**
     * Always reports active.
     */
    override fun isActive(): Boolean {
        return true
    }
    
    /**
     * The remaining callbacks are ignored.
     */
    override fun onUsersUpdated(p0: Int, p1: MutableList<out LinkUser?>?) {}
    override fun onExtraUpdated(p0: MutableMap<String?, Any?>?) {}
    override fun onLinkStopped() {}
    override fun onStreamChanged(p0: CohostVideoView?, p1: LinkState2?, p2: LinkState2?, p3: ExtraInfo7?) {}
    override fun onLinkUserChanged(p0: LinkUser?) {}
    override fun onLayoutRemoved(p0: LayoutView?) {}
    override fun onSeiData(p0: SeiAppData?) {}
    override fun onSpotsUpdated(p0: MutableList<out SpotInfo>?, p1: Boolean) {}
}
