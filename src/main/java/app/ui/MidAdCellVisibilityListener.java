/*
 * Links mid-ad visibility to the feed cell: onAction makes the cell visible and onCancel hides it,
 * each through the component's cell ability read at call time.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.midad.IMidAdCellAbility;
import com.ss.android.ugc.feed.platform.panel.midad.MidAdComponent;

public final class MidAdCellVisibilityListener implements MidAdVisibilityCallback {
    public final MidAdComponent component;

    public MidAdCellVisibilityListener(MidAdComponent component) {
        this.component = component;
    }

    @Override
    public final void onAction() {
        IMidAdCellAbility cellAbility = this.component.getCellAbility();
        // Without a cell ability both callbacks do nothing, so the cell keeps its current
        // visibility.
        if (cellAbility != null) {
            cellAbility.setCellVisible(true);
        }
    }

    @Override
    public final void onCancel() {
        IMidAdCellAbility cellAbility = this.component.getCellAbility();
        if (cellAbility != null) {
            cellAbility.setCellVisible(false);
        }
    }
}
