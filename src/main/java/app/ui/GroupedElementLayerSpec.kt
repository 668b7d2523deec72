/*
 * Builds a layer from three kinds of entries. Four groupableElement entries have blocks that
 * evaluate a condition, seven GroupableElementSpecImpl entries share one binding, and two element
 * entries get neither a block nor ids. The conditions read the constructor context's dataChannel,
 * a shared holder, or calls with no arguments.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.ss.android.ugc.tiktok.lite.R

class GroupedElementLayerSpec(context: LayeredElementContext) : LayerSpecImpl(context) {
    init {

        groupableElement(this, R.id.ind) { isViewerRecallAuthorize(context.dataChannel) }

        groupableElement(this, R.id.mk1) { shouldHideWhenPlayScreenScaleAnimation(context.dataChannel) }

        // Negates the holder's flag, so the block yields true when observable is false.
        groupableElement(this, R.id.xov) { !ObservableHolder.observable.observable }

        registerElement(
            GroupableElementSpecImpl(R.id.kgc).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                // ViewIdHolder.viewId is read while each list is built during init, so every entry
                // gets the value it holds at that moment. The same three ids repeat for R.id.mj1
                // through R.id.gqw.
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.mj1).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.vh3).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.ifa).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.aty).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.phf).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.gqw).apply {
                bindGroup(ViewIds.VIEW_ID_ONE)
                bindGroups(listOf(ViewIdHolder.viewId, ViewIds.VIEW_ID_THREE))
            }
        )

        // Plain entries with no condition block and no ids passed.
        element(this, R.id.ox0)

        element(this, R.id.uya)

        groupableElement(this, R.id.mak) { isTempHideToolbarWhenSwipeMasking() }
    }
}
