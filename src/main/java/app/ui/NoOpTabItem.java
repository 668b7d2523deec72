/*
 * Tab item whose styling, selection and resource hooks do nothing. updateState returns false, and
 * every create method returns null, so it builds no title, icon or red dot views. Only tab hiding
 * and showing reach the callback.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.tux.input.TuxTextView;

public final class NoOpTabItem extends BaseTabItem {
    public final NoOpTabCallback callback;
    public NoOpTabItem(TabItemView tabView, NoOpTabCallback callback) {
        super(tabView);
        this.callback = callback;
    }

    @Override
    public void onSetBackgroundStyle(TabTheme tabTheme) {}

    @Override
    public boolean updateState(SelectAction selectAction, TabTheme theme, boolean hasRedDotScene) {
        return false;
    }

    @Override
    public void refreshState() {}

    @Override
    public void onSelect() {}

    @Override
    public void onSelectEnd() {}

    @Override
    public void onUnselect() {}

    @Override
    public void updateResource() {}

    @Override
    public TuxTextView createTitleView() {
        return null;
    }

    @Override
    public ImageView createPlainImageView() {
        return null;
    }

    @Override
    public ImageView createIconImageView() {
        return null;
    }

    @Override
    public void updateDot(int count, boolean showDotInTab) {}

    @Override
    public ImageView createRedDot() {
        return null;
    }

    @Override
    public ImageView createTabIcon() {
        return null;
    }

    @Override
    public void onHide() {}

    @Override
    public void onTabHidden() {
        // The callback must be non-null, or hiding and showing throw NullPointerException.
        callback.onHidden();
    }

    @Override
    public void onTabShown() {
        callback.onShown();
    }
}
