/*
 * Keeps a popup's bottom sheet in step with the measured height of its root view at three
 * lifecycle points. Each path stores the measured height in the schema and sets the peek height to
 * that height plus the top view height. It then copies the drag height, sets a drag-down close
 * threshold, requests layout, calls updatePeekHeight with mode -1 and logs the shown height. Only
 * onPreDraw skips the work when the stored height already matches. onLaunchPreDraw also marks the
 * self-adaptive launch.
 */
package app.ui;

import com.bytedance.hybrid.spark.page.SparkPopup;

public final class PopupHeightAdapter implements PageLifecycleListener2 {
    public final SparkPopup popup;

    @Override
    public void onPreDraw() {
        // Without this check every pre-draw pass would request layout again and rerun the whole
        // update, even when nothing changed.
        if (popup.schemaParam.getHeight() == popup.rootView.getMeasuredHeight()) {
            return;
        }
        popup.schemaParam.setHeight(popup.rootView.getMeasuredHeight());
        int showHeight = popup.schemaParam.getHeight() + popup.getTopViewHeight();
        popup.bottomSheetBehavior.setPeekHeight(showHeight);
        popup.bottomSheetBehavior.dragHeight = popup.schemaParam.getDragHeight();
        // Example: a measured height of 800 and a top view of 56 give showHeight 856, and a
        // threshold of 0 then becomes (int) (0.2f * 856) = 171.
        Integer dragDownCloseThreshold = popup.schemaParam.getDragDownCloseThreshold();
        // A threshold of 0 falls back to 20% of the shown height
        popup.bottomSheetBehavior.dragDownCloseThreshold = dragDownCloseThreshold != 0 ? dragDownCloseThreshold : (int) (0.2f * showHeight);
        popup.rootView.requestLayout();
        // Runs after the peek height and drag values are set, so the update sees the new values.
        popup.updatePeekHeight(-1, true, true);
        SparkLogger.log("popup_self_adaptive_height", "onPreDraw showHeight = " + showHeight, popup.sparkContext);
    }

    @Override
    public void onLaunchPreDraw() {
        // Unlike onPreDraw, this path has no equality check, so it always rewrites the height.
        popup.selfAdaptiveLaunched = true;
        popup.schemaParam.setHeight(popup.rootView.getMeasuredHeight());
        int showHeight = popup.schemaParam.getHeight() + popup.getTopViewHeight();
        popup.bottomSheetBehavior.setPeekHeight(showHeight);
        popup.bottomSheetBehavior.dragHeight = popup.schemaParam.getDragHeight();
        Integer dragDownCloseThreshold = popup.schemaParam.getDragDownCloseThreshold();
        popup.bottomSheetBehavior.dragDownCloseThreshold = dragDownCloseThreshold != 0 ? dragDownCloseThreshold : (int) (0.2f * showHeight);
        popup.rootView.requestLayout();
        popup.updatePeekHeight(-1, true, true);
        // Logs with the same onPreDraw message as the pre-draw path, so the two paths can't be
        // told apart in the log.
        SparkLogger.log("popup_self_adaptive_height", "onPreDraw showHeight = " + showHeight, popup.sparkContext);
    }

    @Override
    public void onPageUpdate() {
        // Runs unconditionally like onLaunchPreDraw, but leaves selfAdaptiveLaunched unchanged.
        popup.schemaParam.setHeight(popup.rootView.getMeasuredHeight());
        int showHeight = popup.schemaParam.getHeight() + popup.getTopViewHeight();
        popup.bottomSheetBehavior.setPeekHeight(showHeight);
        popup.bottomSheetBehavior.dragHeight = popup.schemaParam.getDragHeight();
        Integer dragDownCloseThreshold = popup.schemaParam.getDragDownCloseThreshold();
        popup.bottomSheetBehavior.dragDownCloseThreshold = dragDownCloseThreshold != 0 ? dragDownCloseThreshold : (int) (0.2f * showHeight);
        popup.rootView.requestLayout();
        popup.updatePeekHeight(-1, true, true);
        SparkLogger.log("popup_self_adaptive_height", "onPageUpdate showHeight = " + showHeight, popup.sparkContext);
    }

    public PopupHeightAdapter(SparkPopup popup) {
        this.popup = popup;
    }
}
