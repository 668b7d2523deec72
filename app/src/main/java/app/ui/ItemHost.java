/*
 * Contract for a list item that exposes its view and accepts a selected flag.
 */
package app.ui;

import android.view.View;

public interface ItemHost {
    View getItemView();

    void setSelected(boolean selected);
}
