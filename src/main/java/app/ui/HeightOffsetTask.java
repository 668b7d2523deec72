/*
 * Sets a popup view's layout height when run as an animation action. With self-adaptive height it
 * switches the view to wrap content, but only while the popup is not launch-ready. Otherwise it
 * takes the height from SelfAdaptiveHeightCalculator, adds a fixed extra height to it and requests
 * layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

public final class HeightOffsetTask implements AnimationAction {
    public final SparkPopupSchemaParam schemaParam;
    public final View view;
    public final SparkPopup popup;
    public final Window window;
    public final int extraHeight;

    @Override
    public void invoke() {
        if (schemaParam.getSelfAdaptiveHeight()) {
            if (!popup.launchReady) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
            // Once launchReady is set, the height is left as it is.
            return;
        }
        int height = SelfAdaptiveHeightCalculator.calculate(window, schemaParam, popup, false);
        // Negative values are layout constants and are not offset
        int targetHeight = height >= 0 ? height + extraHeight : height;
        // For example, a computed height of 600 with extraHeight 48 gives 648, while WRAP_CONTENT
        // (-2) stays -2.
        view.getLayoutParams().height = targetHeight;
        view.requestLayout();
    }

    public HeightOffsetTask(SparkPopupSchemaParam schemaParam, View view, SparkPopup popup,
                            Window window, HostActivity activity, int extraHeight) {
        this.schemaParam = schemaParam;
        this.view = view;
        this.popup = popup;
        this.window = window;
        this.extraHeight = extraHeight;
    }
}
