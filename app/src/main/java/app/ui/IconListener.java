/*
 * Callback contract for icon clicks and icon state changes, keyed by index.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

public interface IconListener {
    public void onIconClick(int i, TuxIconView tuxIconView);

    public void onIconStateChanged(int i);
}
