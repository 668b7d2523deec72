/*
 * Builds a CalendlyIconBinding from the slot's content view after checking that three child views
 * exist, and throws if any is missing. The content view is cast to ConstraintLayout and becomes
 * the binding's root.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class CalendlyBottomBindingFactory extends LambdaBase implements Function1 {
    public final UISlotAssem slotAssem;

    public CalendlyBottomBindingFactory(UISlotAssem assem) {
        super(1);
        this.slotAssem = assem;
    }

    @Override
    public Object invoke(Object input) {
        View contentView = slotAssem.getContentView();
        // viewId is moved forward before each lookup, so the error names the first view not found.
        // For example, with the icon present but R.id.w0c absent, the message carries R.id.w0c's
        // resource name.
        int viewId = R.id.tc5;
        LiveIconView icon = (LiveIconView) ViewFinder.find(R.id.tc5, contentView);
        if (icon != null) {
            viewId = R.id.w0c;
            View topDivider = ViewFinder.find(R.id.w0c, contentView);
            if (topDivider != null) {
                viewId = R.id.xdb;
                View bottomDivider = ViewFinder.find(R.id.xdb, contentView);
                // The two dividers are only checked for presence; the binding keeps just the root
                // and the icon.
                if (bottomDivider != null) {
                    return new CalendlyIconBinding((ConstraintLayout) contentView, icon);
                }
            }
        }
        String resourceName = contentView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
