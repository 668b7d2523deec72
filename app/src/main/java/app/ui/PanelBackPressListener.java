/*
 * Back-press handler that reports whether its panel's backPressIntercepted flag is set, reading
 * the flag at each press rather than once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

public final class PanelBackPressListener implements BackPressHandler {

    /**
     * Strong reference, unlike PanelWeakRefAction, so this listener keeps the panel reachable.
     */
    public final BaseListFragmentPanel panel;


    @Override
    public final boolean onBackPress() {
        return this.panel.backPressIntercepted;
    }

    public PanelBackPressListener(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
    }
}
