/*
 * Holds the fans-exclusive promotion label. A fresh label view is built for each label and
 * replaces the container's children, and the container is hidden when the feature setting is off
 * or no label is given.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings;

public final class PromotionLabelHolder2 extends FadeableView<FrameLayout, PromotionLabel> {
    public PromotionLabelHolder2(FrameLayout layout) {
        super(layout);
    }

    public final void showPromotionLabel(PromotionLabel label) {
        if (!PinCardRefactorSettings.getSettings().fansExclusiveEnable) {
            setVisible(false);
        } else if (label != null) {
            ViewGroup view = this.view;
            PromotionViewFactory2 factory = PromotionViewFactory2.INSTANCE;
            Context context = this.context;
            // A null config is passed here, unlike the count-down label factories, which look one
            // up by type.
            PromotionStyle3 style = PromotionLabelConverter.toLabelLayout(label, context, null);
            factory.getClass();
            View newFansExcusiveLabel = PromotionViewFactory2.createLabelView(context, style);
            // Old children are removed first, so at most one label is ever shown.
            view.removeAllViews();
            view.addView(newFansExcusiveLabel);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }
}
