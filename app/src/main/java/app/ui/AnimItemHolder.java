/*
 * Abstract holder that exposes an item's view and receives selection-state changes for it.
 */
package app.ui;

import android.view.View;

public abstract class AnimItemHolder {
    public abstract View getItemView();

    public abstract void onSelectionChanged(boolean selected);
}
