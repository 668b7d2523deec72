/*
 * Contract for a view that can be shown or hidden, reports its height and padding, and gives item
 * insets and layout listeners, each taking an int argument.
 */
package app.ui;

import android.view.View;

public interface PhotoModeView3 {
    void addLayoutListener(int i, View.OnLayoutChangeListener onLayoutChangeListener);

    int getHeight();

    int getPadding();

    PhotoModeInsets getItemInsets(int i);

    boolean isVisible();

    void removeLayoutListener(int i, View.OnLayoutChangeListener onLayoutChangeListener);

    void hide();

    void show();
}
