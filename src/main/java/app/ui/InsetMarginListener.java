/*
 * Insets listener, shared as INSTANCE, that hands the bottom of inset type 7 to
 * ViewPaddingUtils.setInsetPadding$default with null for the other three sides.
 */
package app.ui;

import android.view.View;

public final class InsetMarginListener implements InsetsListener3 {
    public static final InsetMarginListener INSTANCE = new InsetMarginListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        ViewPaddingUtils.setInsetPadding$default(view, (Integer) null, (Integer) null, (Integer) null, Integer.valueOf(insetsValues.bottom), 23);
        return windowInsets;
    }
}
