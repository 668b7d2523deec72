/*
 * LinearLayout whose removeViewAt is overridden to do nothing, so removal by index leaves children
 * attached.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

public final class NoRemoveLinearLayout extends LinearLayout {
    @Override
    public void removeViewAt(int index) {
        // disable移除
    }

    public NoRemoveLinearLayout(Context context) {
        super(context);
    }
}
