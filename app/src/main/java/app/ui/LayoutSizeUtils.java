package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutSizeUtils {
    /**
     * Writes only dimensions that differ and requests layout at most once; null values or missing
     * params leave the view unchanged.
     */
    public static final void setViewSize(View view, Integer num, Integer num2) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            boolean changed = false;
            if (num != null) {
                int intValue = num.intValue();
                if (layoutParams.width != intValue) {
                    layoutParams.width = intValue;
                    changed = true;
                }
            }
            if (num2 != null) {
                int intValue2 = num2.intValue();
                if (layoutParams.height != intValue2) {
                    layoutParams.height = intValue2;
                    // Width changes share these params, so this one call applies both.
                    ViewUtils5.setLayoutParams(view, layoutParams);
                    return;
                }
            }
            if (changed) {
                ViewUtils5.setLayoutParams(view, layoutParams);
            }
        }
    }
}
