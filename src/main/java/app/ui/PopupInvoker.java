/*
 * Sets a popup mask view's background color from the popup schema params.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

public final class PopupInvoker implements AnimationAction {
    public final SparkPopupSchemaParam popupParam;
    public final View maskView;
    public final SparkContext sparkContext;

    public PopupInvoker(SparkPopupSchemaParam popupParam, View view, SparkContext sparkContext) {
        this.popupParam = popupParam;
        this.maskView = view;
        this.sparkContext = sparkContext;
    }

    @Override
    public void invoke() {
        // With a color provider, the color comes from the provider given the mask view's own
        // Context and the SparkContext's LJJJ value, or null when there is no SparkContext.
        if (this.popupParam.getMaskBgColor() != null) {
            View view = this.maskView;
            NavBarColorProvider provider = this.popupParam.getMaskBgColor();
            int color = 0;
            if (provider != null) {
                View mView = this.maskView;
                Context context = mView.getContext();
                SparkContext sparkContext = this.sparkContext;
                color = provider.getColor(context, sparkContext != null ? sparkContext.LJJJ() : null);
            }
            view.setBackgroundColor(color);
        } else {
            // Without a provider, the background is set to color value 0.
            this.maskView.setBackgroundColor(0);
        }
    }
}
