/*
 * Keeps the selected state in its own public field, which subclasses read through isSelected to
 * choose icons and colors.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SelectableFrameLayout extends FrameLayout {
    public boolean selected;

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SelectableFrameLayout(Context context) {
        super(context);
    }
}
