/*
 * Sizes the multi-guest content layout when the layout switches. It logs the switch, then decides
 * only from the room's current layout config, read from the multi-guest service, and not from the
 * layoutInfo it was given. For the GRID_FIX business type, it sets the content layout's size and
 * offsets to the config's actual range. It then refreshes the container and attaches the guest
 * showdown service to the content layout.
 */
package app.ui

import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutContainerTopView

class LayoutSwitchListener(
    val containerView: MultiGuestLayoutContainerTopView
) : MultiGuestEventAdapter() {

    override fun onLayoutSwitch(layoutInfo: LayoutInfo3, switchType: Int) {
        Logger.i(
            "MultiGuestFakeLayoutComponent",
            "onLayoutSwitch switchType:${switchType} businessType:${layoutInfo.layoutBusinessType}"
        )

        val roomInfo = MultiGuestUtils.getRoomInfo(LiveInteractServices.multiGuestV3Service)
        val layoutConfig = roomInfo?.layoutConfig
        val businessType = layoutConfig?.layoutBusinessType
        val gridFixType = LayoutBusinessType.GRID_FIX.businessType

        // The fixed grid layout sizes the container to its actual range
        if (businessType == gridFixType) {
            // businessType comes from layoutConfig, so a match with a non-null GRID_FIX value
            // means layoutConfig is present.
            val containerActualRange = layoutConfig!!.containerActualRange
            val contentLayout = containerView.contentLayout
            val layoutParams = contentLayout.layoutParams as FrameLayout.LayoutParams

            // Example: a range of width 1080, height 1200, left 0 and top 120 gives a 1080 by 1200
            // content area moved 120 pixels down inside the FrameLayout parent.
            layoutParams.width = containerActualRange.width()
            layoutParams.height = containerActualRange.height()
            layoutParams.leftMargin = containerActualRange.left
            layoutParams.topMargin = containerActualRange.top
            ViewUtils5.applyLayoutParams(contentLayout, layoutParams)

            containerView.updateLayout()

            // The showdown service is attached only after the container has been resized and
            // updated, and only when a service is available.
            val guestShowdown = GuestShowdownServiceProvider.getGuestShowdownService()
            guestShowdown?.attachTo(containerView.contentLayout)
        }
    }
}
