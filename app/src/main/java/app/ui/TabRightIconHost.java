/*
 * Extends TabHeaderView with access to the right icon view and icon updates.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

public interface TabRightIconHost extends TabHeaderView {
    TuxIconView getRightIconView();

    void updateIcons(boolean z, boolean z2);
}
