package app.ui;

import android.view.View;

public final class FocusUtils {

    public static final FocusUtils INSTANCE = new FocusUtils();

    /**
     * View.setFocusable takes an int focus mode here. setDefaultFocusHighlightEnabled needs API
     * 26.
     */
    public static final void applyFocusSettings(View view, int focusable, boolean highlightEnabled) {
        view.setFocusable(focusable);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
