package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment;

/**
 * Default presenter with no behaviour of its own beyond the base.
 */
public final class CatchBeansManagementDefaultPresenter extends CatchBeansManagementBasePresenter {
    public CatchBeansManagementDefaultPresenter(CatchBeansManagementPanelFragment catchBeansManagementPanelFragment) {
        super(catchBeansManagementPanelFragment);
    }
}
