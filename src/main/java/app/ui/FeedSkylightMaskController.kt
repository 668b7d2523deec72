/*
 * Adapts FeedSkylightMaskAssem to MaskCallbacks, mostly by reading the container view model's
 * toolbar state, the assem's getHeight() value and feature gates. Each callback either answers a
 * question or calls toggleSkylightListShowStatus on the assem. No state is kept here, so every
 * answer is recomputed on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightMaskAssem
import com.ss.android.ugc.aweme.feed.model.getLiveRoomStructFinally
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.friendstab.interfaces.IFeedSkylightHostAbility

class FeedSkylightMaskController(private val assem: FeedSkylightMaskAssem) : MaskCallbacks {
    override fun clearMask() {
        if (assem.containerViewModel.isToolbarShowing()) {
            assem.toggleSkylightListShowStatus(open = false)
        }
    }

    /**
     * Checks run in a fixed order: toolbar first, then visibility, then height. Example: with the
     * toolbar showing and the skylight visible, height 1 gives true and height 2 gives false.
     */
    override fun shouldShowMask(): Boolean {
        if (assem.containerViewModel.isToolbarShowing()) {
            return !assem.isFeedSkylightVisible() || (assem.getHeight() != 0 && assem.getHeight() != 2)
        }
        if (!assem.isFeedSkylightVisible()) {
            return if (assem.isSkylightEnabled()) assem.containerViewModel.isToolbarShowing() else false
        }
        val height = assem.getHeight()
        // At height 0, isShowing() decides when both the friends gate and the assem flag are off.
        // Otherwise the mask shows only if the toolbar is hidden, a gate is open, the list is
        // active and no flag is pending. An unstable login state falls back to the list-active
        // check.
        if (height == 0) {
            if (!SkylightFeatureGate.isEnabledOnFriends() && !assem.isSkylightEnabled()) {
                return assem.containerViewModel.isShowing()
            }
            if (!assem.containerViewModel.isToolbarShowing()) {
                val registry = ActivityLifecycleRegistry.instance
                if (!registry.isLoginStateStable()) {
                    return assem.isSkylightListActive()
                }
                val gateOpen = SkylightFeatureGate.isEnabled() || assem.isSkylightEnabled()
                val noPendingFlag = !registry.hasPendingFlag()
                if (gateOpen && assem.isSkylightListActive() && noPendingFlag) {
                    return true
                }
            }
            return false
        }
        if (height == 1) {
            return true
        }
        // Any height other than 0, 1 or 2 gets no mask, and neither does height 2 while the
        // toolbar shows.
        if (height != 2 || assem.containerViewModel.isToolbarShowing()) {
            return false
        }
        // At height 2, an empty host feed also needs the general gate.
        return if (assem.containerViewModel.getState().hostFeedIsEmpty.value) {
            SkylightFeatureGate.isEnabled() && assem.isSkylightListActive()
        } else {
            assem.isSkylightListActive()
        }
    }

    override fun isLevelOne(): Boolean = LevelSettings.isLevelOne()

    override fun isToolbarShown(): Boolean = assem.containerViewModel.isToolbarShowing()

    /**
     * Height 1 always opens, height 2 flips the toolbar state, and other nonzero heights do
     * nothing.
     */
    override fun toggleMask() {
        val height = assem.getHeight()
        if (height != 0) {
            if (height == 1) {
                assem.toggleSkylightListShowStatus(open = true)
                return
            }
            if (height == 2) {
                assem.toggleSkylightListShowStatus(open = !assem.containerViewModel.isToolbarShowing())
                return
            }
            return
        }
        // At height 0 the assem flag outranks the friends gate; with neither set, the list opens
        // only when isShowing() is true.
        if (assem.isSkylightEnabled()) {
            if (!assem.isFeedSkylightVisible() && assem.containerViewModel.isToolbarShowing()) {
                assem.toggleSkylightListShowStatus(open = false)
                return
            } else {
                assem.toggleSkylightListShowStatus(open = true)
                return
            }
        }
        if (SkylightFeatureGate.isEnabledOnFriends()) {
            assem.toggleSkylightListShowStatus(open = !assem.containerViewModel.isToolbarShowing())
            return
        }
        if (assem.containerViewModel.isShowing()) {
            assem.toggleSkylightListShowStatus(open = true)
        }
    }

    /**
     * Acts only while the toolbar shows. It closes the list first; then, at height 2, it posts a
     * LiveRoomEvent if the current aweme is live.
     */
    override fun openLiveRoom() {
        if (assem.containerViewModel.isToolbarShowing()) {
            assem.toggleSkylightListShowStatus(open = false)
            if (assem.getHeight() == 2) {
                val ability = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(assem),
                    IFeedSkylightHostAbility::class.java,
                    null,
                )
                if (ability != null) {
                    val aweme = ability.getCurrentAweme()
                    if (aweme != null && aweme.isLive()) {
                        val mode = LiveEntryConfig.mode
                        if (mode != 0) {
                            val notFromClick = assem.containerViewModel.getState().listDisplayState.value.clickSource != "click"
                            // && binds tighter than ||, so mode 1 posts whatever the source, mode
                            // 2 posts only when clickSource is not "click", and other modes post
                            // nothing.
                            if (mode == 1 || mode == 2 && notFromClick) {
                                val liveRoomStruct = aweme.getLiveRoomStructFinally()
                                if (liveRoomStruct != null) {
                                    EventDispatcher.post(LiveRoomEvent(liveRoomStruct.id))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
