/*
 * Shows or dismisses a Lynx-rendered filter/sort arrow panel inside panelLayout, based on the
 * action name in panelAction. Both actions first clear the panel and hand any LiteLynxView
 * children back to lynxContainer. "show" then gets a kit view for the schema and places it below
 * the anchor's parent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenlafen.tasm.TemplateData
import spark.lynx.view.LiteLynxView

class FilterSortArrowPanelTask(
    val anchorView: View,
    val panelAction: ShopArrowPanelParams,
    val panelLayout: FrameLayout,
    val lynxContainer: LynxKitViewCache?,
) : ComparableTask() {

    override fun getPriority(): Int = 10

    override fun getTaskName(): String = "show_filter_sort_arrow_panel"

    override fun run() {
        // Any action name other than "dismiss" or "show" falls through the when with no effect,
        // because there is no else branch.
        when (panelAction.getActionName()) {
            "dismiss" -> {
                if (panelLayout.getChildCount() > 0) {
                    // Only LiteLynxView children go back to lynxContainer; other children are just
                    // dropped by removeAllChildren.
                    for (child in ChildViewSequence(panelLayout)) {
                        if (child is LiteLynxView) {
                            lynxContainer?.removeKitView(child)
                        }
                    }
                    panelLayout.removeAllChildren()
                }
                applyVisibility(8, panelLayout)
            }
            "show" -> {
                val lynxDataMap = panelAction.getLynxData()
                val lynxData = TemplateData.LJII(GsonHelper2.toJson(lynxDataMap))
                val schemaItem = BulletinSchemaItem(
                    name = "filter_sort_arrow_panel",
                    lynxData = lynxData,
                    enabled = true,
                    schema = panelAction.getSchema(),
                )
                if (panelLayout.getChildCount() > 0) {
                    for (child in ChildViewSequence(panelLayout)) {
                        if (child is LiteLynxView) {
                            lynxContainer?.removeKitView(child)
                        }
                    }
                    panelLayout.removeAllChildren()
                }
                applyVisibility(0, panelLayout)
                // If lynxContainer is null or gives no view, run returns here after the old views
                // are cleared and visibility is changed, so the panel stays empty.
                val lynxView = lynxContainer?.getOrCreateKitView(
                    itemData = schemaItem,
                    config = null,
                ) ?: return
                val viewLayout = FrameLayout.LayoutParams(-1, -1).apply {
                    val parentView = anchorView.getParent() as? ViewGroup
                    // Uses the drawn bottom of the anchor's parent: a bottom of 300 with
                    // translationY -40.5 gives 300 + -40 = 260. A parent that is not a ViewGroup
                    // gives 0.
                    val parentBottom = parentView?.let { it.getBottom() + it.getTranslationY().toInt() } ?: 0
                    topMargin = parentBottom
                }
                // A cached kit view may still have another parent, and ViewGroup.addView throws
                // IllegalStateException for such a child, so the view is detached first.
                ViewAttachTracker.removeFromParent(lynxView)
                lynxView.setLayoutParams(viewLayout)
                panelLayout.addView(lynxView)
            }
        }
    }
}
