/*
 * Keeps one anchor view and its original parent so that several LinkMicLayer controllers can move,
 * resize, show or hide it and finally put it back. Controllers register with a timestamp in
 * registrationTimes. Every mutating method first calls isNewestController, so only the
 * latest-registered controller acts unless shouldIgnoreControllerOrder returns true.
 * storeLastLayoutParams records the view's index and params while it sits in originParent, and
 * restoreToOrigin reattaches it there with them. Equality and hashing use the parent and the view
 * only.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout

class LinkMicLayoutAnchorParams(anchorRTCView: View, originParent: ViewGroup) {
    val anchorView: View = anchorRTCView
    val originParent: ViewGroup = originParent
    var lastIndex = 0
    /**
     * Set only by storeLastLayoutParams. lastIndex stays 0 and this stays null until the view is
     * seen inside originParent.
     */
    var lastLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Captured once at construction. restoreToOrigin falls back to it, after forcing both
     * dimensions to MATCH_PARENT, when no last params were stored.
     */
    val originLayoutParams: ViewGroup.LayoutParams? = anchorRTCView.layoutParams

    /**
     * Maps a controller's hashCode to the millisecond time it registered. Registering the same
     * hash again replaces the time.
     */
    val registrationTimes = mutableMapOf<Int, Long>()


    init {
        this.anchorView.isVisible
        Logger26.debug(
            "AnchorSurfaceView",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("init, anchorRTCView:").append(
                describeView(this.anchorView)).append(
                ", isVisible:").append(this.anchorView.isVisible)))
    }


    fun storeLastLayoutParams(layer: LinkMicLayer) {
        if (!isNewestController(layer)) {
            return
        }
        val parent: ViewGroup? = anchorView.parent as? ViewGroup
        // Values are recorded only while the view is in originParent, because restoreToOrigin adds
        // it back there. Once the view has moved elsewhere, the earlier values are kept.
        if (parent != null && parent == originParent) {
            this.lastIndex = parent.indexOfChild(anchorView)
            this.lastLayoutParams = anchorView.layoutParams
            anchorView.isVisible
            Logger26.debug(
                "AnchorSurfaceView",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                    "store last layout params, lastViewParent:").append(
                    describeView(parent)).append(
                    ", visible:").append(anchorView.isVisible).append(
                    ", originParent:").append(describeView(originParent)))
            )
            return
        }
        Logger26.debug(
            "AnchorSurfaceView",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                "don't update layout params, lastViewParent:").append(
                describeView(parent)).append(
                ", visible:").append(anchorView.isVisible).append(
                ", originParent:").append(describeView(originParent)))
        )
    }


    fun addAnchorViewToParent(layer: LinkMicLayer, parent: ViewGroup, index: Int, overlay: Boolean): Boolean {
        if (!isNewestController(layer)) {
            return false
        }
        val view = this.anchorView
        if (view is SurfaceView) {
            view.setZOrderMediaOverlay(overlay)
        }
        val originParent: ViewParent? = this.anchorView.parent
        // When the view is visible, its z truncated to Int is compared with the requested index.
        // When it is not visible, -1 is used, so any index of 0 or more forces a re-add.
        val originIndex = if (this.anchorView.visibility == 0) this.anchorView.z.toInt() else -1
        Logger26.verbose(
            "AnchorSurfaceView", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("addAnchorViewToParent, originParent: ").append(
                originParent?.hashCode() ?: "null").append(
                ", newParent: ").append(
                parent.hashCode()).append(", originZ: ").append(originIndex).append(
                ", newZ: ").append(index)))
        // If both the parent and that value already match, the hierarchy is left alone and the
        // method still returns true.
        if (originParent != parent || originIndex != index) {
            this.anchorView.removeFromParent()
            parent.addView(this.anchorView, index)
        }
        return true
    }


    // Only the most recently registered controller may move the anchor view, unless the check is bypassed
    fun isNewestController(layer: LinkMicLayer): Boolean {
        // A controller that never registered gets 0, which fails the selfRegistrationTime > 0 test
        // below.
        val selfRegistrationTime = registrationTimes[layer.hashCode()] ?: 0L
        // Example: with times {A: 100, B: 200}, A sees B as later and gets false, while B sees
        // nothing later and gets true. Two registrations in the same millisecond both pass, since
        // only strictly greater times count.
        val laterRegistrations = registrationTimes.filter { it.value > selfRegistrationTime }.isEmpty()
        val isNewestController = laterRegistrations

        Logger26.info(
            "AnchorSurfaceView",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("selfRegistrationTime: ")
                .append(selfRegistrationTime)
                .append(", isNewestController: ")
                .append(isNewestController)))

        return (selfRegistrationTime > 0L && isNewestController) || shouldIgnoreControllerOrder()
    }

    fun updateLayoutBounds(layer: LinkMicLayer, newRect: Rect): Boolean {
        if (!isNewestController(layer)) {
            return false
        }

        var updateFlag = false
        val currentLayoutParams: FrameLayout.LayoutParams? =
            anchorView.layoutParams as? FrameLayout.LayoutParams

        // Params that are not FrameLayout.LayoutParams count as null here, so they are always
        // replaced.
        if (currentLayoutParams == null
            || currentLayoutParams.leftMargin != newRect.left
            || currentLayoutParams.topMargin != newRect.top
            || currentLayoutParams.width != newRect.width()
            || currentLayoutParams.height != newRect.height()
        ) {
            updateFlag = true
            // Example: rect (10, 20, 110, 220) gives a 100 by 200 view with left margin 10 and top
            // margin 20.
            val newLayoutParams = FrameLayout.LayoutParams(newRect.width(), newRect.height()).apply {
                leftMargin = newRect.left
                topMargin = newRect.top
            }
            anchorView.updateLayoutParams(newLayoutParams)
        }
        return updateFlag
    }


    fun restoreToOrigin(layer: LinkMicLayer): Boolean {
        if (!isNewestController(layer)) {
            return false
        }
        // Order: detach, show, turn off the media overlay, then re-add to originParent at
        // lastIndex.
        anchorView.removeFromParent()
        anchorView.setVisibleOrGone(true)
        val view = this.anchorView
        if (view is SurfaceView) {
            view.setZOrderMediaOverlay(false)
        }
        // Stored params are preferred. Otherwise originLayoutParams is changed in place to fill
        // the parent. If that is null too, the view is added without params inside the run block,
        // layoutParams becomes null and the add below is skipped.
        val layoutParams = lastLayoutParams ?: run {
            originLayoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            } ?: originParent.addView(anchorView, lastIndex).let { return@run null }
        }
        if (layoutParams != null) {
            originParent.addView(anchorView, lastIndex, layoutParams)
        }
        return true
    }


    fun setAnchorViewVisible(layer: LinkMicLayer, visible: Boolean): Boolean {
        if (!isNewestController(layer)) {
            return false
        }
        anchorView.setVisibleOrGone(visible)
        return true
    }

    fun registerController(obj: Any) {
        val taskStartTime = System.currentTimeMillis()
        registrationTimes[obj.hashCode()] = taskStartTime

        Logger26.info("AnchorSurfaceView",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("registerController, controller:")
                .append(obj.hashCode())
                .append(", time:")
                .append(taskStartTime)))
    }

    fun unregisterController(layer: LinkMicLayer) {
        val removedRegistrationTime = registrationTimes.remove(layer.hashCode())

        Logger26.info("AnchorSurfaceView",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("unregisterController, controller:")
                .append(layer.hashCode())
                .append(", time:")
                .append(removedRegistrationTime)))
    }


    /**
     * Only originParent and anchorView decide equality, matching hashCode below; registration
     * times and stored layout values are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LinkMicLayoutAnchorParams) {
            return false
        }
        if (this.originParent != obj.originParent) {
            return false
        }
        return this.anchorView == obj.anchorView
    }


    override fun hashCode(): Int {
        return (this.originParent.hashCode() * 31) + this.anchorView.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("LinkMicLayoutAnchorSurfaceViewParams(originParent=").append(
            this.originParent).append(
            ", anchorRTCView=").append(
            this.anchorView).append(')'))
    }
}
