/*
 * Links mid-ad state to the feed cell: entering disables the cell and exiting enables it again,
 * each through the component's cell ability read at call time.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.midad.IMidAdCellAbility;
import com.ss.android.ugc.feed.platform.panel.midad.MidAdComponent;

public final class MidAdCellStateListener implements MidAdStateCallback {
    public final MidAdComponent component;

    public MidAdCellStateListener(MidAdComponent component) {
        this.component = component;
    }

    @Override
    public final void onEnter() {
        IMidAdCellAbility cellAbility = this.component.getCellAbility();
        // Without a cell ability both callbacks do nothing, so the cell keeps its current enabled
        // state.
        if (cellAbility != null) {
            cellAbility.setCellEnabled(false);
        }
    }

    @Override
    public final void onExit() {
        IMidAdCellAbility cellAbility = this.component.getCellAbility();
        if (cellAbility != null) {
            cellAbility.setCellEnabled(true);
        }
    }
}
