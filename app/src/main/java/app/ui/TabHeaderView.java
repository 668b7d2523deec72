/*
 * A header view contract that exposes its layout type, its View, the measured text width and a
 * label setter.
 */
package app.ui;

import android.view.View;

public interface TabHeaderView {
    int getLayoutType();
    View getView();
    float getTextWidth();
    void setText(String label);
}
