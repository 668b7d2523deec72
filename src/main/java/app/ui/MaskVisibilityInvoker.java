/*
 * Shows the popup mask view, making it transparent when the popup param says no mask.
 */
package app.ui;

import android.view.View;

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

public final class MaskVisibilityInvoker implements AnimationAction {
    public final SparkPopupSchemaParam popupParam;
    public final View view;

    public MaskVisibilityInvoker(View view, SparkPopupSchemaParam popupParam) {
        this.popupParam = popupParam;
        this.view = view;
    }

    @Override
    public void invoke() {
        // The view receives visibility value 0 in both branches; without a mask its alpha is set
        // to 0, so it keeps its place in layout but is not seen.
        if (this.popupParam.getShowMask()) {
            ViewUtils5.setVisibility(0, this.view);
            return;
        }
        ViewUtils5.setVisibility(0, this.view);
        ViewUtils5.setAlpha(this.view, 0.0F);
    }
}
