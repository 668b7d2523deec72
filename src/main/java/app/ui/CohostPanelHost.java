/*
 * Extends the item host with a panel's view, co-host status, layout button, listener, and a
 * BattleButtonState getter and setter.
 */
package app.ui;

import android.view.View;

public interface CohostPanelHost extends CohostItemHost {
    CoHostUserData getCohostStatus();

    ActionButton getLayoutInfo();

    View getView();

    BattleButtonState getAnchorInfo();

    CohostListener getListener();

    void setInfo(BattleButtonState battleButtonState);
}
